// Stand-in for the ads SDK's loaded interstitial: showing it reports shown, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import interstitial.FullScreenAd;
import remote.ContentCallbackProxy;
import remote.RemoteAdController;

public final class M9 extends FullScreenAd {
    public ContentCallbackProxy contentCallback;
    public RemoteAdController c = callback -> contentCallback = callback;

    @Override
    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.callback.onShown();
            contentCallback.callback.onDismissed();
        }
    }
}
