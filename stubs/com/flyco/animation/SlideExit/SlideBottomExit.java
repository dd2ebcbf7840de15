// Stand-in for the FlycoAnimation library (com.flyco.animation): slides the view down and out.
package com.flyco.animation.SlideExit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {

    @Override
    protected Animator create(View view) {
        float dp = view.getResources().getDisplayMetrics().density;
        // The duration is fixed at 300 ms here, while FlycoAnimation lets callers set it through
        // duration().
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, 250 * dp),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0))
                .setDuration(300);
    }
}
