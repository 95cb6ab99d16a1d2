/*
 * A layout that pops a heart where a touch goes down. The heart is tilted at random, grows, rises
 * 200 px and fades over 800 ms, and is then removed. The touch itself is not consumed.
 */
package com.cydabex.luping.tencent_live.wedget.livelove;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 点按屏幕时在按下的位置冒出一颗心（放大、上移并消失）；不拦截触摸，点击照常交给下面的控件
 */
public class LoveView extends RelativeLayout {
    private final Random mRandom = new Random();

    public LoveView(Context context) {
        super(context);
    }

    public LoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only ACTION_DOWN shows a heart.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            showLove(event.getX(), event.getY());
        }
        // Returning false leaves the event unconsumed, so this view receives no later events of
        // the same gesture.
        return false;
    }

    private void showLove(float x, float y) {
        final TextView love = new TextView(getContext());
        love.setText("\u2764");
        love.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        love.setTextColor(0xFFFF4081);
        // nextInt(60) gives 0 to 59, so the tilt runs from -30 to 29 degrees.
        love.setRotation(mRandom.nextInt(60) - 30);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(love, lp);
        // The new child has not been laid out and sits at left/top 0, so setX/setY put the touch
        // point straight into the translations.
        love.setX(x);
        love.setY(y);
        AnimatorSet set = new AnimatorSet();
        // translationY starts at y, the value setY(y) just gave it, so the heart rises from the
        // touch point without a jump.
        set.playTogether(
                ObjectAnimator.ofFloat(love, "scaleX", 0.8f, 1.6f),
                ObjectAnimator.ofFloat(love, "scaleY", 0.8f, 1.6f),
                ObjectAnimator.ofFloat(love, "translationY", y, y - 200),
                ObjectAnimator.ofFloat(love, "alpha", 1f, 0f));
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(love);
            }
        });
        set.start();
    }
}
