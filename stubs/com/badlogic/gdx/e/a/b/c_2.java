package com.badlogic.gdx.e.a.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for libGDX's Label: text in a bitmap font. Its preferred size comes from the font's
 * line height and glyph advances times the font scale, wrapped at the label's width when wrap is on.
 */
public class c_2 extends com.badlogic.gdx.e.a.b_2 {
	/** Stand-in for Label.LabelStyle. */
	public static class a_2 {
		final com.badlogic.gdx.graphics.g2d.b_2 font;
		final com.badlogic.gdx.graphics.b_2 fontColor;

		public a_2(com.badlogic.gdx.graphics.g2d.b_2 font, com.badlogic.gdx.graphics.b_2 fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	private String text;
	private a_2 style;
	private float fontScale = 1;
	private int alignment = 8;
	private boolean wrap;

	public c_2(CharSequence text, a_2 style) {
		this.style = style;
		a(text);
		c(g(), h());
	}

	/** setText(text); null clears it, as in the engine. */
	public void a(CharSequence text) {
		this.text = text == null ? "" : text.toString();
	}

	/** setAlignment(alignment) */
	public void a(int alignment) {
		this.alignment = alignment;
	}

	/** setWrap(wrap) */
	public void a(boolean wrap) {
		this.wrap = wrap;
	}

	/** setStyle(style) */
	public void a(a_2 style) {
		this.style = style;
	}

	/** setFontScale(scale) */
	public void g(float fontScale) {
		this.fontScale = fontScale;
	}

	/** getPrefWidth(): 0 while wrapping, as in the engine. */
	public float g() {
		if (wrap) return 0;
		float widest = 0;
		for (String line : lines()) widest = Math.max(widest, width(line));
		return widest;
	}

	/** getPrefHeight() */
	public float h() {
		return lines().size() * style.font.getLineHeight() * fontScale;
	}

	public String getText() {
		return text;
	}

	private float width(String line) {
		float width = 0;
		for (int i = 0; i < line.length(); i = line.offsetByCodePoints(i, 1))
			width += style.font.getAdvance(line.codePointAt(i)) * fontScale;
		return width;
	}

	/** The text's lines; with wrap on, words move to a new line where they pass the width. */
	private List<String> lines() {
		List<String> lines = new ArrayList<>();
		for (String paragraph : text.split("\n", -1)) {
			if (!wrap) {
				lines.add(paragraph);
				continue;
			}
			String line = "";
			for (String word : paragraph.split(" ")) {
				String joined = line.isEmpty() ? word : line + " " + word;
				if (!line.isEmpty() && width(joined) > v()) {
					lines.add(line);
					line = word;
				} else line = joined;
			}
			lines.add(line);
		}
		return lines;
	}
}
