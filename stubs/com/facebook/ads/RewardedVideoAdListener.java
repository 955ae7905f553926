// Stand-in for Facebook's rewarded-video listener: the reports RewardedVideoAd makes.
package com.facebook.ads;

public interface RewardedVideoAdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
