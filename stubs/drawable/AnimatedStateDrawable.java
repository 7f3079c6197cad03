// Stand-in for AppCompat's animated state drawable: restarting re-shows it from its first frame.
package drawable;

import android.graphics.drawable.ColorDrawable;

public class AnimatedStateDrawable extends ColorDrawable {
    public void restart(boolean visible) {
        setVisible(visible, true);
    }
}
