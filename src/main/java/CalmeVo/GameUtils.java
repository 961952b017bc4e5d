/*
 * Holds a Random and a preferences object named "Save" in the last constructed GameUtils, and
 * wraps a few com.badlogic.gdx.g calls as static methods. The preference and random helpers read
 * through instance, so a GameUtils must be constructed before any of them is called.
 */
package CalmeVo;

import com.badlogic.gdx.n;

import java.util.Random;

public class GameUtils {
	public static GameUtils instance;

	private n preferences;
	private Random random;

	public GameUtils() {
		instance = this;

		random = new Random();
		preferences = com.badlogic.gdx.g.a.a("Save");
	}

	public static boolean isWebGL() {
		return com.badlogic.gdx.g.a.c() == com.badlogic.gdx.a_2.a_3.WebGL;
	}

	public static void log(String data) {
		com.badlogic.gdx.g.a.a("log", data);
	}

	public static float getDeltaTime() {
		return com.badlogic.gdx.g.b.f();
	}

	public static void exitGame() {
		com.badlogic.gdx.g.a.d();
	}

	public static boolean isBackPressed(){
		return com.badlogic.gdx.g.d.b(com.badlogic.gdx.Input.Keys.BACK);
	}

	public static float getWidth() {
		return com.badlogic.gdx.g.b.b();
	}

	public static float getHeight() {
		return com.badlogic.gdx.g.b.c();
	}

	public static long getLong(String key, long defaultV) {
		return instance.preferences.b(key, defaultV);
	}

	public static void putLong(String key, long data) {
		instance.preferences.a(key, data);
		instance.preferences.a();
	}

	public static int getInt(String key, int defaultV) {
		return instance.preferences.b(key, defaultV);
	}

	public static void putInt(String key, int data) {
		instance.preferences.a(key, data);
		instance.preferences.a();
	}

	public static int randomInt(int min, int max) {
		// max is inclusive: min 3, max 5 gives 3 + nextInt(3), so 3 to 5. If max is below min, the
		// bound is not positive and nextInt throws.
		return min + instance.random.nextInt(max - min + 1);
	}

	public static long randomLong(long min, long max) {
		return min + (Math.abs(instance.random.nextLong()) % (max - min + 1L));
	}

	public static float randomFloat(float min, float max) {
		// The result lies in [min, max), because nextFloat is below 1.
		return min + ((instance.random.nextFloat()) * (max - min));
	}
}
