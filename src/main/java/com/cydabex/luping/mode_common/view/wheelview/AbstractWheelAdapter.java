/*
 * Base for wheel adapters: it keeps registered DataSetObservers in a list created on the first
 * registration, and returns no view for empty positions.
 */
package com.cydabex.luping.mode_common.view.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮适配器的基类：管理数据观察者，空 item 默认没有视图。
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {

    private List<DataSetObserver> datasetObservers;

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Returning null makes WheelView leave out-of-range rows of a non-cyclic wheel blank.
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Unregistering before any registration does nothing.
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }
}
