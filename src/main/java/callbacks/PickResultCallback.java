package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.draladex.photoframes.MainActivity;

public final class PickResultCallback {
    public final MainActivity activity;

    public PickResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // A picked photo takes the same path as an ACTION_PICK result (request code 1); null is a cancelled pick.
    public final void onPicked(Uri uri) {
        if (uri != null) {
            // The URI goes in the intent's data field, as in a picker result.
            activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(uri));
        }
    }
}
