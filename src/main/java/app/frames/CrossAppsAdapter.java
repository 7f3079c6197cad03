package app.frames;

import recycler.ItemAdapter;

import android.content.Context;

import com.draladex.photoframes.R;

import java.util.List;

/**
 * List adapter for cross-promotion apps; the context must also implement CrossPromoHost.
 */
public final class CrossAppsAdapter extends ItemAdapter {

    public final CrossPromoHost activity;
    public final int layoutId = R.layout.layout_cross_app;

    public final Context context;
    public final List models;

    public CrossAppsAdapter(List list, Context context) {
        this.models = list;
        this.context = context;
        this.activity = (CrossPromoHost) context;
    }

    @Override
    public final int getItemCount() {
        List list = this.models;
        // A null list shows as empty instead of throwing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
