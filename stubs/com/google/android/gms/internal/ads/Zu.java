// Stand-in for the ads SDK's request builder and HDMI audio state.
package com.google.android.gms.internal.ads;

import ads.AdRequest;

public final class Zu {
    public static int h;

    public static AdRequest d() {
        return new AdRequest();
    }
}
