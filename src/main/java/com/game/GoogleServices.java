/*
 * Implements the game's Player interface on Android with Google Mobile Ads interstitial and
 * rewarded video ads, Firebase Analytics events, Firebase Remote Config numbers, Play Games
 * sign-in and leaderboard, and local number storage through GameUtils. The launcher calls
 * attachView first, and it creates the ad, analytics, config and sign-in objects that the other
 * methods then use. Ad state, the interstitial timer and pending sign-in work live in shared
 * fields updated from runOnUiThread blocks and SDK listeners. Several Player methods have empty
 * bodies.
 */
package com.game;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import moc.dominoooff.gaple.R;

import CalmeVo.GameUtils;

import app.playback.Player;

public class GoogleServices implements Player {
	private AndroidLauncher activity;
	private FirebaseAnalytics analytics;
	private FirebaseRemoteConfig remoteConfig;

	FrameLayout layout;
	InterstitialAd interstitial;
	RewardedVideoAd rewardedAd;
    /**
     * Becomes true when a rewarded ad finishes loading and false after it closes or fails to load.
     */
    boolean videoReady = false;
	/**
	 * Milliseconds of the last interstitial shown or reward earned, also set at interstitial
	 * setup; showInterstitial waits fullscreenTime after it.
	 */
	long lastAdShownTime;
	/**
	 * Non-null only if onRewarded fired since the last load; the close handler reads it to choose
	 * the callback's flag.
	 */
	RewardItem rewardItem;
	/**
	 * Work to run once sign-in succeeds, silently or through the sign-in activity; cleared after
	 * it runs.
	 */
	Runnable pendingAction;

	/**
	 * Callback of the latest showRewardedVideo call, answered when a rewarded ad closes and then
	 * cleared.
	 */
	private FlagSetter rewardCallback = null;
	boolean autoSignIn = true;
	private GoogleSignInClient signInClient;
	GoogleSignInAccount account = null;
	/**
	 * Once openLeaderboard sets this, a failed silent sign-in falls through to the interactive
	 * sign-in activity.
	 */
	boolean signInRequested = false;

	public GoogleServices(AndroidLauncher activity) {
		this.activity = activity;
	}

    public void attachView(View view) {
		layout = new FrameLayout(activity);
		layout.addView(view);
		activity.setContentView(layout);

		initAds();
		initAnalytics();
		initRemoteConfig();
		initSignIn();
	}

	@Override
	public void showInterstitial() {
		// The minimum gap comes from remote config key fullscreenTime, default 120000 ms; with the
		// default, a request 90 s after the last ad is dropped, not queued.
		final long fullscreenTime = (long) getConfigNumber("fullscreenTime", 120*1000);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Both the time gap and a loaded ad are required before showing.
				if (System.currentTimeMillis()-lastAdShownTime>fullscreenTime &&
						interstitial.isLoaded()){
					interstitial.show();
					lastAdShownTime = System.currentTimeMillis();
					logScreen("fullscreenshow");
				}
			}
		});
	}

	@Override
	public void logRoundResult(int duration, int numberOfPlayer, long betAmount, String result, String levelBot) {
		// Sends one level_complete_info event with the five round values as parameters; any
		// exception is caught and ignored, so logging never reaches the caller.
		try {
			Bundle event = new Bundle();
			event.putInt("duration", duration);
			event.putInt("numberOfPlayer", numberOfPlayer);
			event.putLong("betAmount", betAmount);
			event.putString("result", result);
			event.putString("levelBot", levelBot);
			analytics.logEvent("level_complete_info", event);
		} catch (java.lang.Exception e) {
		}
	}

	@Override
	public void logWinRates(int totalRound, int[] numberOfRound, float[] winRate) {
		try {
			Bundle event = new Bundle();
			event.putInt("totalRound", totalRound);
			// Parameter names are offset by 2, so index 0 becomes numberOfRound2 and winRate2;
			// numberOfRound needs at least as many entries as winRate.
			for (int i = 0; i < winRate.length; i++) {
				event.putInt("numberOfRound"+(i+2), numberOfRound[i]);
				event.putFloat("winRate"+(i+2), winRate[i]);
			}
			analytics.logEvent("winrate", event);
		} catch (java.lang.Exception e) {
		}
	}

	@Override
	public void logScreen(String key) {
		try {
			Bundle event = new Bundle();
			// Logs an event named by key with no parameters.
			analytics.logEvent(key, event);
		} catch (java.lang.Exception e) {
		}
	}

	@Override
	public void setSource(Source source) {

	}

	@Override
	public double getConfigNumber(String key, double defaultValue) {
		try {
			// The value is read as a string; for example "90000" returns 90000.0, while "abc"
			// fails to parse and returns defaultValue.
			String str = remoteConfig.getString(key);
			// An empty config value falls back to defaultValue.
			if (str.equals("")) return defaultValue;
			double value = Double.parseDouble(str);
			Log.i("test", key + "=" + value + " str:" + str);
			return value;
		} catch (java.lang.Exception e) {
			return defaultValue;
		}
	}

	@Override
	public void saveNumber(String key, double value) {
		// The value is truncated to a long, so 3.9 is saved as 3.
		GameUtils.putLong(key, (long) value);
	}

    @Override
    public void setTracker(Track track) {
    }

	@Override
	public void inviteFriends(String text, FlagSetter listener) {
	}

	@Override
	public void setSoundToggleListener(FlagSetter listener) {
	}

	@Override
	public void requestLeaderboard(Source source) {
	}

	@Override
	public void requestPlayerRank(Source source) {
	}

	@Override
	public void stop() {
	}

	@Override
	public void showLeaderboard() {
		try {
			openLeaderboard();
		} catch (java.lang.Exception e) {
		}
	}

	@Override
	public void disableSound() {
	}

	@Override
	public void enableSound() {
	}

	@Override
	public void submitScore(long score, Source source) {
		// The source and the id are not used.
		submitScore("", score);
	}

	@Override
    public boolean isRewardedReady() {
        // True only between a rewarded ad loading and its close or load failure.
        return videoReady;
    }

    @Override
    public void showRewardedVideo(FlagSetter callback) {
		// The callback is stored before the UI-thread check; if no ad is loaded, it stays stored
		// until a later rewarded ad closes.
		this.rewardCallback = callback;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAd.isLoaded()) {
                    rewardedAd.show();
					logScreen("videoshow");
                }
            }
        });
    }

    @Override
    public void loadNumber(String key,
					 double defaultValue, LevelSetter callback) {
		// Answered right away with the stored long, using defaultValue as the default.
		callback.setLevel(GameUtils.getLong(key, (long) defaultValue));
    }

    private void onSignedIn(GoogleSignInAccount account) {
		Log.d("AndroidLauncher", "onConnected(): connected to Google APIs");
		if (this.account != account) {
			this.account = account;
		}
	}

	/**
	 * Submits only when an account is already signed in; unlike openLeaderboard it never starts
	 * sign-in, so a score sent while signed out is not submitted.
	 */
	public void submitScore(String id, long score) {
		try {
			if (isSignedIn()) {
				Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
						.submitScore("YOUR_LEADERBOARD_ID", score);
			}
		} catch (java.lang.Exception e) {
		}
	}

	/**
	 * When signed in, fetches the leaderboard intent and starts it with request code 9004;
	 * otherwise it defers a call to itself until sign-in succeeds.
	 */
	public void openLeaderboard() {
		try {
			if (isSignedIn()) {
				Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
						.getLeaderboardIntent("YOUR_LEADERBOARD_ID").addOnSuccessListener(new OnSuccessListener<Intent>() {
					@Override
					public void onSuccess(Intent result) {
						try {
							activity.startActivityForResult(result, 9004);
						} catch (java.lang.Exception e) {
						}
					}
				});
			} else {
				// Set before signInThen so a failed silent attempt falls back to the interactive
				// sign-in.
				signInRequested = true;
				signInThen(new Runnable() {
					@Override
					public void run() {
						openLeaderboard();
					}
				});
			}
		} catch (java.lang.Exception e) {
		}
	}

    public void initAds() {
		// Initializes the ads SDK, then creates both ad objects inside the UI-thread block.
		MobileAds.initialize(activity, "YOUR_ADMOB_APP_ID");
        activity.runOnUiThread(new Runnable() {
            public void run() {
				try {
					setupRewardedAd();
					setupInterstitialAd();
				} catch (java.lang.Exception e) {
				}
            }
        });
    }

    void setupRewardedAd() {
		rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);
		rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

			@Override
			public void onRewardedVideoAdLoaded() {
				com.badlogic.gdx.Gdx.app.log("VIDEO", "onRewardedVideoAdLoaded");
                videoReady = true;
			}

			@Override
			public void onRewardedVideoAdOpened() {
				com.badlogic.gdx.Gdx.app.log("VIDEO", "onRewardedVideoAdOpened");
			}

			@Override
			public void onRewardedVideoStarted() {
				com.badlogic.gdx.Gdx.app.log("VIDEO", "onRewardedVideoStarted");
			}

			@Override
			public void onRewardedVideoAdClosed() {
				com.badlogic.gdx.Gdx.app.log("VIDEO", "onRewardedVideoAdClosed");
				// The flag is true only if onRewarded fired during this showing, because
				// loadRewardedAd clears rewardItem before each load.
				if(rewardCallback!=null) {
                    if (rewardItem != null) {
                        rewardCallback.setFlag(true);
                    } else {
                        rewardCallback.setFlag(false);
                    }
					rewardCallback = null;
				}
                videoReady = false;
                // Each close starts loading the next rewarded ad; videoReady turns true again when
                // that load finishes.
                loadRewardedAd();
			}

			@Override
			public void onRewarded(RewardItem reward) {
				// Earning a reward also restarts the interstitial gap, so no interstitial shows
				// within fullscreenTime after it.
				lastAdShownTime = System.currentTimeMillis();
				rewardItem = reward;
				com.badlogic.gdx.Gdx.app.log("VIDEO", "onRewarded");
			}

			@Override
			public void onRewardedVideoAdLeftApplication() {
				com.badlogic.gdx.Gdx.app.log("VIDEO", "onRewardedVideoAdLeftApplication");
			}

			@Override
			public void onRewardedVideoAdFailedToLoad(int error) {
				com.badlogic.gdx.Gdx.app.log("VIDEO", "onRewardedVideoAdFailedToLoad");
                videoReady = false;
                // A failed load requests another at once.
                loadRewardedAd();
			}

			@Override
			public void onRewardedVideoCompleted() {
				com.badlogic.gdx.Gdx.app.log("VIDEO", "onRewardedVideoCompleted");
			}
		});
		loadRewardedAd();
	}

	private void loadRewardedAd() {
		// Clearing rewardItem here keeps a reward from an earlier showing from counting for the
		// next one.
		rewardItem = null;
		AdRequest.Builder request = new AdRequest.Builder();
		request.addTestDevice("YOUR_TEST_DEVICE_ID");
		rewardedAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
				request.build());
	}

	void setupInterstitialAd() {
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// Create ad request.
		AdRequest.Builder adRequest = new AdRequest.Builder();
		adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");
		interstitial.loadAd(adRequest.build());
		// Starting the clock at setup means the first interstitial can show only after
		// fullscreenTime has passed since setup.
		lastAdShownTime = System.currentTimeMillis();
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Load the next interstitial.
				interstitial.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdLeftApplication() {
				// Leaving the app through the ad reloads it, as closing does.
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		});

	}

	private boolean isSignedIn() {
		// Signed-in state is read from the sign-in library's last account each time, not from the
		// account field.
		return GoogleSignIn.getLastSignedInAccount(activity) != null;
	}

	private void signInThen(Runnable then) {
		// Only one pending action is kept; a second call replaces the first.
		pendingAction = then;
		signInClient.silentSignIn().addOnCompleteListener(activity,
				new OnCompleteListener<GoogleSignInAccount>() {
					@Override
					public void onComplete(Task<GoogleSignInAccount> task) {
						if (task.isSuccessful()) {
							Log.d("AndroidLauncher", "signInSilently(): success");
							if (pendingAction != null)
								pendingAction.run();
							pendingAction = null;
						} else {
							Log.d("AndroidLauncher", "signInSilently(): failure", task.getException());
							// Without a user request, a failed silent sign-in ends here with only
							// a log line.
							if (signInRequested) {
								startSignIn();
							}
						}
					}
				});
	}

	private void startSignIn() {
		try {
			// Request code 9001 is the code handleSignInResult checks.
			activity.startActivityForResult(signInClient.getSignInIntent(), 9001);
		} catch (java.lang.Exception e) {
		}
	}

	void initSignIn() {
		GoogleSignInOptions signInOptions =
				new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
		signInClient = GoogleSignIn.getClient(activity, signInOptions);
	}

	/**
	 * These lifecycle calls act on rewardedAd, so setupRewardedAd must have run first.
	 */
	public void resumeServices() {
		rewardedAd.resume(activity);
		Log.d("AndroidLauncher", "onResume()");
	}

	public void pauseServices() {
		rewardedAd.pause(activity);
	}

	public void destroyServices() {
		rewardedAd.destroy(activity);
	}

	public void handleSignInResult(int request, int response, Intent data) {
		// Other request codes, such as 9004 from the leaderboard, are ignored.
		if (request == 9001) {
			Task<GoogleSignInAccount> task =
					GoogleSignIn.getSignedInAccountFromIntent(data);
			try {
				GoogleSignInAccount signedAccount =
						task.getResult(ApiException.class);
				onSignedIn(signedAccount);
				Log.d("SignIn", "SignIn");
				// After a successful interactive sign-in, the action deferred by signInThen, such
				// as reopening the leaderboard, runs here.
				if (pendingAction != null)
					pendingAction.run();
				pendingAction = null;
			} catch (ApiException exception) {
				String message = exception.getMessage();
				if (message == null || message.isEmpty()) {
					message = "Sign In Error";
				}
				new AlertDialog.Builder(activity)
						.setMessage(message)
						.setNeutralButton(android.R.string.ok, null)
						.show();
			}
		}
	}

    public void initRemoteConfig() {
		try {
			remoteConfig = FirebaseRemoteConfig.getInstance();
			FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
			remoteConfig.setConfigSettings(configSettings);
			remoteConfig.setDefaults(R.xml.remote_config_defaults);
			// Fetched values apply only after a successful fetch. Until then, getConfigNumber reads the
			// XML defaults.
			long cacheExpiration = 1;
			remoteConfig.fetch(cacheExpiration).addOnCompleteListener(activity,
					new OnCompleteListener<Void>() {
						@Override
						public void onComplete(Task<Void> task) {
							if (task.isSuccessful()) {
								Log.i("remoteconfig", "ok");
								// Fetched values become visible to getString only after
								// activateFetched, which runs only on success.
								remoteConfig.activateFetched();
							} else {
								Log.i("remoteconfig", "false");
							}
						}
                    });
		} catch (java.lang.Exception e) {
		}
    }

    void initAnalytics() {
		try {
			analytics = FirebaseAnalytics.getInstance(activity);
			// Get the Instance ID.
			FirebaseInstanceId.getInstance().getInstanceId()
					.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
						@Override
						public void onComplete(Task<InstanceIdResult> task) {
						}
					});
		} catch (java.lang.Exception e) {
		}
	}
}
