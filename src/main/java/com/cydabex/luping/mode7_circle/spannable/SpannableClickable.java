/*
 * Base class for clickable text drawn in one fixed colour with no underline. Subclasses supply
 * onClick, and CircleMovementMethod is what passes taps on to it.
 */
package com.cydabex.luping.mode7_circle.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击的文字（昵称等），用给定的颜色显示，不带下划线。点击做什么由子类的 onClick 决定。
 */
public abstract class SpannableClickable extends ClickableSpan {

    private int textColor;

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies ClickableSpan's default link colour and underline first, and the next two
        // lines override both.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
