// Stand-in for AndroidX ContextCompat.checkSelfPermission.
package s;

import android.content.Context;

public final class f_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
