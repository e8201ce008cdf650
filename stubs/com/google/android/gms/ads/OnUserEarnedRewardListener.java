// Stand-in for Google Mobile Ads: told when a rewarded ad grants its reward (never, here).
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
