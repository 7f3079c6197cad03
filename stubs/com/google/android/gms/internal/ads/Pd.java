// Stand-in for the ads SDK's debug-logging flags and their lock.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class Pd {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;

    // Re-reads the ad debug state after AdDebugHdmiReceiver cleared it.
    public static void reload(Context context) {
        synchronized (b) {
            d = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            c = true;
        }
    }
}
