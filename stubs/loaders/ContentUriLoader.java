// Stand-in for Glide UriLoader: URIs become resolver fetchers.
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public class ContentUriLoader implements Loader {
    private final UriFetcherFactory factory;

    public ContentUriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public DataFetcher fetcherFor(Uri uri) {
        // Any scheme is taken; Glide's UriLoader takes only file, content and android.resource.
        return factory.createDataFetcher(uri);
    }
}
