// Stand-in for AndroidX PickVisualMediaRequest: which media the picker offers.
package androidx.activity.result;

import picker.ImageOnlyType;

public class l_2 {
    public ImageOnlyType a_2 = ImageOnlyType.INSTANCE;
}
