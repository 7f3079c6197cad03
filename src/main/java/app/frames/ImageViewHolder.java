/*
 * Caches a gallery row's image view and three button views, and is kept in the row's tag.
 */
package app.frames;

import android.widget.ImageView;

public final class ImageViewHolder {
    public ImageView image;
    public ImageView deleteButton;
    public ImageView shareButton;
    public ImageView wallpaperButton;
}
