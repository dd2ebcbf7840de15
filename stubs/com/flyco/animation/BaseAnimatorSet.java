// Stand-in for the FlycoAnimation library (com.flyco.animation): base of the dialog show/dismiss animations.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public abstract class BaseAnimatorSet {

    /** Builds the animator that plays on the view. */
    protected abstract Animator create(View view);

    /** Plays on the view; end (may be null) runs when the animation is over. */
    public void playOn(View view, Runnable end) {
        Animator animator = create(view);
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }
}
