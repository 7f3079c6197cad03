// Stand-in for the ads SDK's remote ad-loader builder interface.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.W8;

public interface LoaderBuilderClient {

    void addNativeAdListener(W8 listener) throws RemoteException;

    void attachAdListener(AdListenerAdapter adapter) throws RemoteException;

    LoaderClient buildLoader() throws RemoteException;
}
