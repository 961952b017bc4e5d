/*
 * Android entry activity that builds the libGDX view around MainGame and gives the game a
 * GoogleServices instance as its Player. It forwards pause, resume, destroy and activity results
 * to that instance.
 */
package com.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {
	private GoogleServices services;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		services = new GoogleServices(this);
		View view = initializeForView(new MainGame(services), config);

		// This must follow initializeForView, because attachView wraps the returned view in a
		// layout, sets it as content, and then starts ads, analytics, config and sign-in.
		services.attachView(view);
	}

	@Override
	protected void onPause() {
		services.pauseServices();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		services.resumeServices();
	}

	@Override
	protected void onDestroy() {
		services.destroyServices();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		services.handleSignInResult(request, response, data);
	}
}
