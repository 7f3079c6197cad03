/*
 * Checks AdDebugHdmiReceiver: built with 0, a received intent sets Pd.c and clears Pd.d; built
 * with no argument, the HDMI audio plug state extra decides the value left in Zu.h.
 */
package app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.Zu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdDebugHdmiReceiverTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void debugModeClearsFlagsAndRefreshes() {
        // The flags start opposite to what the receiver should leave, so both assertions show a
        // change.
        Pd.c = false;
        Pd.d = true;
        new AdDebugHdmiReceiver(0).onReceive(context, new Intent());
        // Refreshed: the state is read again, and the stale flag is gone (the app is not debuggable).
        assertTrue(Pd.c);
        assertFalse(Pd.d);
    }

    private static int afterPlug(String action, Integer state) {
        Intent intent = new Intent(action);
        if (state != null) {
            intent.putExtra("android.media.extra.AUDIO_PLUG_STATE", state);
        }
        // Zu.h is preset to 7, so an unchanged 7 shows the intent was ignored.
        Zu.h = 7;
        new AdDebugHdmiReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        return Zu.h;
    }

    @Test
    public void hdmiPlugStateMapsToAudioState() {
        String plug = "android.media.action.HDMI_AUDIO_PLUG";
        // Plug state 0 gives 1 and 1 gives 2; an unknown state, a missing extra or another action
        // leaves 7.
        assertEquals(1, afterPlug(plug, 0));
        assertEquals(2, afterPlug(plug, 1));
        assertEquals(7, afterPlug(plug, 5));
        assertEquals(7, afterPlug(plug, null));
        assertEquals(7, afterPlug("other", 1));
    }
}
