/*
 * Handles the buttons of the cross-promotion dialog by action code: 0 opens this app's own store
 * page, 1 closes the activity, and any other value only dismisses. The dialog is dismissed in
 * every case.
 */
package app.frames;

import android.view.View;

public final class MainDialogClickListener implements View.OnClickListener {

    public final int action;

    public final AdBaseActivity activity;

    public MainDialogClickListener(AdBaseActivity adBaseActivity, int action) {
        this.action = action;
        this.activity = adBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AdBaseActivity adBaseActivity = this.activity;
        switch (action) {
            case 0:
                // The store page opened belongs to getPackageName, the current app itself, not a
                // promoted one.
                adBaseActivity.openPlayStore(adBaseActivity.getPackageName());
                adBaseActivity.crossPromoDialog.dismiss();
                break;
            case 1:
                adBaseActivity.crossPromoDialog.dismiss();
                adBaseActivity.finish();
                break;
            default:
                adBaseActivity.crossPromoDialog.dismiss();
                break;
        }
    }
}
