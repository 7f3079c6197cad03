// Stand-in for AndroidX LiveData: postValue hands the latest pending value to the main thread once (TaskRunnable case 5).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.TaskRunnable;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public Object value = NOT_SET;
    public int version;

    public void postValue(Object v) {
        boolean post;
        synchronized (dataLock) {
            post = pendingData == NOT_SET;
            pendingData = v;
        }
        if (post) new Handler(Looper.getMainLooper()).post(new TaskRunnable(5, this));
    }

    /**
     * Unlike AndroidX, no thread check or observers.
     */
    public void setValue(Object v) {
        value = v;
        version++;
    }
}
