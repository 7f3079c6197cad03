// Stand-in for the ads SDK's AdView: the banner view the app creates.
package ads;

import android.content.Context;

public final class BannerView extends U0.i_2 {

    public BannerView(Context context) {
        super(context);
    }
}
