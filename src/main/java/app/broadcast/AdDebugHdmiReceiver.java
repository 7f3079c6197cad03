/*
 * A broadcast receiver whose branch is fixed by which constructor built it: mode 0 clears two
 * shared flags under a lock, logs, then reloads; any other mode maps the HDMI audio plug extra
 * onto a shared field.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.Qd;
import com.google.android.gms.internal.ads.Zu;

public final class AdDebugHdmiReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                // Both flags are cleared under one lock so they change together; reload runs after
                // the lock is released.
                synchronized (Pd.b) {
                    Pd.c = false;
                    Pd.d = false;
                    Qd.f("Ad debug logging enablement is out of date.");
                }
                Pd.reload(context);
                return;
            default:
                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
                    // A missing extra yields -1, which, like any value besides 0 or 1, leaves Zu.h
                    // unchanged; state 1 sets 2.
                    int state = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (state == 0) {
                        Zu.h = 1;
                    } else if (state == 1) {
                        Zu.h = 2;
                    }
                }
                return;
        }
    }

    // 0: ad debug logging settings changed, 1: HDMI audio plug state changed
    public final int mode;
    /**
     * The argument is unused; choosing this overload is what selects mode 0.
     */
    public AdDebugHdmiReceiver(int ignored) {
        mode = 0;
    }
    public AdDebugHdmiReceiver() {
        mode = 1;
    }
}
