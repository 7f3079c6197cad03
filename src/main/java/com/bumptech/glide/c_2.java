package com.bumptech.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.ads.Pd;

import sync.SyncThread;

public final class c_2 {
    // The one cross-promotion sync of this process; null until MainActivity starts it.
    public static SyncThread e;

    public static boolean q(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Re-reads the ad debug state after AdDebugHdmiReceiver cleared it.
    public static void I(Context context) {
        synchronized (Pd.b) {
            Pd.d = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            Pd.c = true;
        }
    }
}
