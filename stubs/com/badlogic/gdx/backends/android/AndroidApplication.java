package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.ak;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for libGDX's Android backend, the engine's device layer: no GL surface and no native
 * libraries. A plain View takes the touches, and the game loop runs on the main looper, one frame
 * about every 16 ms. The GL handed to the engine does nothing (the renderer stand-in).
 */
public class AndroidApplication extends Activity {
	private static final int FRAME_MILLIS = 16;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private final Set<Integer> pressedKeys = new HashSet<>();
	private ApplicationListener listener;
	private View view;
	private InputProcessor processor;
	private boolean catchBack, created, looping;
	private long lastFrameMillis;
	private float delta;
	private int width, height;

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		view = new View(this);
		view.setOnTouchListener((v, event) -> touch(event));
		ak.clear();
		com.badlogic.gdx.g.a = new Application();
		com.badlogic.gdx.g.b = new Graphics();
		com.badlogic.gdx.g.d = new Input();
		com.badlogic.gdx.g.e = new AndroidFiles(this);
		Gdx.app = proxy(com.badlogic.gdx.Application.class);
		Gdx.graphics = proxy(com.badlogic.gdx.Graphics.class);
		Gdx.gl = Gdx.gl20 = proxy(GL20.class);
		startLoop();
		return view;
	}

	/** A real-named engine interface whose calls the stand-ins answer; everything else does nothing. */
	private <T> T proxy(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (object, method, args) -> {
			switch (method.getName()) {
			case "getWidth": case "getBackBufferWidth": return viewWidth();
			case "getHeight": case "getBackBufferHeight": return viewHeight();
			case "getDeltaTime": case "getRawDeltaTime": return delta;
			case "log": Log.i((String) args[0], (String) args[1]); return null;
			}
			Class<?> result = method.getReturnType();
			if (result == boolean.class) return false;
			if (!result.isPrimitive() || result == void.class) return null;
			// Any call not answered above gets false, zero or null, so GL calls do nothing here,
			// whereas the real backend hands them to OpenGL ES.
			return result == float.class ? (Object) 0f : result == double.class ? (Object) 0d : result == long.class ? (Object) 0L : (Object) 0;
		}));
	}

	private int viewWidth() {
		// Until the view has a size, the display's size stands in; the real backend reports its GL
		// surface's size instead.
		return view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels;
	}

	private int viewHeight() {
		return view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels;
	}

	private void startLoop() {
		if (looping) return;
		looping = true;
		lastFrameMillis = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	private void stopLoop() {
		looping = false;
		handler.removeCallbacks(frame);
	}

	private void frame() {
		if (!looping) return;
		long now = SystemClock.uptimeMillis();
		if (!created) {
			created = true;
			listener.create();
			resizeIfChanged();
		} else {
			delta = (now - lastFrameMillis) / 1000f;
			resizeIfChanged();
			ak.advance(delta);
			listener.render();
		}
		lastFrameMillis = now;
		if (looping) handler.postDelayed(frame, FRAME_MILLIS);
	}

	private void resizeIfChanged() {
		if (viewWidth() == width && viewHeight() == height) return;
		width = viewWidth();
		height = viewHeight();
		listener.resize(width, height);
	}

	private boolean touch(MotionEvent event) {
		if (processor == null) return true;
		int action = event.getActionMasked();
		int index = event.getActionIndex();
		int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			processor.touchDown(x, y, pointer, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++)
				processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			processor.touchUp(x, y, pointer, 0);
			break;
		}
		return true;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) pressedKeys.add(event.getKeyCode());
		else if (event.getAction() == KeyEvent.ACTION_UP) pressedKeys.remove(event.getKeyCode());
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && catchBack) return true;
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onPause() {
		if (created) listener.pause();
		stopLoop();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null) return;
		startLoop();
		if (created) listener.resume();
	}

	@Override
	protected void onDestroy() {
		stopLoop();
		if (created) listener.dispose();
		ak.clear();
		super.onDestroy();
	}

	private class Application implements com.badlogic.gdx.a_2 {
		@Override
		public com.badlogic.gdx.n a(String name) {
			return new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
		}

		@Override
		public void a(String tag, String message) {
			Log.i(tag, message);
		}

		@Override
		public a_3 c() {
			return a_3.Android;
		}

		@Override
		public void d() {
			finish();
		}
	}

	private class Graphics implements com.badlogic.gdx.i {
		@Override
		public float f() {
			return delta;
		}

		@Override
		public int b() {
			return viewWidth();
		}

		@Override
		public int c() {
			return viewHeight();
		}
	}

	private class Input implements com.badlogic.gdx.j {
		@Override
		public void a(InputProcessor processor) {
			AndroidApplication.this.processor = processor;
		}

		@Override
		public void a(boolean catchBack) {
			AndroidApplication.this.catchBack = catchBack;
		}

		@Override
		public boolean b(int key) {
			return pressedKeys.contains(key);
		}
	}
}
