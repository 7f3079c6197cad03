// Stand-in for AndroidX ViewCompat's per-view tag map.
package views;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap<Object, Object> tags = new WeakHashMap<>();
}
