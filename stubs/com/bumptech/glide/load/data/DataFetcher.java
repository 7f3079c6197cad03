// Stand-in for Glide DataFetcher: opens the data it was made for.
package com.bumptech.glide.load.data;

import java.io.IOException;
import java.io.InputStream;

public interface DataFetcher {
    InputStream open() throws IOException;
}
