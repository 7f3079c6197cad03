// Stand-in for the ads SDK's remote interstitial interface.
package remote;

import android.os.RemoteException;

public interface RemoteAdController {

    void setContentCallback(ContentCallbackProxy callback) throws RemoteException;
}
