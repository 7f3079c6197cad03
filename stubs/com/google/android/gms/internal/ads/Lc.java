// Stand-in for the GMS remote ad listener: told the error code of a failed load.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Lc {
    void H(int errorCode) throws RemoteException;
}
