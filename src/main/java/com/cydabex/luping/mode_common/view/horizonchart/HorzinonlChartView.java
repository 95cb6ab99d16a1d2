/*
 * Draws one horizontal bar: a light rounded track across the padded width, and on top of it a blue
 * rounded bar whose length is the clamped percentage of that width. setNumber stores the value and
 * requests a redraw, and onDraw reuses one RectF for both shapes.
 */
package com.cydabex.luping.mode_common.view.horizonchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向条形图的一条：灰色底条上按百分比画出蓝色的进度条。
 */
public class HorzinonlChartView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    //百分比 0-100
    private int mNumber;

    public HorzinonlChartView(Context context) {
        this(context, null);
    }

    public HorzinonlChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(Color.parseColor("#EEEEEE"));
        mBarPaint.setColor(Color.parseColor("#5A93E8"));
    }

    /**
     * 设置百分比（0-100），超出范围的按边界值画
     */
    public void setNumber(int number) {
        // Clamps out-of-range input, e.g. 150 draws as 100 and -5 as 0.
        mNumber = Math.max(0, Math.min(100, number));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // A corner radius of half the content height makes both ends fully round.
        float radius = (bottom - top) / 2f;
        mRect.set(getPaddingLeft(), top, getPaddingLeft() + width, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // At 0 the bar is skipped; otherwise, e.g., a 200 px track at 30 gives a 60 px bar.
        if (mNumber > 0) {
            mRect.set(getPaddingLeft(), top, getPaddingLeft() + width * mNumber / 100f, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mBarPaint);
        }
    }
}
