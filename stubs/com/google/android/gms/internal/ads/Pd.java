// Stand-in for the ads SDK's debug-logging flags and their lock.
package com.google.android.gms.internal.ads;

public final class Pd {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}
