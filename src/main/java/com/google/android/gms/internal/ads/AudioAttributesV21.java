/*
 * Builds one AudioAttributes in the constructor: content type 0, flags 0 and usage 1, plus a call
 * through bu when Qx.a is at least 29 and through pA when it is at least 32.
 */
package com.google.android.gms.internal.ads;

public final class AudioAttributesV21 {
    public final android.media.AudioAttributes a;

    public AudioAttributesV21() {
        android.media.AudioAttributes.Builder builder = new android.media.AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
        if (Qx.a >= 29) {
            bu.a(builder, 1);
        }
        if (Qx.a >= 32) {
            pA.a(builder, 0);
        }
        this.a = builder.build();
    }
}
