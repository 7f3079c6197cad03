// Stand-in for Glide AssetPathFetcher: opens one asset.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetPathFetcher implements DataFetcher {
    private final AssetManager assets;
    private final String path;

    public AssetPathFetcher(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
    }

    @Override
    public InputStream open() throws IOException {
        return assets.open(path);
    }
}
