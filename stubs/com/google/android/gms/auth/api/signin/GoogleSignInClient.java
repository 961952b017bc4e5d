// Stand-in for Google Sign-In's GoogleSignInClient: silent sign-in and the sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignInClient {
    private static final int SIGN_IN_REQUIRED = 4;

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** Succeeds only with an account that is already signed in. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) return Task.forResult(account);
        return Task.forException(new ApiException(SIGN_IN_REQUIRED, "No account is signed in"));
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }
}
