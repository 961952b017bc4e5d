// Stand-in for Google Sign-In's GoogleSignIn: the signed-in account's name is kept in the app's
// SharedPreferences PREFS_NAME under KEY_ACCOUNT, set from the result of the sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.AppContext;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    /** The sign-in screen's action; it answers with the account name as a String extra. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";
    public static final String EXTRA_ACCOUNT = "com.google.android.gms.auth.EXTRA_ACCOUNT";
    public static final String PREFS_NAME = "google_sign_in";
    public static final String KEY_ACCOUNT = "account";

    private static final int SIGN_IN_CANCELLED = 12501;

    /**
     * The options are ignored here, unlike the real client, which asks for what they request.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        AppContext.set(activity);
        return new GoogleSignInClient(AppContext.get());
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = prefs(context).getString(KEY_ACCOUNT, null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    /** Reads the sign-in screen's result; an account found there becomes the signed-in one. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (name == null || name.isEmpty()) {
            return Task.forException(new ApiException(SIGN_IN_CANCELLED, "Sign-in was cancelled"));
        }
        prefs(AppContext.get()).edit().putString(KEY_ACCOUNT, name).apply();
        return Task.forResult(new GoogleSignInAccount(name));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
