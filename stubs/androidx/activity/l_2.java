// Stand-in for AndroidX ComponentActivity: the activity-result registry, its request counter and the back-press accessor.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class l_2 extends Activity {
    public final ActivityResultRegistry r_3 = new ActivityResultRegistry(this);
    public final AtomicInteger q = new AtomicInteger();

    public static void j(l_2 activity) {
        if (activity.getFragmentManager().isStateSaved()) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        activity.activityBackPressed();
    }

    private void activityBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!r_3.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
