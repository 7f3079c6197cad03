/*
 * Writes the position selected in the frame chooser into GalleryImagesActivity's static
 * selectedFrameIndex, which ClickDispatcher mode 5 hands to the editor; when the selection clears
 * nothing changes, so the last index stays.
 */
package handlers;

import android.view.View;
import android.widget.AdapterView;

import com.draladex.photoframes.GalleryImagesActivity;

/**
 * Mode 3: keeps the frame selected in the frame chooser.
 */
public final class SelectionDispatcher implements AdapterView.OnItemSelectedListener {

    public final int mode;

    public final GalleryImagesActivity activity;

    public SelectionDispatcher(int mode, GalleryImagesActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        GalleryImagesActivity.selectedFrameIndex = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
