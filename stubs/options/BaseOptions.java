// Stand-in for Glide's BaseRequestOptions: keeps the cache strategy and signature (they do not change the picture).
package options;

public class BaseOptions {
    public Object cacheStrategy;
    public Object signature;

    public BaseOptions withCacheStrategy(Object cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }

    public BaseOptions withSignature(Object signature) {
        this.signature = signature;
        return this;
    }
}
