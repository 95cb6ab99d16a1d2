/*
 * A layout that floats hearts on each addFavor(). Each call adds a TextView heart at the bottom
 * centre, animates it up, sideways, larger and fading for DURATION ms, then removes it. Each call
 * is independent, so rapid calls stack many hearts at once.
 */
package com.cydabex.luping.tencent_live.wedget.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 点赞飘心：每次 addFavor 从底部中间飘出一颗随机颜色的心，向上飘并渐隐
 */
public class TCHeartLayout extends RelativeLayout {
    /**
     * One colour is picked at random for each heart.
     */
    private static final int[] COLORS = {0xFFFF4081, 0xFFFF5252, 0xFFFFC107, 0xFF7C4DFF, 0xFF40C4FF, 0xFF69F0AE};
    /**
     * Length in milliseconds shared by all five animators of one heart.
     */
    private static final long DURATION = 2500;
    private final Random mRandom = new Random();

    public TCHeartLayout(Context context) {
        super(context);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCHeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addFavor() {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        heart.setTextColor(COLORS[mRandom.nextInt(COLORS.length)]);
        heart.setShadowLayer(2, 0, 0, Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        heart.setGravity(Gravity.CENTER);
        // The heart is added before its size is known; the animators only move it from its
        // laid-out spot.
        addView(heart, lp);

        // Rises 80% of this layout's height, e.g. 1000 px tall gives 800 px; 600 px is used before
        // the layout has a height.
        float rise = getHeight() > 0 ? getHeight() * 0.8f : 600;
        // nextFloat() is in [0, 1), so the factor is in [-0.5, 0.5); with a 500 px width the drift
        // falls in [-150, 150) px, and 200 px is used before layout.
        float drift = (mRandom.nextFloat() - 0.5f) * (getWidth() > 0 ? getWidth() * 0.6f : 200);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0, -rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(heart, "scaleX", 0.6f, 1.2f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.6f, 1.2f));
        set.setDuration(DURATION);
        // Removing the heart at the end keeps finished hearts from piling up as children.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
