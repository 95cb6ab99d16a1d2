package com.cydabex.luping.mode_common.view.wheelview;

/**
 * 滚轮调整监听器
 *
 */
public interface OnWheelChangedListener {

    /**
     * 当前元素发生改变时回调
     *
     * @param wheel
     *            滚轮控件
     * @param oldValue
     *            改变前的索引
     * @param newValue
     *            改变后的索引
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
