/*
 * Lists saved image files; each row shows a Glide-loaded thumbnail with share, delete and
 * wallpaper buttons that act on that row's file.
 */
package app.frames;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.draladex.photoframes.R;

import java.io.File;
import java.util.ArrayList;

public final class ImageListAdapter extends ArrayAdapter<File> {

    /**
     * This is the same list given to the superclass, so removing an item here changes what the
     * ArrayAdapter reports once notifyDataSetChanged is called.
     */
    public final ArrayList files;

    public final Context context;

    public ImageListAdapter(Context context, ArrayList<File> arrayList) {
        super(context, R.layout.list_gallery_item, arrayList);
        this.files = arrayList;
        this.context = context;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ImageViewHolder imageViewHolder;
        Context context = this.context;
        // A new row is inflated and its views cached in a holder stored as the tag; a recycled row
        // reuses that holder instead of looking the views up again.
        if (view == null) {
            view = View.inflate(context, R.layout.list_gallery_item, null);
            imageViewHolder = new ImageViewHolder();
            imageViewHolder.image = view.findViewById(R.id.image);
            imageViewHolder.deleteButton = view.findViewById(R.id.deleteButton);
            imageViewHolder.shareButton = view.findViewById(R.id.shareButton);
            imageViewHolder.wallpaperButton = view.findViewById(R.id.wallpaperButton);
            view.setTag(imageViewHolder);
        } else {
            imageViewHolder = (ImageViewHolder) view.getTag();
        }
        RequestManager requestManager = Glide.getRetriever(context).get(context);
        File file = (File) this.files.get(position);
        new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(file).into(imageViewHolder.image);
        // Listeners are replaced on every bind, so a recycled row's buttons act on the current
        // position rather than the one the row was first built for.
        imageViewHolder.shareButton.setOnClickListener(new ImageActionClickListener(this, position, 0));
        imageViewHolder.deleteButton.setOnClickListener(new ImageActionClickListener(this, position, 1));
        imageViewHolder.wallpaperButton.setOnClickListener(new ImageActionClickListener(this, position, 2));
        return view;
    }
}
