/*
 * Reads and writes the app's private preferences file (mode 0 is MODE_PRIVATE): the cached
 * cross-promotion JSON and long values under any key.
 */
package app.frames;

import android.content.Context;

public final class PreferencesHelper {
    public static final String PREFS = "nagole_preferences";
    public static final String CROSS_PROMO_JSON = "cross_promo_json";

    // The stored cross-promotion JSON, or null before the first sync.
    public static String crossPromoJson(Context context) {
        return context.getSharedPreferences(PREFS, 0).getString(CROSS_PROMO_JSON, null);
    }

    /**
     * apply writes asynchronously, so a later read sees the value at once while the disk write may
     * still be pending.
     */
    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(PREFS, 0).edit().putLong(key, value).apply();
    }
}
