/*
 * Makes a ListView measure to the full height of all its rows instead of a scrolling window, so it
 * can sit inside another scrolling container.
 */
package com.cydabex.luping.mode_common.view.horizonchart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {
    public NoScrollListView(Context context) {
        super(context);
    }



    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }



    public NoScrollListView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }



    /*
     * 重写该方法，达到使ListView适应ScrollView的效果
     */

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // AT_MOST with a very large bound lets the list grow as tall as its rows need; shifting
        // right by two keeps the size within the bits a MeasureSpec reserves for size, since its
        // top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        // Only the height spec is replaced; the width is measured as the parent asked.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
