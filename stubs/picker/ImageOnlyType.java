// Stand-in for AndroidX PickVisualMedia.ImageOnly: the picker shows images only.
package picker;

public final class ImageOnlyType {
    public static final ImageOnlyType INSTANCE = new ImageOnlyType();

    private ImageOnlyType() {
    }
}
