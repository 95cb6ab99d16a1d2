/*
 * ViewPager whose touch interception catches the IllegalArgumentException thrown by the superclass
 * during multi-touch, prints it, and lets the event pass to children instead of crashing.
 */
package com.cydabex.luping.mode7_circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图用的 ViewPager：子视图（可缩放的图片）在多点触摸时会让 ViewPager 的拦截抛出
 * IllegalArgumentException（pointerIndex out of range），这里把它吞掉，不拦截这次事件。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false means this event is not taken by the pager.
            return false;
        }
    }
}
