// Stand-in for Firebase Remote Config: defaults come from the app's XML resource
// (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>). There is no server, so every
// fetch fails and no fetched values are ever activated over the defaults.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.common.AppContext;
import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The config of the app the other stand-ins last saw; a new app (test) gets a new one. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context context = AppContext.get();
        if (instance == null || instance.context != context) instance = new FirebaseRemoteConfig(context);
        return instance;
    }

    /**
     * Settings are ignored here, unlike the real config, which applies them.
     */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaults(int xmlResId) {
        defaults.clear();
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if (parser.getName().equals("key")) {
                    key = parser.nextText().trim();
                } else if (parser.getName().equals("value") && key != null) {
                    defaults.put(key, parser.nextText());
                    key = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Unreadable remote config defaults", e);
        } finally {
            parser.close();
        }
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Task.forException(new IOException("No remote config server is available"));
    }

    /** Nothing was ever fetched, so there is nothing to activate. */
    public boolean activateFetched() {
        return false;
    }

    /** The default value (no fetched value is ever active), else "". */
    public String getString(String key) {
        return defaults.getOrDefault(key, "");
    }
}
