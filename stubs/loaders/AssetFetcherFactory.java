// Stand-in for Glide AssetUriLoader.AssetFetcherFactory.
package loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface AssetFetcherFactory {
    DataFetcher createAssetFetcher(AssetManager assets, String path);
}
