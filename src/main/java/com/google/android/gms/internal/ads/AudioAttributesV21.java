package com.google.android.gms.internal.ads;

import android.media.AudioAttributes;
import android.os.Build;

public final class AudioAttributesV21 {
    public final AudioAttributes audioAttributes;

    public AudioAttributesV21() {
        // The API-gated calls below run only on newer platform levels.
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA);
        if (Qx.a >= Build.VERSION_CODES.Q) {
            bu.a(builder, AudioAttributes.ALLOW_CAPTURE_BY_ALL);
        }
        if (Qx.a >= Build.VERSION_CODES.S_V2) {
            pA.a(builder, AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
        }
        this.audioAttributes = builder.build();
    }
}
