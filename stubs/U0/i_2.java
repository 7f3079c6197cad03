// Stand-in for the ads SDK's BaseAdView: an empty banner that reports loaded without fetching.
package U0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import ads.AdEventListener;
import ads.AdRequest;
import ads.BannerSize;

public abstract class i_2 extends FrameLayout {
    public BannerSize adSize;
    public String adUnitId;
    public AdEventListener listener;
    public boolean paused;
    public boolean destroyed;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, like a real load would. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** Destroy. */
    public void a() {
        destroyed = true;
    }

    /** Pause. */
    public void c() {
        paused = true;
    }

    /** Resume. */
    public void d() {
        paused = false;
    }
}
