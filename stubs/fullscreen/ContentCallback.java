// Stand-in for the ads SDK's FullScreenContentCallback.
package fullscreen;

public abstract class ContentCallback {

    public ContentCallback(Object unused) {}

    public void onDismissed() {}

    public void onShown() {}
}
