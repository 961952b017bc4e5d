package com.badlogic.gdx.b;

/** Stand-in for libGDX's Sound. */
public interface b_2 {
	/** play(); returns the id of this play. */
	long a();
}
