// Stand-in for the ads SDK's holder of the client configuration.
package com.google.android.gms.internal.ads;

public final class Nd {
    public static Cx b = new Cx();
}
