// Stand-in for AndroidX ActivityCompat.requestPermissions.
package compat;

import android.app.Activity;

public final class PermissionHelper {
    /**
     * Calls the platform method directly, which needs API 23, unlike ActivityCompat, which falls
     * back on older releases.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
