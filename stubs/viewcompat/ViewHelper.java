// Stand-in for AndroidX ViewCompat.requestApplyInsets.
package viewcompat;

import android.view.View;

public final class ViewHelper {
    public static void requestApplyInsets(View view) {
        // Needs API 20, where ViewCompat falls back to requestFitSystemWindows.
        view.requestApplyInsets();
    }
}
