// Stand-in for the GMS flag keys; y8 enables the signal web view retry and z8 caps its attempts.
package com.google.android.gms.internal.ads;

public final class f7 {
    public static final f7 y8 = new f7(Boolean.TRUE);
    public static final f7 z8 = new f7(3);
    public final Object defaultValue;

    private f7(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
