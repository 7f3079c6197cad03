/*
 * Subclass of SG whose no-argument constructor passes 1; j1 and k1 wrap the inherited field h,
 * cast to LinkedHashMap, in a new mI or nI.
 */
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

public final class lI extends SG {
    public lI() {
        super(1);
    }

    public final mI j1() {
        return new mI((LinkedHashMap) this.h);
    }

    public final nI k1() {
        return new nI((LinkedHashMap) this.h);
    }

    public lI(int i) {
        super(i);
    }
}
