/*
 * Starts the launcher activity as the app would, then checks the application class, the package
 * name, the signature protection of the C2D_MESSAGE permission, and that TestJNI.isOnMainThread is
 * true on the main thread and false on another.
 */
package com.b.a;

import static org.junit.Assert.*;

import android.content.pm.PermissionInfo;

import com.obviro.blockpuzzleplus.Manifest;

import org.cocos2dx.cpp.AppApplication;
import org.cocos2dx.cpp.TestJNI;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the manifest's launcher activity; the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Written from the second thread; join makes that write visible to the test thread.
     */
    private boolean otherThreadOnMain = true;

    @Test
    public void launcherStartsAndConfiguresTestJNI() throws Exception {
        // Sends Android log output to standard output so the start can be watched.
        ShadowLog.stream = System.out;
        c activity = Robolectric.buildActivity(c.class).setup().get();
        System.out.println("Started " + activity.getApplication().getClass().getName() + ", resumed "
                + activity.getClass().getName() + " in package " + activity.getPackageName());
        assertTrue(activity.getApplication() instanceof AppApplication);
        assertEquals("com.obviro.blockpuzzleplus", activity.getPackageName());
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, activity.getPackageManager()
                .getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).getProtection());

        assertTrue(TestJNI.isOnMainThread());
        Thread other = new Thread(() -> otherThreadOnMain = TestJNI.isOnMainThread());
        other.start();
        other.join();
        assertFalse(otherThreadOnMain);
    }
}
