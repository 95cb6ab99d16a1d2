/*
 * Draws a TextView's text itself, line by line from the TextView's own Layout, and does not let
 * the superclass draw it. onDraw decides for each line whether to draw it as it is or pass it to
 * drawJustifiedLine. drawJustifiedLine places each character separately, so the gaps stretch the
 * line to the full content width. Until a Layout exists, the normal TextView drawing is used.
 */
package com.cydabex.luping.mode_common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的文字：除段落最后一行外，每行把多出的空白平均分到字与字之间，使行尾对齐。
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // The superclass drawing normally sets the paint colour and drawable state, but it is
        // skipped here, so both are set by hand.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = getText().toString();
        int viewWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float left = getCompoundPaddingLeft();
        float top = getExtendedPaddingTop();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String line = text.substring(lineStart, lineEnd);
            float baseline = top + layout.getLineBaseline(i);
            boolean lastLineOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            String drawLine = line.endsWith("\n") ? line.substring(0, line.length() - 1) : line;
            // Lines with one character are drawn plainly, because drawJustifiedLine divides by the
            // length minus one.
            if (lastLineOfParagraph || drawLine.length() < 2) {
                canvas.drawText(drawLine, left, baseline, paint);
            } else {
                drawJustifiedLine(canvas, paint, drawLine, left, baseline, viewWidth);
            }
        }
    }

    private void drawJustifiedLine(Canvas canvas, Paint paint, String line, float left, float baseline, float width) {
        float lineWidth = paint.measureText(line);
        // Example: a width of 300, a measured line of 270 and 7 characters give a gap of 30 / 6 =
        // 5 pixels after each character except the last.
        float gap = (width - lineWidth) / (line.length() - 1);
        float x = left;
        for (int i = 0; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            canvas.drawText(c, x, baseline, paint);
            x += paint.measureText(c) + gap;
        }
    }
}
