// Stand-in for Glide's RequestOptions.
package options;

public class ImageOptions extends BaseOptions {
    public ImageOptions seal() {
        return this;
    }
}
