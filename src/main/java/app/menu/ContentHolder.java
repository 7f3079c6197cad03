// Stands in for AndroidX InputContentInfoCompat's base implementation (before API 25): the content and link URIs.
package app.menu;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentHolder {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    /**
     * Only the two URIs and the description are kept. Version and flags do not affect the object.
     */
    public ContentHolder(Uri contentUri, ClipDescription description, Uri linkUri, int version, int flags) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
