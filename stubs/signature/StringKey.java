// Stand-in for Glide's ObjectKey: a cache key made of a string.
package signature;

import cachekey.CacheKey;

/**
 * No equals here; Glide's ObjectKey compares the wrapped object.
 */
public class StringKey implements CacheKey {
    public final String value;

    public StringKey(String value) {
        this.value = value;
    }
}
