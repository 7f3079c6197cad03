// Stand-in for the ads SDK's remote wrapper of a FullScreenContentCallback.
package remote;

import fullscreen.ContentCallback;

public final class ContentCallbackProxy {
    public final ContentCallback callback;

    public ContentCallbackProxy(ContentCallback callback) {
        this.callback = callback;
    }
}
