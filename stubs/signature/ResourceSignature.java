// Stand-in for Glide's AndroidResourceSignature: the night mode and app-version key of a resource load.
package signature;

import cachekey.CacheKey;

/**
 * No equals here, so keys compare by identity, unlike Glide's.
 */
public class ResourceSignature implements CacheKey {
    public final int nightMode;
    public final CacheKey versionKey;

    public ResourceSignature(int nightMode, CacheKey versionKey) {
        this.nightMode = nightMode;
        this.versionKey = versionKey;
    }
}
