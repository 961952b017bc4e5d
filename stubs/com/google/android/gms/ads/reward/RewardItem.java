// Stand-in for Google Mobile Ads' RewardItem: the reward of a fully watched video. The game only
// checks that one was given.
package com.google.android.gms.ads.reward;

public final class RewardItem {
    RewardItem() {
    }
}
