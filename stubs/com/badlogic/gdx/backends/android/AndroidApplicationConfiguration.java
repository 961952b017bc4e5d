package com.badlogic.gdx.backends.android;

/** Stand-in for libGDX's Android backend configuration: the stand-in backend takes no settings. */
public class AndroidApplicationConfiguration {
}
