// Stand-in for the FlycoAnimation library (com.flyco.animation): drops the view in from the top with a small bounce.
package com.flyco.animation.BounceEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {

    @Override
    protected Animator create(View view) {
        float dp = view.getResources().getDisplayMetrics().density;
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -250 * dp, 30 * dp, -10 * dp, 0),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1, 1, 1))
                .setDuration(600);
    }
}
