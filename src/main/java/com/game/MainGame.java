/*
 * libGDX application entry point. The constructor stores itself and the platform Player in
 * statics. create builds the CalmeVo helpers and, except on WebGL, shows a loading screen while
 * assets load and then builds game.core.MainGame. Each frame updates stages, checks quit
 * confirmation, clears to black, polls loading and renders.
 */
package com.game;

import CalmeVo.GameUtils;
import CalmeVo.Loader;
import CalmeVo.SoundManager;
import CalmeVo.StageManager;
import CalmeVo.Translator;

import app.playback.Player;
import app.screen.LoadingScreen;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class MainGame extends ApplicationAdapter {
	public static MainGame instance;
	public static Player platform;

	public MainGame(Player callback) {
		super();
		instance = this;
		platform = callback;
	}

	@Override
	public void create () {
		new GameUtils();
		new Loader();
		new SoundManager();
		new Translator();
		platform.stop();
		new StageManager();
		// On WebGL, create does not call startGame.
		if(!GameUtils.isWebGL()) startGame();
	}

	private void startGame() {
		new LoadingScreen().show();
		Loader.instance.startLoading(new Runnable() {
			@Override
			public void run() {
				// Runs when loading completes: builds the core game, puts the loading screen back
				// on top and hides it.
				new game.core.MainGame();
				StageManager.instance.showOnTop(LoadingScreen.instance);
				LoadingScreen.instance.hide();
			}
		});
	}

	@Override
	public void resize (int width, int height) {
		StageManager.instance.onResize(width,height);
	}

	@Override
	public void dispose () {
	}

	@Override
	public void render () {
		StageManager.instance.update();
		// confirmQuit is called only after the loading callback has created the core game.
		if(game.core.MainGame.instance!=null)game.core.MainGame.instance.confirmQuit();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Loader.instance.checkLoaded();
		StageManager.instance.render();
	}
}
