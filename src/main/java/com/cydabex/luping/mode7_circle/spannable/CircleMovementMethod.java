/*
 * Handles touches on a comment TextView and tells taps on a clickable span, such as a nickname,
 * apart from taps elsewhere. On ACTION_DOWN it finds the character under the finger and either
 * highlights the span covering it or tints the whole view, recording which one in isPassToTv.
 * ACTION_UP runs the span's onClick or clears the tint. Any other action except MOVE undoes the
 * highlight. The long-click listener reads isPassToTv() from the same instance that is set on the
 * view, so each view needs its own instance.
 */
package com.cydabex.luping.mode7_circle.spannable;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 评论文字的触摸处理：按在可点击的文字（SpannableClickable）上时，给这段文字加按下的背景色并在抬起时
 * 执行它的点击；按在其它位置时给整行加按下的背景色，并记下 isPassToTv() = true，
 * 这时点击、长按交给 TextView 自己的监听（回复、复制）。
 */
public class CircleMovementMethod extends BaseMovementMethod {

    /**
     * Resource used to put the view's background back after a press.
     */
    private final static int DEFAULT_COLOR_ID = android.R.color.transparent;
    /**
     * 整个TextView的背景色
     */
    private int textViewBgColor;
    /**
     * 点击部分文字时部分文字的背景色
     */
    private int clickableSpanBgClor;

    private BackgroundColorSpan mBgSpan;
    private ClickableSpan[] mClickLinks;
    /**
     * Starts true, so a long press before any touch has been seen goes to the TextView.
     */
    private boolean isPassToTv = true;

    /**
     * Leaves textViewBgColor at 0, a fully transparent colour, so presses off a span show no tint.
     */
    public CircleMovementMethod(int clickableSpanBgClor) {
        this.clickableSpanBgClor = clickableSpanBgClor;
    }

    public CircleMovementMethod(int clickableSpanBgClor, int textViewBgColor) {
        this.textViewBgColor = textViewBgColor;
        this.clickableSpanBgClor = clickableSpanBgClor;
    }

    /**
     * true：这次触摸不在可点击的文字上，应由 TextView 自己处理（回复、复制）
     */
    public boolean isPassToTv() {
        return isPassToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Converts the touch point into layout coordinates by removing the padding and adding
            // the scroll. For example, x 50 with a left padding of 10 and no scroll becomes 40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // The zero-width query returns the spans covering this offset. If several overlap,
            // only mClickLinks[0] is used.
            mClickLinks = buffer.getSpans(off, off, ClickableSpan.class);
            if (mClickLinks.length > 0) {
                // 按在可点击的文字上
                isPassToTv = false;
                Selection.setSelection(buffer,
                        buffer.getSpanStart(mClickLinks[0]),
                        buffer.getSpanEnd(mClickLinks[0]));
                // A new span for each press, kept in mBgSpan so that UP or cancel removes exactly
                // this span.
                mBgSpan = new BackgroundColorSpan(clickableSpanBgClor);
                buffer.setSpan(mBgSpan,
                        buffer.getSpanStart(mClickLinks[0]),
                        buffer.getSpanEnd(mClickLinks[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // 按在普通文字上，交给 TextView 处理
                isPassToTv = true;
                widget.setBackgroundColor(textViewBgColor);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // mClickLinks still holds what this gesture's ACTION_DOWN found.
            if (mClickLinks != null && mClickLinks.length > 0) {
                mClickLinks[0].onClick(widget);
                if (mBgSpan != null) {
                    buffer.removeSpan(mBgSpan);
                }
            } else {
                widget.setBackgroundResource(DEFAULT_COLOR_ID);
            }
            // The selection is cleared in both branches, and mBgSpan is dropped so a later cancel
            // does not try to remove the span a second time.
            Selection.removeSelection(buffer);
            mBgSpan = null;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // 移动时不做处理
        } else {
            // 取消：去掉按下的背景
            if (mBgSpan != null) {
                buffer.removeSpan(mBgSpan);
            }
            // Cancel resets both kinds of feedback, because it does not check which one
            // ACTION_DOWN applied.
            widget.setBackgroundResource(DEFAULT_COLOR_ID);
            Selection.removeSelection(buffer);
            mBgSpan = null;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
