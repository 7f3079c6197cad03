// Stand-in for AndroidX LiveData: postValue hands the latest pending value to the main thread once (TaskRunnable case 5).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.TaskRunnable;

public class z_2 {
    public static final Object k = new Object();
    public final Object a_2 = new Object();
    public volatile Object f = k;
    public Object value = k;
    public int version;

    public void postValue(Object v) {
        boolean post;
        synchronized (a_2) {
            post = f == k;
            f = v;
        }
        if (post) new Handler(Looper.getMainLooper()).post(new TaskRunnable(5, this));
    }

    public void e(Object v) {
        value = v;
        version++;
    }
}
