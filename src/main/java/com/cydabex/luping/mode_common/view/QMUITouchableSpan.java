/*
 * A ClickableSpan whose drawing depends on a pressed flag that only setPressed changes.
 * updateDrawState reads the flag each time the text is drawn, so a change shows only after the
 * widget redraws. onClick is final and clears the flag first, so subclasses implement onSpanClick
 * instead.
 */
package com.cydabex.luping.mode_common.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的文字片段，按下和未按下时使用不同的文字颜色和背景色，没有下划线。点击时调用 onSpanClick。
 */
public abstract class QMUITouchableSpan extends ClickableSpan {

    private boolean mIsPressed;
    private final int mNormalTextColor;
    private final int mPressedTextColor;
    private final int mNormalBackgroundColor;
    private final int mPressedBackgroundColor;

    public QMUITouchableSpan(int normalTextColor, int pressedTextColor,
                             int normalBackgroundColor, int pressedBackgroundColor) {
        mNormalTextColor = normalTextColor;
        mPressedTextColor = pressedTextColor;
        mNormalBackgroundColor = normalBackgroundColor;
        mPressedBackgroundColor = pressedBackgroundColor;
    }

    public abstract void onSpanClick(View widget);

    @Override
    public final void onClick(View widget) {
        // Clears the flag only while the widget itself reports pressed, then always calls
        // onSpanClick.
        if (widget.isPressed()) {
            setPressed(false);
        }
        onSpanClick(widget);
    }

    public void setPressed(boolean isSelected) {
        mIsPressed = isSelected;
    }

    public boolean isPressed() {
        return mIsPressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mIsPressed ? mPressedTextColor : mNormalTextColor);
        // TextPaint.bgColor fills the background behind the span; a value of 0 draws none.
        ds.bgColor = mIsPressed ? mPressedBackgroundColor : mNormalBackgroundColor;
        ds.setUnderlineText(false);
    }
}
