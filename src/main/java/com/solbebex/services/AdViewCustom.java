package com.solbebex.services;

import android.app.Activity;

/**
 * An ad network behind the launcher activity: a banner and a full-screen ad.
 */
public interface AdViewCustom {
	void initAds(Activity activity);

	void initFullScreenAds(Activity activity);

	void show();

	void showFullScreen();

	void hide();

	void setPosition(int position);

	void setAlpha(float alpha);

	void onPause();

	void onResume();

	void onDestroy();
}
