/*
 * Places Facebook Audience Network banner and interstitial ads over an Android activity behind the
 * AdViewCustom interface. initAds must run first: it wraps the banner in a RelativeLayout added
 * over the activity content at top center. Until then, show, hide, setPosition and setAlpha do
 * nothing. Interstitials are set up separately by initFullScreenAds.
 */
package com.solbebex.services;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class AdViewFacebook implements AdViewCustom {
	private AdView adView = null;
	private InterstitialAd interstitialAd = null;
	private RelativeLayout adViewLayout = null;
	/**
	 * Position code from 0 to 5, compared in setPosition so an unchanged code skips relayout; 0
	 * matches the top-center gravity initAds starts with.
	 */
	private int adPosition;
	@Override
	public void initAds(Activity activity) {
		adView = new AdView(activity.getApplicationContext(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		adViewLayout = new RelativeLayout(activity);
		FrameLayout.LayoutParams adsParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		adPosition = 0;
		// The banner goes into its wrapper before the wrapper joins the content view, so later
		// visibility and gravity changes act on the wrapper.
		adViewLayout.addView(adView);
		activity.addContentView(adViewLayout, adsParams);
		adView.loadAd();
	}

	@Override
	public void initFullScreenAds(Activity activity) {
		interstitialAd = new InterstitialAd(activity, "YOUR_PLACEMENT_ID");
		interstitialAd.loadAd();
	}

	@Override
	public void show() {
		// The adView test shows whether initAds has run, since adView and adViewLayout are set
		// there together.
		if (adView != null)
			adViewLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void showFullScreen() {
		// Showing only once loaded; a call before the load finishes does nothing and is not
		// retried. A shown ad is spent, so the next one is loaded at once.
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			interstitialAd.show();
			interstitialAd.loadAd();
		}
	}

	@Override
	public void hide() {
		if (adView != null)
			adViewLayout.setVisibility(View.GONE);
	}

	@Override
	public void setPosition(int position) {
		if (adView != null && adPosition != position) {
			adPosition = position;
			FrameLayout.LayoutParams adsParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			// 0, 1 and 2 put the ad at the top center, left and right, and 3, 4 and 5 at the
			// bottom center, left and right; any other code keeps the top-center default but is
			// still stored.
			switch (adPosition) {
			case 0:
				adsParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				break;
			case 1:
				adsParams.gravity = Gravity.TOP | Gravity.LEFT;
				break;
			case 2:
				adsParams.gravity = Gravity.TOP | Gravity.RIGHT;
				break;
			case 3:
				adsParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				break;
			case 4:
				adsParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
				break;
			case 5:
				adsParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
				break;
			}
			adViewLayout.setLayoutParams(adsParams);
		}
	}

	@Override
	public void setAlpha(float alpha) {
		if (adView != null)
			adView.setAlpha(alpha);
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onDestroy() {
		// Each ad is destroyed only if its init method created it.
		if (adView != null)
			adView.destroy();
		if (interstitialAd != null)
			interstitialAd.destroy();
	}
}
