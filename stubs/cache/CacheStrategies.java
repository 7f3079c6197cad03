// Stand-in for Glide's DiskCacheStrategy: only the default strategy is used.
package cache;

public final class CacheStrategies {
    public static final CacheStrategies DEFAULT = new CacheStrategies();

    private CacheStrategies() {
    }
}
