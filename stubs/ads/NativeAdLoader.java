// Stand-in for the ads SDK's AdLoader: hands the request to the built loader.
package ads;

import android.content.Context;

import adclient.LoaderClient;

public final class NativeAdLoader {
    public final Context context;
    public final LoaderClient client;

    public NativeAdLoader(Context context, LoaderClient client) {
        this.context = context;
        this.client = client;
    }

    public void load(AdRequest request) {
        client.load(request);
    }
}
