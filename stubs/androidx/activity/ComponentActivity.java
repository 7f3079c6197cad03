// Stand-in for AndroidX ComponentActivity: the activity-result registry, its request counter and the back-press accessor.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class ComponentActivity extends Activity {
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();

    public static void performBackPressed(ComponentActivity activity) {
        if (activity.getFragmentManager().isStateSaved()) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        activity.activityBackPressed();
    }

    private void activityBackPressed() {
        // Calls Activity.onBackPressed directly, whereas AndroidX ComponentActivity first offers
        // the press to its OnBackPressedDispatcher callbacks.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
