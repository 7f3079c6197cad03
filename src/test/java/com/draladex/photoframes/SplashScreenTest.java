/*
 * Checks SplashScreen as the launcher entry: after three seconds it must start MainActivity and
 * finish, showing its loaded interstitial only when the time stored under "key_ad_sync_time" is
 * old enough. launch first verifies that the manifest routes the launch intent to SplashScreen.
 */
package com.draladex.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private static SplashScreen launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
    }

    private static void assertMainOpened(SplashScreen splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherShowsLoadedAdThenOpensMainScreen() {
        SplashScreen splash = launch();
        // Right after setup the ad is loaded and nothing has started, so the move to MainActivity
        // is timed, not immediate.
        assertNotNull(splash.interstitialAd);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Taken before the wait, so the stored show time must be at least this value.
        long before = System.currentTimeMillis();
        assertMainOpened(splash);
        // The ad was shown (which spends it) and its time stored.
        assertNull(splash.interstitialAd);
        assertTrue(splash.getSharedPreferences("nagole_preferences", 0).getLong("key_ad_sync_time", 0) >= before);
    }

    @Test
    public void adShownUnderAMinuteAgoIsSkipped() {
        // A show time of now is under a minute old, so the ad stays unshown and the stored time is
        // left exactly as written.
        long shownAt = System.currentTimeMillis();
        RuntimeEnvironment.getApplication().getSharedPreferences("nagole_preferences", 0).edit()
                .putLong("key_ad_sync_time", shownAt).commit();
        SplashScreen splash = launch();
        assertMainOpened(splash);
        assertNotNull(splash.interstitialAd);
        assertEquals(shownAt, splash.getSharedPreferences("nagole_preferences", 0).getLong("key_ad_sync_time", 0));
    }
}
