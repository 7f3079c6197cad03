// Stand-in for AndroidX ListViewCompat.scrollListBy.
package scroll;

import android.widget.ListView;

public final class ListScrolling {
    /**
     * Needs API 19; ListViewCompat also handles older APIs.
     */
    public static void scrollBy(ListView list, int y) {
        list.scrollListBy(y);
    }
}
