/*
 * Widget with a label and two clickable arrow images. The arrows step index back or forward
 * through options, wrapping at both ends, and the label shows the translation of the selected key.
 * The constructor adds the widget to parent last. setOptions must be called before any arrow click
 * or refresh, since those read options.length and options[index].
 */
package CalmeVo;

public class OptionSelector extends com.badlogic.gdx.e.a.e_2 {
	private com.badlogic.gdx.e.a.b.c_2 label;

	private String[] options;
	public int index;

	public OptionSelector(float x, float y, float scale, float labelSize, float arrowOffset, com.badlogic.gdx.e.a.e_2 parent) {
		index = 0;

		c(100f, 100f);
		b(x, y, 1);
		e(scale);

		label = WidgetFactory.createLabel("Easy", com.badlogic.gdx.graphics.b_2.c, labelSize, 50, 50, 1, this);

		com.badlogic.gdx.e.a.b_2 temp;
		temp = WidgetFactory.createClickableImage(Loader.getTexture("arrowLeft"), 50 - arrowOffset, 50, 16, 60, 90, this);
		temp.a(new com.badlogic.gdx.e.a.c.b_2() {
			@Override
			public void a(com.badlogic.gdx.e.a.f_2 event, float x, float y) {
				SoundManager.playSound("pop");

				index--;
				// With three options, a left click at index 0 wraps to 2.
				if (index < 0) index = options.length - 1;

				refreshLabel();
			}
		});

		temp = WidgetFactory.createClickableImage(Loader.getTexture("arrowRight"), 50 + arrowOffset, 50, 8, 60, 90, this);
		temp.a(new com.badlogic.gdx.e.a.c.b_2() {
			@Override
			public void a(com.badlogic.gdx.e.a.f_2 event, float x, float y) {
				SoundManager.playSound("pop");

				index++;
				if (index >= options.length) index = 0;

				refreshLabel();
			}
		});

		parent.d(this);
	}

	public void setOptions(String[] l) {
		options = l;

		refreshLabel();
	}

	public void setIndex(int index) {
		// Nothing checks the range: index must be between 0 and options.length - 1 before
		// refreshLabel reads options[index].
		this.index = index;

		refreshLabel();
	}

	public void refreshLabel() {
		String langKey = options[index];
		String text = Translator.translate(langKey);

		label.a(text);
	}
}
