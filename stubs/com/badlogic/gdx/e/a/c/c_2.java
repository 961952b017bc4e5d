package com.badlogic.gdx.e.a.c;

/** Stand-in for libGDX's Drawable. */
public interface c_2 {
}
