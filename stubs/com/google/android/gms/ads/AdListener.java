// Stand-in for Google Mobile Ads' AdListener: callbacks of an interstitial ad, all optional.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
