// Stand-in for the ads SDK's AdListener: the app overrides the callbacks it needs.
package ads;

import android.os.RemoteException;

public abstract class AdEventListener {

    public void onAdFailedToLoad(AdLoadError error) {}

    public void onAdLoaded() {}

    public void onLoadFailed(int code) throws RemoteException {
        onAdFailedToLoad(new AdLoadError(code, "Ad failed to load"));
    }
}
