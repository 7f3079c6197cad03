// Stand-in for AndroidX GridLayoutManager: accepted by RecyclerView, which stacks its rows in one column.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
    }
}
