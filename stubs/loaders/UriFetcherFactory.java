// Stand-in for Glide UriLoader.LocalUriFetcherFactory.
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherFactory {
    DataFetcher createDataFetcher(Uri uri);
}
