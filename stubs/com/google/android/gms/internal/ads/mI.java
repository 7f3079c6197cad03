// Stand-in for a GMS map built by lI.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

public class mI {
    public final LinkedHashMap<?, ?> map;

    public mI(LinkedHashMap<?, ?> map) {
        this.map = map;
    }
}
