// Stand-in for AndroidX ListViewAutoScrollHelper: scrolls a list while the ramp runs and the list can still move.
package scroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final ScrollRamp ramp = new ScrollRamp();
    public final View view;
    public final ListView scrollTarget;

    public AutoScroller(ListView target) {
        view = target;
        scrollTarget = target;
    }

    public boolean shouldAnimate() {
        int direction = (int) Math.signum(ramp.velocity);
        return direction != 0 && scrollTarget.canScrollList(direction);
    }
}
