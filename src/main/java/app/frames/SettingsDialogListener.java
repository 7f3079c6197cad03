/*
 * Handles a settings prompt's buttons: action 0 dismisses the dialog and opens this app's details
 * page in system settings, and any other action only dismisses it.
 */
package app.frames;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.draladex.photoframes.MainActivity;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final MainActivity activity;

    public SettingsDialogListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                // The package: URI built from this app's name selects its own details screen.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this.activity.getPackageName()));
                intent.addCategory("android.intent.category.DEFAULT");
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the settings screen starts as a new
                // task.
                intent.setFlags(268435456);
                this.activity.startActivity(intent);
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
