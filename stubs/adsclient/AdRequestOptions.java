// Stand-in for GMS AdRequest builder state: test device ids and network extras.
package adsclient;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class AdRequestOptions {
    public final Set<String> testDeviceIds = new HashSet<>();
    public final Bundle networkExtras = new Bundle();
}
