// Stand-in for Glide's Key: a cache key.
package cachekey;

public interface CacheKey {
}
