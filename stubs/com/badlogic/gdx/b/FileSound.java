package com.badlogic.gdx.b;

/**
 * Stand-in for the backend's sound: no audio is played here. Loading reads the file, so a
 * missing file fails as in the engine, and each play is counted.
 */
public class FileSound implements b_2 {
	private long plays;

	public FileSound(com.badlogic.gdx.c.a_2 file) {
		file.readBytes();
	}

	@Override
	public long a() {
		return ++plays;
	}
}
