/*
 * Receives the result of an interstitial load for the held activity. A failure clears the stored
 * ad; a success stores it and registers an AdLoadCallback for its show and dismiss events.
 */
package app.frames;

import ads.AdLoadError;

import remote.RemoteAdController;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.M9;
import com.google.android.gms.internal.ads.Qd;

import interstitial.FullScreenAd;
import interstitial.FullScreenAdLoadCallback;

public final class InterstitialCallback extends FullScreenAdLoadCallback {

    public final AdBaseActivity activity;

    public InterstitialCallback(AdBaseActivity adBaseActivity) {
        this.activity = adBaseActivity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        this.activity.interstitialAd = (FullScreenAd) obj;
        M9 m9 = (M9) this.activity.interstitialAd;
        AdLoadCallback adLoadCallback = new AdLoadCallback(this);
        try {
            RemoteAdController controller = m9.c;
            // With no controller, the content callback is never registered, so AdLoadCallback does
            // not run for this ad.
            if (controller != null) {
                controller.setContentCallback(new remote.ContentCallbackProxy(adLoadCallback));
            }
        } catch (RemoteException e) {
            // The RemoteException is caught, so a failed registration does not escape the load
            // callback.
            Qd.h("#007 Could not call remote method.", e);
        }
    }
}
