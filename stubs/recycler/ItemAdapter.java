// Stand-in for AndroidX RecyclerView.Adapter: makes and binds one row holder per item.
package recycler;

import android.view.ViewGroup;

public abstract class ItemAdapter {
    public abstract int getItemCount();

    public ItemHolder createHolder(ViewGroup parent) {
        throw new UnsupportedOperationException("createHolder not implemented");
    }

    public void bindHolder(ItemHolder holder, int position) {
    }
}
