// Stand-in for AndroidX ViewPropertyAnimatorListenerAdapter (as an Animator listener), merged with the GMS ping helper I.
package com.bumptech.glide;

import android.animation.Animator;
import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class d_2 implements Animator.AnimatorListener {
    public void c() {
    }

    public void a() {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        c();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        a();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    // Adds one event to the reporter (a List of Maps): the request info, then the action, then the pairs.
    @SuppressWarnings("unchecked")
    public static void I(Object reporter, Object requestInfo, String action, Pair... params) {
        Map<String, Object> event = new LinkedHashMap<>((Map<String, Object>) requestInfo);
        event.put("action", action);
        for (Pair p : params) {
            event.put((String) p.first, p.second);
        }
        ((List<Map<String, Object>>) reporter).add(event);
    }
}
