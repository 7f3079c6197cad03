// Stand-in for the ads SDK's AdSize: a banner's width and height in dp.
package ads;

public final class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);
    public static final BannerSize PRESET = new BannerSize(-1, -2);
    public static final BannerSize INVALID = new BannerSize(0, 0);

    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
