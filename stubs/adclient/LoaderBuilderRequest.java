// Stand-in for the ads SDK's builder request: the built loader hands a stand-in native ad to its listeners.
package adclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.NativeAd;
import com.google.android.gms.internal.ads.W8;
import com.google.android.gms.internal.ads.ua;

public final class LoaderBuilderRequest {
    public LoaderBuilderRequest(ClientFactory factory, Context context, String adUnitId, ua options) {
    }

    public Object create(Context context, boolean unused) {
        return new LoaderBuilderClient() {
            W8 nativeListener;
            AdListenerAdapter adListener;

            @Override
            public void addNativeAdListener(W8 listener) {
                nativeListener = listener;
            }

            @Override
            public void attachAdListener(AdListenerAdapter adapter) {
                adListener = adapter;
            }

            @Override
            public LoaderClient buildLoader() {
                // Answers on the main thread, like a real load would.
                return request -> new Handler(Looper.getMainLooper()).post(() -> {
                    if (nativeListener != null) {
                        nativeListener.onNativeAdLoaded(new NativeAd());
                    }
                    if (adListener != null) {
                        adListener.listener.onAdLoaded();
                    }
                });
            }
        };
    }
}
