// Stand-in for Facebook's rewarded-video ad: an InterstitialAd stand-in whose
// placeholder, once closed, tells the listener that the video completed, then closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends InterstitialAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean show() {
        if (!super.show())
            return false;
        placeholder.setOnDismissListener(dialog -> {
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
        return true;
    }
}
