// Stand-in for the ads SDK's AdView: the banner view the app creates.
package ads;

import android.content.Context;

public final class BannerView extends BaseAdView {

    public BannerView(Context context) {
        super(context);
    }
}
