/*
 * A GridView that measures tall enough to show every row, leaving scrolling to an outer container.
 */
package com.cydabex.luping.mode_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollableGridView extends GridView {
    public NoScrollableGridView(Context context) {
        super(context);
    }

    public NoScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a measure spec can hold, since its top two
        // bits store the mode, and AT_MOST lets the grid take the full height of all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
