package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.content.res.AssetManager;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for libGDX's Android files: internal files are the app's assets, local files live
 * under the app's files directory.
 */
class AndroidFiles implements com.badlogic.gdx.f {
	private final AssetManager assets;
	private final File localRoot;

	AndroidFiles(Context context) {
		assets = context.getAssets();
		localRoot = context.getFilesDir();
	}

	@Override
	public a_2 b(String path) {
		return new AssetFile(path);
	}

	@Override
	public a_2 c(String path) {
		return new LocalFile(path);
	}

	/** An asset; a folder is a path that lists children, as on the device. */
	private class AssetFile extends a_2 {
		AssetFile(String path) {
			super(path);
		}

		private String assetPath() {
			return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
		}

		private String[] names() {
			try {
				return assets.list(assetPath());
			} catch (IOException e) {
				return new String[0];
			}
		}

		@Override
		public boolean d() {
			return names().length > 0;
		}

		@Override
		public a_2[] c() {
			String[] names = names();
			a_2[] files = new a_2[names.length];
			for (int i = 0; i < names.length; i++) files[i] = new AssetFile(assetPath() + "/" + names[i]);
			return files;
		}

		@Override
		public long f() {
			// The asset is read in full to count its bytes, where the real backend first asks the
			// asset's file descriptor for its length.
			return readBytes().length;
		}

		@Override
		public void a(String text, boolean append) {
			throw new GdxRuntimeException("Cannot write an internal file: " + path);
		}

		@Override
		public InputStream read() throws IOException {
			return assets.open(assetPath());
		}
	}

	private class LocalFile extends a_2 {
		private final File file;

		LocalFile(String path) {
			super(path);
			file = new File(localRoot, path);
		}

		@Override
		public boolean d() {
			return file.isDirectory();
		}

		@Override
		public a_2[] c() {
			String[] names = file.list();
			if (names == null) return new a_2[0];
			a_2[] files = new a_2[names.length];
			for (int i = 0; i < names.length; i++) files[i] = new LocalFile(path + "/" + names[i]);
			return files;
		}

		@Override
		public long f() {
			return file.length();
		}

		@Override
		public void a(String text, boolean append) {
			file.getParentFile().mkdirs();
			try (FileWriter writer = new FileWriter(file, java.nio.charset.StandardCharsets.UTF_8, append)) {
				writer.write(text);
			} catch (IOException e) {
				throw new GdxRuntimeException("Cannot write " + path, e);
			}
		}

		@Override
		public InputStream read() throws IOException {
			return new FileInputStream(file);
		}
	}
}
