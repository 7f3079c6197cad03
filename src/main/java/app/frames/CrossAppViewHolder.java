/*
 * Holds one row of the cross-app promotion list, with its title and icon views, and opens that
 * row's app in the store when the row is clicked.
 */
package app.frames;

import recycler.ItemHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draladex.photoframes.MainActivity;
import com.draladex.photoframes.R;
import com.draladex.photoframes.custom.CrossAppsModel;

public final class CrossAppViewHolder extends ItemHolder implements View.OnClickListener {
    public final TextView titleView;
    public final ImageView iconView;

    public final CrossAppsAdapter parentAdapter;


    public CrossAppViewHolder(CrossAppsAdapter crossAppsAdapter, View view) {
        super(view);
        this.parentAdapter = crossAppsAdapter;
        view.setOnClickListener(this);
        this.titleView = view.findViewById(R.id.TitleTextView);
        this.iconView = view.findViewById(R.id.TitleTypeImageView);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's host must be a MainActivity. The model is looked up at click time from the
        // holder's current position, so it matches the row even after rebinding.
        MainActivity mainActivity = (MainActivity) this.parentAdapter.activity;
        mainActivity.openPlayStore(((CrossAppsModel) this.parentAdapter.models.get(getItemPosition())).getCrossPackage());
    }
}
