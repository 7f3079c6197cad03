// Stand-in for the ads SDK's native ad options (none are set).
package com.google.android.gms.internal.ads;

public final class ua {
}
