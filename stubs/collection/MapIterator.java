// Stand-in for AndroidX SafeIterableMap's iterator.
package collection;

import java.util.Iterator;

public class MapIterator {
    private final Iterator<?> entries;

    public MapIterator(Iterator<?> entries) {
        this.entries = entries;
    }

    public boolean hasNext() {
        return entries.hasNext();
    }

    public Object next() {
        return entries.next();
    }
}
