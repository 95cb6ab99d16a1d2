package com.cydabex.luping.mode_common.view.wheelview;

/**
 * 滚轮滚动监听器
 */
public interface OnWheelScrollListener {

    /**
     * 滚动开始时回调
     *
     * @param wheel
     *            滚轮控件
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动结束时回调
     *
     * @param wheel
     *            滚轮控件
     */
    void onScrollingFinished(WheelView wheel);
}
