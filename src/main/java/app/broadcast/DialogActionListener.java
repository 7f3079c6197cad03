/*
 * Listens for clicks on a dialog's buttons and acts on the action code it was built with; the
 * button index is ignored, and only action 3 dismisses the dialog.
 */
package app.broadcast;

import android.content.DialogInterface;

import app.frames.AdBaseActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AdBaseActivity activity;

    public DialogActionListener(int action, AdBaseActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // 3 is the rationale dialog's "Cancel".
        if (action == 3) {
            dialogInterface.dismiss();
        }
    }
}
