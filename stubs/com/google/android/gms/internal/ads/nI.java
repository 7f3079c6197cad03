// Stand-in for a GMS map built by lI.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

public class nI {
    public final LinkedHashMap<?, ?> map;

    public nI(LinkedHashMap<?, ?> map) {
        this.map = map;
    }
}
