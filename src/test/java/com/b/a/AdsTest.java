/*
 * Checks through TestJNI's static calls that the activity's ads respond: the two banners hide,
 * show, move and fade on their own, the full-screen placeholder dialog can be shown again after it
 * is dismissed, and a rewarded video counts as completed once its dialog closes. Each test starts
 * a fresh activity, whose content view holds the game's view followed by the two banner layouts.
 */
package com.b.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.cpp.TestJNI;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ViewGroup banner;
    private ViewGroup inHouseBanner;

    @Before
    public void start() {
        // setup runs the activity through onCreate, onStart and onResume, so the banners are
        // already attached.
        ViewGroup content = Robolectric.buildActivity(c.class).setup().get().findViewById(android.R.id.content);
        // After the game's view: the banner, then the in-house banner.
        banner = (ViewGroup) content.getChildAt(1);
        inHouseBanner = (ViewGroup) content.getChildAt(2);
    }

    private static int gravity(View layout) {
        return ((FrameLayout.LayoutParams) layout.getLayoutParams()).gravity;
    }

    @Test
    public void bannerHidesShowsMovesAndFades() {
        TestJNI.hideAd();
        assertEquals(View.GONE, banner.getVisibility());
        TestJNI.showAd();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Position numbers map to gravities: 3 is bottom centre, 4 bottom left, 5 bottom right; a
        // banner never moved sits at top centre.
        TestJNI.setAdPosition(3);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(banner));
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        TestJNI.setAdPosition(3);
        // Asking for the current position again keeps the same LayoutParams object.
        assertSame(params, banner.getLayoutParams());
        TestJNI.setAdPosition(5);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, gravity(banner));

        TestJNI.setAdAlpha(0.5f);
        // The alpha lands on the ad inside the layout, not on the layout itself.
        assertEquals(0.5f, banner.getChildAt(0).getAlpha(), 0f);
        // A banner that never got initAds must still accept setPosition without throwing.
        new com.solbebex.services.AdViewFacebook().setPosition(3);
    }

    @Test
    public void interstitialShowsItsPlaceholderEachTime() {
        TestJNI.showInterstitialAd();
        ShadowDialog.getLatestDialog().dismiss();
        TestJNI.showInterstitialAd();
        // The second call shows a new dialog, so every show must be preceded by a fresh load.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void inHouseBannerMovesAloneFromTheBanner() {
        TestJNI.hideAdInHouse();
        assertEquals(View.GONE, inHouseBanner.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
        TestJNI.setAdInHousePosition(4);
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, gravity(inHouseBanner));
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity(banner));
    }

    @Test
    public void rewardVideoCompletesWhenItsPlaceholderCloses() {
        assertTrue(TestJNI.isRewardVideoAdsLoaded());
        TestJNI.showRewardVideoAds();
        assertFalse(TestJNI.isRewardVideoCompleted());
        ShadowDialog.getLatestDialog().dismiss();
        // Dialog dismissal delivers its listeners through the main looper, so the looper is idled
        // before completion is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestJNI.isRewardVideoCompleted());
        // Closing the video reloads it, so it is ready again.
        assertTrue(TestJNI.isRewardVideoAdsLoaded());
    }
}
