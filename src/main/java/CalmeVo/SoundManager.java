/*
 * A global muted flag in front of Loader's playback, plus the buttons whose icon follows it.
 * toggleSound flips the flag and gives each registered button the sound-off or sound-on texture.
 * It then stops all music, or restarts "bgMusic" when sound is back on. playSound and
 * playBackgroundMusic do nothing while muted.
 */
package CalmeVo;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
	public static SoundManager instance;

	private String musicKey;
	public boolean muted;

	private List<com.badlogic.gdx.e.a.b.b_2> soundButtons;

	public SoundManager() {
		instance = this;

		muted = false;
		musicKey = "bgMusic";
		soundButtons = new ArrayList<com.badlogic.gdx.e.a.b.b_2>();
	}

	public static void registerButton(com.badlogic.gdx.e.a.b.b_2 button) {
		instance.soundButtons.add(button);
	}

	public static void toggleSound() {
		instance.muted = !instance.muted;

		com.badlogic.gdx.e.a.c.i icon;
		if(instance.muted) {
			icon = new com.badlogic.gdx.e.a.c.i(Loader.getTexture("btn_soundoff"));
		} else {
			icon = new com.badlogic.gdx.e.a.c.i(Loader.getTexture("btn_soundon"));
		}

		// A single icon object is built once and given to every registered button.
		for(com.badlogic.gdx.e.a.b.b_2 soundButton : instance.soundButtons)
			soundButton.a(icon);

		if(instance.muted) Loader.stopAllMusic();
		else Loader.playMusic(instance.musicKey);
	}

	public static void playSound(String key) {
		if(instance.muted) return;

		Loader.playSound(key);
	}

	public static void playPopSound() {
		playSound("pop");
	}

	public static void playBackgroundMusic() {
		if(instance.muted) return;

		Loader.playMusic(instance.musicKey);
	}

	public static void stopAllSounds() {
		// Stops music even when sound is not muted.
		Loader.stopAllMusic();
	}
}
