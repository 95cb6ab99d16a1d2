/*
 * Declares what a pinned-header decoration must report: the adapter position of the header that
 * stays fixed and the Rect it occupies.
 */
package com.cydabex.luping.mode5_my.View.pinnedheader;

import android.graphics.Rect;

/**
 *  每一个需要头部固定的recycleView的decoration需要实现此接口，提供固定header的位置和rect
 */
public interface IPinnedHeaderDecoration {

    int getPinnedHeaderPosition();

    Rect getPinnedHeaderRect();

}
