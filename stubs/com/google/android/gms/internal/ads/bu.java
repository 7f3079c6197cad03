// Stand-in for the GMS API 29 audio helper: sets the allowed capture policy.
package com.google.android.gms.internal.ads;

import android.media.AudioAttributes;

public final class bu {
    public static void a(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
