package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for libGDX's Array: b is the size. */
public class a_2<T> implements Iterable<T> {
	public int b;
	private final List<T> items = new ArrayList<>();

	/** get(index) */
	public T a(int index) {
		if (index >= b) throw new IndexOutOfBoundsException("index " + index + ", size " + b);
		return items.get(index);
	}

	@Override
	public Iterator<T> iterator() {
		return items.iterator();
	}

	public void add(T item) {
		items.add(item);
		b = items.size();
	}

	public void insert(int index, T item) {
		// Past the end this appends, where libGDX's Array throws when index exceeds size.
		items.add(Math.min(index, b), item);
		b = items.size();
	}

	public boolean removeValue(T item) {
		boolean removed = items.remove(item);
		b = items.size();
		return removed;
	}

	public int indexOf(T item) {
		return items.indexOf(item);
	}

	public void clear() {
		items.clear();
		b = 0;
	}

	/** A copy to iterate while the array changes. */
	public List<T> snapshot() {
		return new ArrayList<>(items);
	}
}
