/*
 * Robolectric tests of MainActivity's cross-promotion flow. On start, the activity syncs an app
 * list into shared preferences on a background thread held in SyncGate.syncThread. On back, it
 * shows a dialog of the stored apps whose rows open store pages. Tests reset that thread field,
 * then either run a local server or seed the stored JSON and a sync time before building the
 * activity.
 */
package com.draladex.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import sync.SyncGate;

import crosspromo.CrossPromoServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class CrossPromoTest {
    /**
     * Two apps, each with the package and the name under crossPromotion.crossApps.
     */
    private static final String TWO_APPS = "{\"crossPromotion\":{\"crossApps\":["
            + "{\"package\":\"com.example.one\",\"name\":\"One\"},{\"package\":\"com.example.two\",\"name\":\"Two\"}]}}";

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Clears any thread left by an earlier test, so a join waits on this test's sync.
        SyncGate.syncThread = null;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("nagole_preferences", 0);
    }

    private MainActivity startWithStored(String json) {
        // A nonzero sync time of 5 is stored with the JSON, so a later reset to 0 can be seen.
        prefs.edit().putString("cross_promo_json", json).putLong("prev_sync_time", 5L).commit();
        SyncGate.syncThread = null;
        // The activity is built fully before back is pressed, which shows the dialog only when the
        // stored data is usable.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        return activity;
    }

    @Test
    public void mainScreenSyncsFromServer() throws Exception {
        Path file = Files.createTempFile("cross_promo", ".json");
        Files.writeString(file, TWO_APPS);
        // The temp file is served on port 8765; the assertion after the join requires the sync to
        // have fetched this exact text.
        CrossPromoServer server = new CrossPromoServer(file, 8765).start();
        try {
            long before = System.currentTimeMillis();
            Robolectric.buildActivity(MainActivity.class).setup();
            // Waits up to 10 s for the background sync before reading preferences.
            SyncGate.syncThread.join(10000);
            assertEquals(TWO_APPS, prefs.getString("cross_promo_json", null));
            assertTrue(prefs.getLong("prev_sync_time", 0) >= before);
        } finally {
            server.stop();
        }
    }

    @Test
    public void backShowsStoredAppsAndRowOpensStore() {
        MainActivity activity = startWithStored(TWO_APPS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup rows = dialog.findViewById(R.id.cross_promo_dialog);
        assertEquals(2, rows.getChildCount());
        assertEquals("One", ((TextView) rows.getChildAt(0).findViewById(R.id.TitleTextView)).getText().toString());
        assertEquals("Two", ((TextView) rows.getChildAt(1).findViewById(R.id.TitleTextView)).getText().toString());

        // Clicking the second row opens the store page for com.example.two and leaves the activity
        // running.
        rows.getChildAt(1).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.two", store.getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backWithoutUsableDataLeavesAndEmptyListResetsSyncTime() throws Exception {
        // Nothing stored: the sync starts, finds no server and stores nothing; back leaves at once.
        MainActivity plain = Robolectric.buildActivity(MainActivity.class).setup().get();
        SyncGate.syncThread.join(10000);
        assertFalse(prefs.contains("cross_promo_json") || prefs.contains("prev_sync_time"));
        plain.onBackPressed();
        assertTrue(plain.isFinishing());

        // Stored text that is not JSON also makes back finish the activity.
        assertTrue(startWithStored("not json").isFinishing());

        // An empty app list sets the stored sync time back to 0.
        startWithStored("{\"crossPromotion\":{\"crossApps\":[]}}");
        assertEquals(0L, prefs.getLong("prev_sync_time", -1));
    }
}
