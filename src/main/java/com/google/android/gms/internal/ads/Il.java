/*
 * Read-only wrapper over a Lu: a, c, d and e return its fields V, T, K and J, while b always
 * returns an empty string and f always returns false.
 */
package com.google.android.gms.internal.ads;

public class Il {
    public final Lu a_2;

    public wr a() {
        return this.a_2.V;
    }

    public String b() {
        return "";
    }

    public boolean c() {
        return this.a_2.T;
    }

    public boolean d() {
        return this.a_2.K;
    }

    public boolean e() {
        return this.a_2.J;
    }

    public boolean f() {
        return false;
    }

    public Il(Lu a_2) {
        this.a_2 = a_2;
    }
}
