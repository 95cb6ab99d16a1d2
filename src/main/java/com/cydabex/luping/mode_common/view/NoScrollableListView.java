/*
 * A ListView whose measured height covers all of its items.
 */
package com.cydabex.luping.mode_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 展开显示全部条目的ListView，可嵌套在ScrollView中使用
 */
public class NoScrollableListView extends ListView {

    public NoScrollableListView(Context context) {
        super(context);
    }

    public NoScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollableListView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    // 设置不滚动
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size clear of the mode bits, and under AT_MOST the
        // ListView adds up its item heights up to this bound instead of sizing to a single row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
