/*
 * Fits the 1080x1920 design size to the screen's aspect ratio, then builds a stage with three
 * layers added in the order back, main, front. The main layer holds two sub-layers. Other code
 * places actors through addToLayer and showOnTop, calls update with GameUtils.getDeltaTime() and
 * render through the stage, and forwards resizes to onResize.
 */
package CalmeVo;

public class StageManager {
	public static StageManager instance;

	private com.badlogic.gdx.e.a.e_2 mainLayer, frontLayer, backLayer;
	private com.badlogic.gdx.e.a.h stage;

	public static int designWidth = 1080, designHeight = 1920;

	public StageManager() {
		instance = this;

		computeScale();
		setupStage();
	}

	private void computeScale() {
		float scale;
		float aspectRatio = (((float) designHeight) / designWidth);

		// One design side is kept and the other grows to the screen's ratio. Example: on
		// 1080x2400, 2400/1080 exceeds 1920/1080, so scale is 1080/1080 = 1 and the design size
		// becomes 1080x2400. On 1440x1920, scale is 1920/1920 = 1, giving 1440x1920.
		if ((GameUtils.getHeight() / GameUtils.getWidth()) > aspectRatio) {
			scale = designWidth / GameUtils.getWidth();
		} else {
			scale = designHeight / GameUtils.getHeight();
		}

		// The static defaults are overwritten, so a second StageManager would start from the
		// adjusted size.
		StageManager.designWidth = (int) (GameUtils.getWidth() * scale);
		StageManager.designHeight = (int) (GameUtils.getHeight() * scale);
	}

	private void setupStage() {
		backLayer = new com.badlogic.gdx.e.a.e_2();

		mainLayer = new com.badlogic.gdx.e.a.e_2();
		mainLayer.d(new com.badlogic.gdx.e.a.e_2());
		mainLayer.d(new com.badlogic.gdx.e.a.e_2());

		frontLayer = new com.badlogic.gdx.e.a.e_2();

		stage = new com.badlogic.gdx.e.a.h(new com.badlogic.gdx.utils.c.a_2(designWidth, designHeight));
		stage.b(backLayer);
		stage.b(mainLayer);
		stage.b(frontLayer);

		com.badlogic.gdx.g.d.a(stage);
		com.badlogic.gdx.g.d.a(true);
	}

	public void addListener(com.badlogic.gdx.e.a.g listener) {
		stage.a(listener);
	}

	public void addToLayer(int index, com.badlogic.gdx.e.a.b_2 actor) {
		((com.badlogic.gdx.e.a.e_2) mainLayer.L()
			.a(index))
			.d(actor);
	}

	public void showOnTop(com.badlogic.gdx.e.a.b_2 actor) {
		frontLayer.e(actor);
		frontLayer.d(actor);
	}

	public void update() {
		stage.a(GameUtils.getDeltaTime());
	}

	public void render() {
		stage.a();
	}

	public void onResize(int width, int height) {
		stage.f().a(width, height);
	}
}
