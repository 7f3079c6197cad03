// Stand-in for the ads SDK's InterstitialAd: a full-screen ad that can be shown.
package interstitial;

import android.app.Activity;

public abstract class FullScreenAd {

    public abstract void show(Activity activity);
}
