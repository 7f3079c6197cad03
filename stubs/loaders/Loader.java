// Stand-in for Glide ModelLoader: gives a fetcher for a URI it handles, or null.
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface Loader {
    DataFetcher fetcherFor(Uri uri);
}
