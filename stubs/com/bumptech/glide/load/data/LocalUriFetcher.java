// Stand-in for Glide LocalUriFetcher: opens a URI through a ContentResolver.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class LocalUriFetcher implements DataFetcher {
    private final ContentResolver resolver;
    private final Uri uri;

    public LocalUriFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public InputStream open() throws FileNotFoundException {
        // Every URI goes to openInputStream, whereas Glide opens contact-photo URIs through
        // ContactsContract instead.
        InputStream in = resolver.openInputStream(uri);
        if (in == null) throw new FileNotFoundException("No stream for " + uri);
        return in;
    }
}
