package com.badlogic.gdx.e.a.b;

/** Stand-in for libGDX's Table.Cell. */
public class a_2 {
	private final e_2 table;

	a_2(e_2 table) {
		this.table = table;
	}

	/** row(): ends the table's current row. */
	public void b() {
		table.b();
	}
}
