// Stand-in for AndroidX ContextCompat.checkSelfPermission.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // ContextCompat instead calls checkPermission with this process's pid and uid.
        return context.checkSelfPermission(permission);
    }
}
