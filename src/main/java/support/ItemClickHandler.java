package support;

import android.view.View;
import android.widget.AdapterView;

import androidx.activity.f_2;

import com.draladex.photoframes.FramesAttachActivity;

import effects.EffectLoader;

/**
 * Mode 1: an effect picked in the effects dialog becomes the preview.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {

    public final int mode;

    public final f_2 runnable;

    public ItemClickHandler(int mode, f_2 runnable) {
        this.mode = mode;
        this.runnable = runnable;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FramesAttachActivity activity = (FramesAttachActivity) ((f_2) runnable.i).i;
        activity.bitmapP = activity.bitmapArray[position];
        activity.runOnUiThread(new f_2(18, new EffectLoader(activity)));
    }
}
