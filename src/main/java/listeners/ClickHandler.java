package listeners;

import android.app.ProgressDialog;
import android.view.View;

import androidx.activity.TaskRunnable;

import com.draladex.photoframes.FramesAttachActivity;

/**
 * Mode 1 saves the framed photo (target is the editor); mode 2 closes the effects dialog (target
 * is the runnable that showed it).
 */
public final class ClickHandler implements View.OnClickListener {

    public final int mode;

    public final Object target;

    public ClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 1) {
            FramesAttachActivity activity = (FramesAttachActivity) target;
            // Non-cancelable, so it stays until code dismisses it.
            activity.progressDialog = ProgressDialog.show(activity, "", "Saving...", true, false);
            // Saving runs on a worker thread. The handler itself is passed, so the task reaches
            // the editor through target.
            new Thread(new TaskRunnable(22, this)).start();
        } else {
            // The case-19 runnable holds the case-20 runnable, which holds the activity.
            ((FramesAttachActivity) ((TaskRunnable) ((TaskRunnable) target).i).i).dialog.dismiss();
        }
    }
}
