// Stand-in for the ads SDK's InterstitialAd.load: answers at once with a stand-in ad.
package interstitial;

import android.content.Context;

import ads.AdRequest;
import com.google.android.gms.internal.ads.M9;

public final class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, FullScreenAdLoadCallback callback) {
        callback.onAdLoaded(new M9());
    }
}
