// Stand-in for Glide AssetUriLoader.AssetFetcherFactory.
package loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

public interface AssetFetcherFactory {
    e_2 createAssetFetcher(AssetManager assets, String path);
}
