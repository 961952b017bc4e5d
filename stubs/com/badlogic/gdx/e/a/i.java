package com.badlogic.gdx.e.a;

/** Stand-in for libGDX's Touchable. */
public enum i {
	enabled, disabled, childrenOnly
}
