// Stand-in for the ads SDK's InterstitialAdLoadCallback.
package interstitial;

import ads.AdLoadError;

public abstract class FullScreenAdLoadCallback {

    public void onAdFailedToLoad(AdLoadError error) {}

    public void onAdLoaded(Object ad) {}
}
