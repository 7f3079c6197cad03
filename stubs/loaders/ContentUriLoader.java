// Stand-in for Glide UriLoader: URIs become resolver fetchers.
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public class ContentUriLoader implements Loader {
    private final UriFetcherFactory factory;

    public ContentUriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public e_2 fetcherFor(Uri uri) {
        return factory.createDataFetcher(uri);
    }
}
