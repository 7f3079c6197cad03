// Stand-in for the ads SDK's logger: writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Qd {
    static final String TAG = "Ads";

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void g(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void d() {
        Log.w(TAG, "Failed to build the ad loader.");
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void f(String message) {
        Log.i(TAG, message);
    }
}
