/*
 * Supplies cross-app promotion rows. Each row is inflated from the cross-app layout, wrapped in a
 * CrossAppViewHolder, and bound with the model's name and, when present, its icon loaded through
 * Glide.
 */
package app.frames;

import recycler.ItemAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.draladex.photoframes.R;
import com.draladex.photoframes.custom.CrossAppsModel;

import java.util.List;

public final class CrossAppsAdapter extends ItemAdapter {

    public final CrossPromoHost activity;
    public final int layoutId = R.layout.layout_cross_app;

    public final Context context;
    public final List models;

    public CrossAppsAdapter(List list, Context context) {
        this.models = list;
        this.context = context;
        // The context must implement CrossPromoHost, or construction throws ClassCastException;
        // the holder later casts this same object to MainActivity.
        this.activity = (CrossPromoHost) context;
    }

    @Override
    public final int getItemCount() {
        List list = this.models;
        // A null model list counts as empty, so the list shows no rows instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public recycler.ItemHolder createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new CrossAppViewHolder(this, view);
    }

    @Override
    public void bindHolder(recycler.ItemHolder holder, int position) {
        CrossAppViewHolder row = (CrossAppViewHolder) holder;
        CrossAppsModel model = (CrossAppsModel) models.get(position);
        row.titleView.setText(model.getName());
        // When a model has no icon, no load is started for that row.
        if (model.getIcon() != null) {
            RequestManager requestManager = Glide.getRetriever(context).get(context);
            new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(model.getIcon()).into(row.iconView);
        }
    }
}
