// Stand-in for Glide AssetUriLoader: file:///android_asset/ URIs become asset fetchers.
package loaders;

import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public class AssetLoader implements Loader {
    private static final String PREFIX = "file:///android_asset/";
    private final AssetManager assets;
    private final AssetFetcherFactory factory;

    public AssetLoader(AssetManager assets, AssetFetcherFactory factory) {
        this.assets = assets;
        this.factory = factory;
    }

    @Override
    public DataFetcher fetcherFor(Uri uri) {
        String s = uri.toString();
        // Gives a bare fetcher, or null, where Glide returns LoadData keyed by the URI.
        return s.startsWith(PREFIX) ? factory.createAssetFetcher(assets, s.substring(PREFIX.length())) : null;
    }
}
