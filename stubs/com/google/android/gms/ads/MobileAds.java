// Stand-in for Google Mobile Ads' MobileAds: the entry point that hands out rewarded video ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.common.AppContext;

public final class MobileAds {
    /** There is no ad network to reach; only the context is kept for the other stand-ins. */
    public static void initialize(Context context, String appId) {
        AppContext.set(context);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // This gives a new ad on each call, while the real one returns a singleton.
        return new RewardedVideoAd();
    }
}
