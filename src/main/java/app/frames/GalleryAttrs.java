/*
 * Holds the one-attribute list that GalleryAdapter reads through obtainStyledAttributes.
 */
package app.frames;

public abstract class GalleryAttrs {
    public static final int[] galleryAttrs = {android.R.attr.galleryItemBackground};
}
