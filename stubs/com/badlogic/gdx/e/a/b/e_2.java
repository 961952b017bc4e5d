package com.badlogic.gdx.e.a.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for libGDX's Table: row() and add(actor) build a grid, and layout places each cell's
 * actor at its place in the grid, centred within the table's size.
 */
public class e_2 extends com.badlogic.gdx.e.a.e_2 {
	private final List<List<com.badlogic.gdx.e.a.b_2>> rows = new ArrayList<>();

	public e_2() {
		// Only the cells take touches, as in the engine.
		a(com.badlogic.gdx.e.a.i.childrenOnly);
	}

	/** row(): starts a new row, unless the current one is still empty. */
	public void b() {
		if (rows.isEmpty() || !rows.get(rows.size() - 1).isEmpty()) rows.add(new ArrayList<>());
	}

	/** add(actor) */
	public a_2 a(com.badlogic.gdx.e.a.b_2 actor) {
		if (rows.isEmpty()) rows.add(new ArrayList<>());
		rows.get(rows.size() - 1).add(actor);
		d(actor);
		return new a_2(this);
	}

	/** layout(): each column is as wide as its widest actor, each row as tall as its tallest. */
	public void k() {
		int columns = 0;
		for (List<com.badlogic.gdx.e.a.b_2> row : rows) columns = Math.max(columns, row.size());
		float[] columnWidths = new float[columns];
		float[] rowHeights = new float[rows.size()];
		for (int r = 0; r < rows.size(); r++) {
			for (int c = 0; c < rows.get(r).size(); c++) {
				com.badlogic.gdx.e.a.b_2 actor = rows.get(r).get(c);
				columnWidths[c] = Math.max(columnWidths[c], actor.v());
				rowHeights[r] = Math.max(rowHeights[r], actor.w());
			}
		}
		float gridWidth = 0, gridHeight = 0;
		for (float w : columnWidths) gridWidth += w;
		for (float h : rowHeights) gridHeight += h;
		float top = (w() + gridHeight) / 2;
		for (int r = 0; r < rows.size(); r++) {
			float left = (v() - gridWidth) / 2;
			for (int c = 0; c < rows.get(r).size(); c++) {
				// Actors keep their size and are only centred; libGDX's Table also sizes them from
				// their preferred sizes.
				rows.get(r).get(c).b(left + columnWidths[c] / 2, top - rowHeights[r] / 2, 1);
				left += columnWidths[c];
			}
			top -= rowHeights[r];
		}
	}

	/** clearChildren(), which also drops the cells. */
	@Override
	public void K() {
		super.K();
		rows.clear();
	}
}
