/*
 * Robolectric tests of how MainActivity routes a gallery request through an interstitial ad. With
 * an ad loaded and no recent ad time, a wait dialog shows first, and only after the main looper is
 * advanced does the ad time get stored and GalleryImagesActivity start. With a recent stored time,
 * or with no ad, the gallery starts at once and no dialog appears. Both tests read the ad time
 * straight from shared preferences and check the next started activity through the activity's
 * shadow.
 */
package app.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.draladex.photoframes.GalleryImagesActivity;
import com.draladex.photoframes.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdBaseActivityTest {

    /**
     * Reads the stored last-ad time in milliseconds; 0 means nothing is stored, as after the
     * preferences are cleared.
     */
    private static long adTime(Context context) {
        return context.getSharedPreferences("nagole_preferences", 0).getLong("key_ad_sync_time", 0L);
    }

    private static void assertGalleryStarted(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GalleryImagesActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adShowsAfterWaitDialogThenGalleryOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object ad = activity.interstitialAd;
        assertNotNull(ad);

        activity.runWithAd(1);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        long before = System.currentTimeMillis();
        // Before this, only the dialog is showing and no activity has started; 2500 ms of virtual
        // time lets the delayed step run, after which the dialog is gone and the time is stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(wait.isShowing());
        assertTrue(adTime(activity) >= before);
        assertGalleryStarted(activity);
        // The shown ad is spent; dismissal loaded the next one.
        assertNotSame(ad, activity.interstitialAd);
    }

    @Test
    public void withinSixtySecondsOrWithoutAdGalleryOpensAtOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Storing the current time puts the last ad inside the sixty-second window, so no wait
        // dialog may appear.
        activity.getSharedPreferences("nagole_preferences", 0).edit()
                .putLong("key_ad_sync_time", System.currentTimeMillis()).commit();
        activity.runWithAd(1);
        assertNull(ShadowDialog.getLatestDialog());
        assertGalleryStarted(activity);

        // Clearing the time alone would allow an ad again, so nulling the ad is what makes this
        // second case skip the dialog.
        activity.getSharedPreferences("nagole_preferences", 0).edit().clear().commit();
        activity.interstitialAd = null;
        activity.runWithAd(0);
        assertNull(ShadowDialog.getLatestDialog());
        assertGalleryStarted(activity);
    }
}
