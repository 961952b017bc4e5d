// Stand-in for Firebase Analytics: each event is written to the log (tag "FirebaseAnalytics") as
// its name followed by its parameters, sorted by key.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.AppContext;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    public static FirebaseAnalytics getInstance(Context context) {
        AppContext.set(context);
        return new FirebaseAnalytics();
    }

    @SuppressWarnings("deprecation")
    public void logEvent(String name, Bundle params) {
        Map<String, Object> values = new TreeMap<>();
        if (params != null) {
            for (String key : params.keySet()) values.put(key, params.get(key));
        }
        Log.i(TAG, name + " " + values);
    }
}
