// Stand-in for AndroidX PickVisualMediaRequest.Builder: holds the media type the caller sets.
package media;

import picker.ImageOnlyType;

public class MediaRequestBuilder {
    public final int maxItems;
    public ImageOnlyType mediaType = ImageOnlyType.INSTANCE;

    public MediaRequestBuilder(int maxItems) {
        this.maxItems = maxItems;
    }
}
