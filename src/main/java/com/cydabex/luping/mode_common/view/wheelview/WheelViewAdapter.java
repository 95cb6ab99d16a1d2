package com.cydabex.luping.mode_common.view.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮适配器
 */
public interface WheelViewAdapter {

    /**
     * 获取元素显示的总数量
     */
    int getItemsCount();

    /**
     * 获取视图
     */
    View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 获取空item视图，用于使循环功能正常返回
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册数据观察者
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 解除注册数据观察者
     */
    void unregisterDataSetObserver(DataSetObserver observer);

}
