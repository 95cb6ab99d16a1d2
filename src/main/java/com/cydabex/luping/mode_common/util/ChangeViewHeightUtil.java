/*
 * Animates a view's layout height from one pixel value to another by rewriting its layout params
 * on every animator frame.
 */
package com.cydabex.luping.mode_common.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class ChangeViewHeightUtil {

    public static void changeViewHeightAnimatorStart(final View view, int startHeight, int endHeight) {

        // A null view or a negative height returns without animating; the animator runs with its
        // default duration.
        if (view == null || startHeight < 0 || endHeight < 0) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight,
                endHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }
}
