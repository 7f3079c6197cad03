// Stand-in for Glide's RequestManager: the context requests load in and the lifecycle it joins.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.TaskRunnable;

import options.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    /** Options for bitmap loads; kept by the request, they do not change the picture. */
    public static final ImageOptions r = new ImageOptions().seal();

    public final b_2 h;
    public final Context i;
    public final Lifecycle j = new Lifecycle();

    public m_2(b_2 glide, Context context) {
        this.h = glide;
        this.i = context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            j.f(this);
        } else {
            // TaskRunnable case 9 joins the lifecycle on the main thread.
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(9, this));
        }
    }

    public static final class Lifecycle {
        public final List<Object> listeners = new ArrayList<>();

        public void f(m_2 listener) {
            listeners.add(listener);
        }
    }
}
