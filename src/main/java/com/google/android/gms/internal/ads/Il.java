package com.google.android.gms.internal.ads;

public class Il {
    /**
     * Every getter below reads straight through to this object, so it must be non-null before any
     * call.
     */
    public final Lu config;

    public wr a() {
        return this.config.V;
    }

    public String b() {
        return "";
    }

    public boolean c() {
        return this.config.T;
    }

    public boolean d() {
        return this.config.K;
    }

    public boolean e() {
        return this.config.J;
    }

    public boolean f() {
        return false;
    }

    public Il(Lu config) {
        this.config = config;
    }
}
