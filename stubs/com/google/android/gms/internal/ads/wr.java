// Stand-in for a GMS ad-config value type.
package com.google.android.gms.internal.ads;

public class wr {
}
