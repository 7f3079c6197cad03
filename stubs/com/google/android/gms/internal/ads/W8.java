// Stand-in for the ads SDK's native-ad listener wrapper: passes the loaded ad to the app.
package com.google.android.gms.internal.ads;

import ads.NativeAd;
import nativeads.NativeAdHandler;

public final class W8 {
    public final int kind;
    public final NativeAdHandler handler;

    public W8(int kind, NativeAdHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    public void onNativeAdLoaded(NativeAd ad) {
        handler.onNativeAdLoaded(ad);
    }
}
