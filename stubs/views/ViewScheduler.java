// Stand-in for AndroidX ViewCompat.postOnAnimation.
package views;

import android.view.View;

public final class ViewScheduler {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
