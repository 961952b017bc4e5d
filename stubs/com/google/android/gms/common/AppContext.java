// Shared by the stand-ins for Google Play services and Firebase: the application context kept
// from calls that get one, for calls that do not (sign-in results, remote config).
package com.google.android.gms.common;

import android.content.Context;

public final class AppContext {
    private static Context context;

    public static synchronized void set(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static synchronized Context get() {
        return context;
    }
}
