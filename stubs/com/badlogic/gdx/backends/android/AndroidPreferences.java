package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

/** Stand-in for libGDX's Android preferences: SharedPreferences of the same name; flush commits. */
class AndroidPreferences implements com.badlogic.gdx.n {
	private final SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	AndroidPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	private SharedPreferences.Editor edit() {
		if (editor == null) editor = preferences.edit();
		return editor;
	}

	@Override
	public long b(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}

	@Override
	public int b(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	@Override
	public void a(String key, long value) {
		edit().putLong(key, value);
	}

	@Override
	public void a(String key, int value) {
		edit().putInt(key, value);
	}

	@Override
	public void a() {
		if (editor == null) return;
		// commit writes at once, while the real backend's flush calls apply, which writes in the
		// background.
		editor.commit();
		editor = null;
	}
}
