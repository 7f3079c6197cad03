/*
 * Handles the three main-menu buttons (camera, image picker and saved images), chosen by action
 * code. Each first checks permissions through the activity; when they are missing, it shows the
 * rationale with a request code unique to that button instead of acting.
 */
package app.frames;

import android.content.Intent;
import android.view.View;

import com.draladex.photoframes.MainActivity;
import com.draladex.photoframes.SavedImagesActivity;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int action;

    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                if (!mainActivity.hasPermissions(mainActivity)) {
                    // The codes 456, 123 and 789 differ per button, so each request can be told
                    // apart by its code.
                    mainActivity.showPermissionRationale(456);
                    break;
                } else {
                    mainActivity.launchCamera();
                    break;
                }
            case 1:
                if (!mainActivity.hasPermissions(mainActivity)) {
                    mainActivity.showPermissionRationale(123);
                    break;
                } else {
                    mainActivity.pickImage();
                    break;
                }
            default:
                if (!mainActivity.hasPermissions(mainActivity)) {
                    mainActivity.showPermissionRationale(789);
                    break;
                } else {
                    // Any action other than 0 and 1 opens SavedImagesActivity.
                    mainActivity.startActivity(new Intent(mainActivity, SavedImagesActivity.class));
                    break;
                }
        }
    }
}
