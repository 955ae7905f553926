/*
 * Checks the activity's simpler services through TestJNI: analytics hits, store and web links,
 * rating, sharing, tweeting and alerts. Results are read from Robolectric's log, its record of
 * started activities and its dialog shadows.
 */
package com.b.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.solbebex.services.ConfigUtils.TrackerName;

import org.cocos2dx.cpp.AppApplication;
import org.cocos2dx.cpp.TestJNI;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Web store page prefix; the package id is appended to it.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private c activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(c.class).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void analyticsHitsCarryEventAndUserProperties() {
        TestJNI.googleTracking("game", "over", 12);
        TestJNI.setUserProperties("level", "3");
        TestJNI.googleTracking("game", "start", 1);
        // The first logged hit carries the event, with 12 sent as the string "12".
        assertEquals("hit {action=over, category=game, tid=UA-XXXXXXXX-X, value=12}",
                ShadowLog.getLogsForTag("Analytics").get(0).msg);
        // Setting a property logs nothing by itself; the property rides on the next hit, here the
        // second log entry.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(1).msg.contains("level=3"));

        AppApplication application = (AppApplication) activity.getApplication();
        // The same name gives the same tracker each time; a different name gives a different one.
        assertSame(application.getTracker(TrackerName.APP_TRACKER), application.getTracker(TrackerName.APP_TRACKER));
        assertNotSame(application.getTracker(TrackerName.APP_TRACKER), application.getTracker(TrackerName.GLOBAL_TRACKER));
    }

    @Test
    public void linksOpenTheStoreAppElseTheWebPage() {
        TestJNI.openURL();
        assertEquals(Uri.parse("market://details?id=YOUR_PACKAGE_NAME_HERE"), nextStarted().getData());
        TestJNI.openPackageGame("com.example.other");
        assertEquals(Uri.parse("market://details?id=com.example.other"), nextStarted().getData());
        TestJNI.openLink("https://example.com/news");
        assertEquals(Uri.parse("https://example.com/news"), nextStarted().getData());

        // No store app: only the web page opens.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + "com.obviro.blockpuzzleplus"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(page, new ResolveInfo());
        TestJNI.rateApp();
        assertEquals(page.getData(), nextStarted().getData());
    }

    @Test
    public void shareEndsWithStoreLinkAndTweetOpensComposer() {
        TestJNI.showShareDialog("Score", "I scored 40");
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the game's store page followed by a space and a newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE + "com.obviro.blockpuzzleplus \n"));

        TestJNI.postATweet("Level 3 & up!");
        Uri tweet = nextStarted().getData();
        assertEquals("twitter.com/intent/tweet", tweet.getHost() + tweet.getPath());
        // getQueryParameter decodes the text, so the '&' comes back inside it.
        assertEquals("Level 3 & up!", tweet.getQueryParameter("text"));
    }

    @Test
    public void alertShowsMessageWithOkButton() {
        TestJNI.displayAlert("Saved");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Saved", shadowOf(alert).getMessage());
        assertEquals("OK", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }
}
