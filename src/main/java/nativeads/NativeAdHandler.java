package nativeads;

import ads.NativeAd;

import com.draladex.photoframes.MainActivity;

/**
 * Receives MainActivity's native ad and keeps it; no screen shows native ads.
 */
public final class NativeAdHandler {

    public final MainActivity activity;
    public NativeAd nativeAd;

    public NativeAdHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onNativeAdLoaded(NativeAd ad) {
        // An ad that arrives after the screen has gone is released at once.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            ad.destroy();
            return;
        }
        // Only one ad is held. The previous one is destroyed before it is replaced.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = ad;
    }
}
