/*
 * Receives a loaded image as a Bitmap and routes it by mode. Mode 0 stores it in the shared static
 * source image of FramesAttachActivity; any other mode puts it on a FullImageActivity's field and
 * image view.
 */
package app.frames;

import android.graphics.Bitmap;

import com.draladex.photoframes.FramesAttachActivity;
import com.draladex.photoframes.FullImageActivity;

public final class BitmapCallback extends targets.ResourceTarget {

    public final int mode;

    public final AdBaseActivity activity;

    public BitmapCallback(AdBaseActivity adBaseActivity, int mode) {
        this.mode = mode;
        this.activity = adBaseActivity;
    }

    @Override
    public final void onResourceReady(Object resource) {
        AdBaseActivity adBaseActivity = this.activity;
        int mode = this.mode;
        Bitmap bitmap = (Bitmap) resource;
        switch (mode) {
            case 0:
                FramesAttachActivity.sourceImage = bitmap;
                break;
            default:
                // Any non-zero mode requires the held activity to be a FullImageActivity, or this
                // cast throws ClassCastException.
                FullImageActivity fullImageActivity = (FullImageActivity) adBaseActivity;
                fullImageActivity.bitmap = bitmap;
                fullImageActivity.imageView.setImageBitmap(bitmap);
                break;
        }
    }
}
