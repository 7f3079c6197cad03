// Stand-in for AndroidX ActivityResultRegistry: gives each registered contract its own request code and routes results back.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import callbacks.PickResultCallback;
import picker.PickMediaContract;

import java.util.HashMap;
import java.util.Map;

public class ActivityResultRegistry {
    // Above the 16-bit range, so the codes never collide with the app's own request codes.
    private static final int FIRST_CODE = 0x10000;

    private final Activity activity;
    private final Map<String, ActivityResultLauncher> byKey = new HashMap<>();
    private final Map<Integer, ActivityResultLauncher> byCode = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ActivityResultLauncher register(String key, Object owner, PickMediaContract contract, PickResultCallback callback) {
        ActivityResultLauncher launcher = byKey.get(key);
        // Codes count up from FIRST_CODE; AndroidX draws random codes at or above it.
        int code = launcher != null ? launcher.requestCode : FIRST_CODE + byKey.size();
        launcher = new ActivityResultLauncher(activity, code, contract, callback);
        byKey.put(key, launcher);
        byCode.put(code, launcher);
        return launcher;
    }

    /** Returns false when the request code was not launched through this registry. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        ActivityResultLauncher launcher = byCode.get(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.callback.onPicked(launcher.contract.parseResult(resultCode, data));
        return true;
    }
}
