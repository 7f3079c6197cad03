// Stand-in for Glide UriLoader: content, file and resource URIs become resolver fetchers.
package loaders;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

import java.util.Arrays;

public class ContentUriLoader implements Loader {
    private final UriFetcherFactory factory;

    public ContentUriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public e_2 fetcherFor(Uri uri) {
        boolean local = Arrays.asList(ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_FILE,
                ContentResolver.SCHEME_ANDROID_RESOURCE).contains(uri.getScheme());
        return local ? factory.createDataFetcher(uri) : null;
    }
}
