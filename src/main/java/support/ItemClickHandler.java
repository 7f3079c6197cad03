/*
 * Makes an effect picked in the effects dialog the editor's preview: the editor is reached by
 * casting through two nested TaskRunnables, its preview becomes the bitmapArray entry at the
 * picked position, and task 18 with an EffectLoader is posted to the UI thread.
 */
package support;

import android.view.View;
import android.widget.AdapterView;

import androidx.activity.TaskRunnable;

import com.draladex.photoframes.FramesAttachActivity;

import effects.EffectLoader;

/**
 * Mode 1: an effect picked in the effects dialog becomes the preview.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {

    public final int mode;

    public final TaskRunnable runnable;

    public ItemClickHandler(int mode, TaskRunnable runnable) {
        this.mode = mode;
        this.runnable = runnable;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FramesAttachActivity activity = (FramesAttachActivity) ((TaskRunnable) runnable.i).i;
        // The position indexes bitmapArray directly, so the dialog's items must match its entries
        // one for one.
        activity.previewBitmap = activity.bitmapArray[position];
        activity.runOnUiThread(new TaskRunnable(18, new EffectLoader(activity)));
    }
}
