// Stand-in for a GMS ad-config holder read by Il.
package com.google.android.gms.internal.ads;

public class Lu {
    public wr V;
    public boolean T;
    public boolean K;
    public boolean J;
}
