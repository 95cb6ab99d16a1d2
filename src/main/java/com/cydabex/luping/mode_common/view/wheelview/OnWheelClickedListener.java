package com.cydabex.luping.mode_common.view.wheelview;

/**
 * 滚轮点击监听器
 *
 */
public interface OnWheelClickedListener {

    /**点击后回掉
     */
    public void onItemClicked(WheelView wheelView, int itemIndex);


}
