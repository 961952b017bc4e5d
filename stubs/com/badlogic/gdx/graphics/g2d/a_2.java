package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's Batch: nothing is drawn, so it has no members. */
public interface a_2 {
}
