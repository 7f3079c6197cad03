// Stand-in for AndroidX RecyclerView.ViewHolder: a row view and the item position it shows.
package recycler;

import android.view.View;

public abstract class ItemHolder {
    public final View itemView;
    public int position = -1;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    public int getItemPosition() {
        return position;
    }
}
