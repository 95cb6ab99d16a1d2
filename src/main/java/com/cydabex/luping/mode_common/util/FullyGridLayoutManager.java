/*
 * Lets a grid RecyclerView sit inside a ScrollView or NestedScrollView: vertical scrolling is
 * switched off and auto-measure stays on, so the list grows to the full height of its items.
 */
package com.cydabex.luping.mode_common.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 放在滚动容器（ScrollView / NestedScrollView）里的网格：不自己滚动，高度随内容撑开，由外层一起滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
