package com.badlogic.gdx.c;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for libGDX's FileHandle. The backend's Files give subclasses that list and read for real. */
public abstract class a_2 {
	protected final String path;

	protected a_2(String path) {
		this.path = path;
	}

	/** path() */
	public String i() {
		return path;
	}

	/** nameWithoutExtension() */
	public String l() {
		String name = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
		name = name.substring(name.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		return dot == -1 ? name : name.substring(0, dot);
	}

	/** isDirectory() */
	public abstract boolean d();

	/** list() */
	public abstract a_2[] c();

	/** length() */
	public abstract long f();

	/** writeString(text, append) */
	public abstract void a(String text, boolean append);

	/** Opens the file for reading; throws for a missing file. */
	public abstract InputStream read() throws IOException;

	/** Reads the whole file. */
	public byte[] readBytes() {
		try (InputStream in = read()) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new com.badlogic.gdx.utils.GdxRuntimeException("Cannot read " + path, e);
		}
	}
}
