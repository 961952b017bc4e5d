package com.badlogic.gdx.b;

/**
 * Stand-in for the backend's music: no audio is played here. Loading reads the file, so a
 * missing file fails as in the engine; the track keeps its playing and looping state.
 */
public class FileMusic implements a_2 {
	private boolean playing, looping;

	public FileMusic(com.badlogic.gdx.c.a_2 file) {
		file.readBytes();
	}

	@Override
	public void a(boolean looping) {
		this.looping = looping;
	}

	@Override
	public void a() {
		playing = true;
	}

	@Override
	public void b() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}
}
