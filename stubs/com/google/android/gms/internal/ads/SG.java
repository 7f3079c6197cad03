// Stand-in for a GMS map builder base: entries are kept in insertion order in h.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public class SG {
    protected final Map<Object, Object> h;

    public SG(int expectedSize) {
        h = new LinkedHashMap<>(Math.max(expectedSize, 1));
    }
}
