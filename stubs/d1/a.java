// Stand-in for the ads SDK's InterstitialAd.load: answers at once with a stand-in ad.
package d1;

import android.content.Context;

import ads.AdRequest;
import com.google.android.gms.internal.ads.M9;
import interstitial.FullScreenAdLoadCallback;

public final class a {

    public static void a(Context context, String adUnitId, AdRequest request, FullScreenAdLoadCallback callback) {
        callback.onAdLoaded(new M9());
    }
}
