/*
 * Drives Play sign-in, achievements and leaderboards through TestJNI and Auth. GameSide replaces
 * Auth's native callbacks and records each as text, the tests answer the sign-in screen by hand
 * through the shadow activity, and the achievement and leaderboard screens are checked through the
 * extras of the intents they start.
 */
package com.b.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.cocos2dx.cpp.TestJNI;
import org.cocos2dx.cpp.util.googleplay.Achievement;
import org.cocos2dx.cpp.util.googleplay.Auth;
import org.cocos2dx.cpp.util.googleplay.Leaderboard;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.List;

/** GameSide stands in for the game, recording what Auth reports to it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GooglePlayTest.GameSide.class)
public class GooglePlayTest {
    /**
     * Shadows Auth so its two report methods append to a list instead of calling into native code.
     */
    @Implements(Auth.class)
    public static class GameSide {
        /**
         * Static and so shared by all tests; start clears it.
         */
        static final List<String> reports = new ArrayList<>();

        @Implementation
        protected static void signedInNative(boolean isSuccess, String message) {
            reports.add("in " + isSuccess + " " + message);
        }

        @Implementation
        protected static void signedOutNative(boolean isSuccess, String message) {
            reports.add("out " + isSuccess + " " + message);
        }
    }

    private c activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(c.class).setup().get();
        // Signs out any account left by an earlier test; reports are cleared afterwards so nothing
        // from this step remains.
        GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
        GameSide.reports.clear();
    }

    /** Signs in through TestJNI, the sign-in screen answering with the given result. */
    private void signIn(int resultCode, Intent result) {
        TestJNI.gameServicesSignIn();
        IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // Auth starts the sign-in screen with request code 3000; receiveResult delivers the answer
        // to the activity's onActivityResult, which passes it on to Auth.
        assertEquals(3000, screen.requestCode);
        shadowOf(activity).receiveResult(screen.intent, resultCode, result);
    }

    private void signInAnn() {
        // The id and displayName extras become what Auth.getId and Auth.getDisplayName return.
        signIn(Activity.RESULT_OK, new Intent().putExtra("id", "p1").putExtra("displayName", "Ann"));
    }

    @Test
    public void signInThroughTheScreenThenSignOut() {
        assertFalse(TestJNI.isSignedIn());
        // Before sign-in, unlocking and submitting refuse by returning false, and the display name
        // is empty.
        assertFalse(Achievement.unlock("first"));
        assertFalse(Leaderboard.submit("best", 10));
        assertEquals("", Auth.getDisplayName());
        TestJNI.gameServicesSignOut();
        signIn(Activity.RESULT_CANCELED, null);
        assertFalse(TestJNI.isSignedIn());
        signInAnn();
        assertTrue(TestJNI.isSignedIn());
        assertEquals("Ann", Auth.getDisplayName());
        assertEquals("p1", Auth.getId());
        Auth.signIn();
        TestJNI.gameServicesSignOut();
        assertFalse(TestJNI.isSignedIn());
        // Sign-out while signed out reports "out true"; the cancelled screen reports failure with
        // its message; the accepted screen reports "in true"; the repeat Auth.signIn reports "in
        // true" again without a new screen; and the final sign-out reports "out true".
        assertEquals("[out true , in false Sign-in cancelled, in true , in true , out true ]",
                GameSide.reports.toString());
    }

    @Test
    public void achievementsUnlockAndIncrement() {
        signInAnn();
        TestJNI.unlockAchievement("first");
        TestJNI.incrementAchievement("collector", 2);
        TestJNI.incrementAchievement("collector", 3);
        TestJNI.showAchievements();
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(screen.getBooleanExtra("first.unlocked", false));
        // Increments add up: 2 + 3 = 5 steps.
        assertEquals(5, screen.getIntExtra("collector.steps", 0));
    }

    @Test
    public void leaderboardKeepsTheBestScore() {
        signInAnn();
        TestJNI.submitScore("best", 50);
        TestJNI.submitScore("best", 30);
        TestJNI.showLeaderboard("best");
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("best", screen.getStringExtra("leaderboard"));
        // The lower score 30 does not replace the earlier 50.
        assertEquals(50, screen.getLongExtra("best", 0));
    }
}
