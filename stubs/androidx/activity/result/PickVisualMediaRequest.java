// Stand-in for AndroidX PickVisualMediaRequest: which media the picker offers.
package androidx.activity.result;

import picker.ImageOnlyType;

public class PickVisualMediaRequest {
    public ImageOnlyType mediaType = ImageOnlyType.INSTANCE;
}
