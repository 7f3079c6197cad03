// Stand-in for the GMS platform-level constant (SDK_INT).
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class Qx {
    public static final int a = Build.VERSION.SDK_INT;
}
