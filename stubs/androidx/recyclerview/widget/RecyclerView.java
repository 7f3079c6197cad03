// Stand-in for AndroidX RecyclerView: shows one row per adapter item, one under another.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import recycler.ItemAdapter;
import recycler.ItemHolder;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Accepted; rows are always stacked vertically. */
    public void setLayoutManager(GridLayoutManager layoutManager) {
    }

    /** Accepted; rows are not animated. */
    public void setItemAnimator(DefaultItemAnimator itemAnimator) {
    }

    /**
     * Binds every row at once; AndroidX binds visible ones.
     */
    public void setAdapter(ItemAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ItemHolder holder = adapter.createHolder(this);
            holder.position = i;
            adapter.bindHolder(holder, i);
            addView(holder.itemView);
        }
    }
}
