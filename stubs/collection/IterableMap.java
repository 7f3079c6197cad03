// Stand-in for AndroidX SafeIterableMap: iterates over a snapshot, so entries may change meanwhile.
package collection;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class IterableMap extends LinkedHashMap<Object, Object> {
    public MapIterator iterator() {
        return new MapIterator(new ArrayList<>(entrySet()).iterator());
    }
}
