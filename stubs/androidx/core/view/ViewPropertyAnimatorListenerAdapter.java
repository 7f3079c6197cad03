// Stand-in for AndroidX ViewPropertyAnimatorListenerAdapter (as an Animator listener): start and end hooks.
package androidx.core.view;

import android.animation.Animator;

public class ViewPropertyAnimatorListenerAdapter implements Animator.AnimatorListener {
    public void onStart() {
    }

    public void onEnd() {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        onStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
