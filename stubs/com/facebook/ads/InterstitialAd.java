// Stand-in for Facebook's full-screen ad: loaded once loadAd runs, show() spends
// the load and puts up a plain full-screen placeholder, a solid colour that the back key closes.
// It fetches nothing.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class InterstitialAd {
    private final Context context;
    private boolean loaded;
    protected Dialog placeholder;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded)
            return false;
        loaded = false;
        placeholder = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View ad = new View(context);
        // Orange for an interstitial, green for a rewarded video.
        ad.setBackgroundColor(this instanceof RewardedVideoAd ? Color.rgb(46, 125, 50) : Color.rgb(230, 81, 0));
        placeholder.setContentView(ad);
        placeholder.show();
        return true;
    }

    public void destroy() {
        loaded = false;
        if (placeholder != null)
            placeholder.dismiss();
    }
}
