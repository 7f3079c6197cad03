// Stand-in for AndroidX ContentInfoCompat.Compat.
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    ContentInfo getContentInfo();

    int getSource();
}
