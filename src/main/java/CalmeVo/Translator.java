/*
 * Reads translate.xml into a map keyed "<key>-<langCode>" and keeps the current language index,
 * saved under the "lang" preference. applyLanguage runs whenever setLanguage does, from
 * loadSavedLanguage or nextLanguage. It gives each registered label its translated text, each
 * registered image the texture named "<actorKey>-<langCode>", and languageButton the texture
 * "btn-<langCode>". translate and currentLanguage read through instance, so a Translator must be
 * constructed before they are called.
 */
package CalmeVo;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.utils.am;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Translator {
	public static Translator instance;
	public static com.badlogic.gdx.e.a.b.b_2 languageButton;

	private Map<String, String> translations;
	/**
	 * Built by splitting the "langs" value on "-", e.g. "en-vi" gives {"en", "vi"}; langIndex
	 * indexes this array.
	 */
	private String[] langCodes;

	private Map<String, List<com.badlogic.gdx.e.a.b.b_2>> imageTargets;
	private Map<String, List<com.badlogic.gdx.e.a.b.c_2>> labelTargets;

	private int langIndex = 0;

	public Translator() {
		instance = this;

		imageTargets = new HashMap<String, List<com.badlogic.gdx.e.a.b.b_2>>();
		labelTargets = new HashMap<String, List<com.badlogic.gdx.e.a.b.c_2>>();

		loadTranslations();
	}

	//reads translate.xml into the key-language map
	private void loadTranslations() {
		translations = new HashMap<String, String>();

		// get file
		try {
			com.badlogic.gdx.c.a_2 file = com.badlogic.gdx.g.e.b("translate.xml");
			am reader = new am();
			am.a_2 trans = reader.a(file);

			com.badlogic.gdx.utils.a_2<am.a_2> keys = trans.d("key");
			langCodes = trans.a("langs").split("-");

			for (am.a_2 row : keys)
				loadTranslationRow(row, langCodes);
		}
		catch (Exception ex) {}
	}

	private void loadTranslationRow(am.a_2 row, String[] langCodes) {
		String key = row.a("key");

		for (String code : langCodes) {
			String word = row.a(code);

			// Each row adds one entry per language: key "play" with codes en and vi stores
			// "play-en" and "play-vi".
			String gameKey = key + "-" + code;
			translations.put(gameKey, word);
		}
	}

	public void loadSavedLanguage() {
		// Reads the "lang" key that nextLanguage writes.
		langIndex = GameUtils.getInt("lang", 0);
		setLanguage(langIndex);
	}

	public void registerImage(String actorKey, com.badlogic.gdx.e.a.b.b_2 image) {
		// Several actors can share one key; all of them are kept and updated together.
		if(!imageTargets.containsKey(actorKey)) imageTargets.put(actorKey, new ArrayList<com.badlogic.gdx.e.a.b.b_2>());
		imageTargets.get(actorKey).add(image);
	}

	public void registerLabel(String actorKey, com.badlogic.gdx.e.a.b.c_2 label) {
		if(!labelTargets.containsKey(actorKey)) labelTargets.put(actorKey, new ArrayList<com.badlogic.gdx.e.a.b.c_2>());
		labelTargets.get(actorKey).add(label);
	}

	public void nextLanguage() {
		langIndex++;
		// Wraps after the last code: with two codes, index 1 goes back to 0. The new index is
		// saved before it is applied.
		if(langIndex >= langCodes.length) langIndex = 0;

		GameUtils.putInt("lang", langIndex);
		setLanguage(langIndex);
	}

	private void setLanguage(int index) {
		this.langIndex = index;

		applyLanguage();
	}

	public void applyLanguage() {
		String code = langCodes[langIndex];

		//set apply texts
		for(String key : imageTargets.keySet())
			applyImages(key + "-" + code, imageTargets.get(key));

		// Image keys get the code appended above, but label keys are passed bare because translate
		// appends the code itself.
		for(String key : labelTargets.keySet())
			applyLabels(key, labelTargets.get(key));

		// languageButton must be assigned before a language is applied, and a "btn-" texture must
		// exist for each code.
		languageButton.a(new com.badlogic.gdx.e.a.c.i(Loader.getTexture("btn-" + code)));
	}

	private void applyImages(String key, List<com.badlogic.gdx.e.a.b.b_2> images) {
		m texture = Loader.getTexture(key);

		for(com.badlogic.gdx.e.a.b.b_2 actor : images) {
			// x and y are read before the drawable and size change, then passed back with 1, so
			// the actor is placed again after it takes the new texture's size.
			float x = actor.b(1);
			float y = actor.c(1);

			actor.a(new com.badlogic.gdx.e.a.c.i(texture));
			actor.c(texture.n(), texture.o());
			actor.b(x, y, 1);
		}
	}

	private void applyLabels(String key, List<com.badlogic.gdx.e.a.b.c_2> labels) {
		String text = translate(key);

		for(com.badlogic.gdx.e.a.b.c_2 lbl : labels)
			lbl.a(text);
	}

	public static String translate(String key) {
		String code = instance.langCodes[instance.langIndex];
		// Returns null when there is no entry for this key and language.
		return instance.translations.get(key + "-" + code);
	}

	public static String currentLanguage() {
		return instance.langCodes[instance.langIndex];
	}
}
