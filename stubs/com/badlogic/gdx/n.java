package com.badlogic.gdx;

/** Stand-in for libGDX's Preferences, filled by the backend. */
public interface n {
	/** getLong(key, defValue) */
	long b(String key, long defValue);

	/** getInteger(key, defValue) */
	int b(String key, int defValue);

	/** putLong(key, value) */
	void a(String key, long value);

	/** putInteger(key, value) */
	void a(String key, int value);

	/** flush() */
	void a();
}
