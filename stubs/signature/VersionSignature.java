// Stand-in for Glide's ApplicationVersionSignature: the version key of each package.
package signature;

import cachekey.CacheKey;

import java.util.concurrent.ConcurrentHashMap;

public final class VersionSignature {
    public static final ConcurrentHashMap<String, CacheKey> KEYS_BY_PACKAGE = new ConcurrentHashMap<>();
}
