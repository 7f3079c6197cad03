// Stand-in for Glide ActiveResources: weakly held active resources, dropped once collected.
package cache;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceTracker {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Map<Object, TrackedReference> active = new ConcurrentHashMap<>();

    public void cleanupReference(TrackedReference ref) {
        active.remove(ref.key, ref);
    }
}
