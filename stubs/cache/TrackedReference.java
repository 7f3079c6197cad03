// Stand-in for Glide ActiveResources.ResourceWeakReference: a weak reference to an active resource, with its key.
package cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class TrackedReference extends WeakReference<Object> {
    public final Object key;

    public TrackedReference(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }
}
