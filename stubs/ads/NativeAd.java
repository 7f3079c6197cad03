// Stand-in for the ads SDK's NativeAd: an empty ad that can be released.
package ads;

public final class NativeAd {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
