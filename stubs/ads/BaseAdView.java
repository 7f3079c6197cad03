// Stand-in for the ads SDK's BaseAdView: an empty banner that reports loaded without fetching.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    public BannerSize adSize;
    public String adUnitId;
    public AdEventListener listener;
    public boolean paused;
    public boolean destroyed;

    public BaseAdView(Context context) {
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

    public void destroy() {
        destroyed = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
