// Stand-in for the GMS future callback: failure and success.
package com.google.android.gms.internal.ads;

public interface FA {
    void L(Throwable reason);

    void b(Object result);
}
