// Stand-in for the ads SDK's client configuration (used as a type only).
package com.google.android.gms.internal.ads;

public final class Cx {
}
