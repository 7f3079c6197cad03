// Stand-in for AndroidX ActivityResultLauncher: starts its contract's intent for a result.
package androidx.activity.result;

import android.app.Activity;

import callbacks.PickResultCallback;
import picker.PickMediaContract;

public class ActivityResultLauncher {
    final Activity activity;
    final int requestCode;
    final PickMediaContract contract;
    final PickResultCallback callback;

    ActivityResultLauncher(Activity activity, int requestCode, PickMediaContract contract, PickResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(PickVisualMediaRequest request) {
        // Always starts the activity, whereas AndroidX first lets the contract give a synchronous
        // result without launching.
        activity.startActivityForResult(contract.createIntent(activity, request), requestCode);
    }
}
