package com.badlogic.gdx.graphics.g2d;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for libGDX's BitmapFont: reads the line height and glyph advances of a .fnt file. */
public class b_2 {
	private final Map<Integer, Integer> advances = new HashMap<>();
	private float lineHeight;

	public b_2(com.badlogic.gdx.c.a_2 fontFile, m region, boolean flip) {
		String text = new String(fontFile.readBytes(), StandardCharsets.UTF_8);
		for (String line : text.split("\n")) {
			if (line.startsWith("common ")) lineHeight = value(line, "lineHeight");
			else if (line.startsWith("char ")) advances.put(value(line, "id"), value(line, "xadvance"));
		}
	}

	private static int value(String line, String key) {
		for (String field : line.trim().split("\\s+"))
			if (field.startsWith(key + "=")) return Integer.parseInt(field.substring(key.length() + 1));
		return 0;
	}

	public float getLineHeight() {
		return lineHeight;
	}

	/** The advance of a glyph; a character the font lacks takes the advance of '?'. */
	public float getAdvance(int codePoint) {
		Integer advance = advances.get(codePoint);
		if (advance == null) advance = advances.getOrDefault((int) '?', 0);
		return advance;
	}
}
