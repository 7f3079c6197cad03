// Stand-in for Glide's RequestManager: the context requests load in and the lifecycle it joins.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.TaskRunnable;

import options.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class RequestManager {
    /** Options for bitmap loads; kept by the request, they do not change the picture. */
    public static final ImageOptions DECODE_TYPE_BITMAP = new ImageOptions().seal();

    public final Glide glide;
    public final Context context;
    public final Lifecycle lifecycle = new Lifecycle();

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lifecycle.addListener(this);
        } else {
            // TaskRunnable case 9 joins the lifecycle on the main thread.
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(9, this));
        }
    }

    public static final class Lifecycle {
        public final List<Object> listeners = new ArrayList<>();

        public void addListener(RequestManager listener) {
            listeners.add(listener);
        }
    }
}
