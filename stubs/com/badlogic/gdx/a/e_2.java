package com.badlogic.gdx.a;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for libGDX's AssetManager: queued assets are loaded from internal files, a few per
 * update, and kept by path.
 */
public class e_2 {
	private static final int LOADS_PER_UPDATE = 10;

	private final Map<String, Class<?>> queue = new LinkedHashMap<>();
	private final Map<String, Object> loaded = new HashMap<>();

	/** load(path, type) */
	public <T> void b(String path, Class<T> type) {
		if (!loaded.containsKey(path)) queue.put(path, type);
	}

	/** update(): loads some queued assets; true once everything queued is loaded. */
	public boolean a() {
		// Loads up to ten assets synchronously per call, where libGDX loads them in the
		// background.
		for (int i = 0; i < LOADS_PER_UPDATE && !queue.isEmpty(); i++) loadNext();
		return queue.isEmpty();
	}

	/** finishLoading() */
	public void b() {
		while (!queue.isEmpty()) loadNext();
	}

	/** get(path, type) */
	public <T> T a(String path, Class<T> type) {
		Object asset = loaded.get(path);
		if (asset == null) throw new GdxRuntimeException("Asset not loaded: " + path);
		return type.cast(asset);
	}

	private void loadNext() {
		Iterator<Map.Entry<String, Class<?>>> it = queue.entrySet().iterator();
		Map.Entry<String, Class<?>> next = it.next();
		it.remove();
		String path = next.getKey();
		com.badlogic.gdx.c.a_2 file = com.badlogic.gdx.g.e.b(path);
		Class<?> type = next.getValue();
		Object asset;
		if (type == com.badlogic.gdx.graphics.m.class) asset = new com.badlogic.gdx.graphics.m(file);
		else if (type == com.badlogic.gdx.b.b_2.class) asset = new com.badlogic.gdx.b.FileSound(file);
		else if (type == com.badlogic.gdx.b.a_2.class) asset = new com.badlogic.gdx.b.FileMusic(file);
		else throw new GdxRuntimeException("No loader for " + type.getName());
		loaded.put(path, asset);
	}
}
