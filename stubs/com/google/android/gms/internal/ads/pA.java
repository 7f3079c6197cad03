// Stand-in for the GMS API 32 audio helper: sets the spatialization behavior.
package com.google.android.gms.internal.ads;

import android.media.AudioAttributes;

public final class pA {
    public static void a(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
