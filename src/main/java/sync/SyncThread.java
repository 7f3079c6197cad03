/*
 * Downloads the cross-promotion JSON on a background thread and caches it in the app's preferences
 * together with the sync time; only the activity's application context is kept, so the running
 * thread does not keep the activity alive.
 */
package sync;

import com.draladex.photoframes.MainActivity;
import com.draladex.photoframes.R;
import app.frames.PreferencesHelper;

import android.content.Context;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class SyncThread extends Thread {
    public final Context context;

    public SyncThread(MainActivity activity) {
        this.context = activity.getApplicationContext();
    }

    @Override
    public void run() {
        try {
            // Ten-second connect and read timeouts bound the wait, and an error status (400 or
            // above) makes getInputStream throw into the catch.
            HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.cross_promo_url)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
            // commit finishes writing before returning, so the JSON is stored before the sync time
            // is recorded with apply.
            context.getSharedPreferences(PreferencesHelper.PREFS, Context.MODE_PRIVATE).edit().putString(PreferencesHelper.CROSS_PROMO_JSON, body).commit();
            PreferencesHelper.putLong(context, "prev_sync_time", System.currentTimeMillis());
        } catch (Exception e) {
            // Nothing is stored, so the next start tries again.
            e.printStackTrace();
        }
    }
}
