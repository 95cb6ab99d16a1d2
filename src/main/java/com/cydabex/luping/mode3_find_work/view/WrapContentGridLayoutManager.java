package com.cydabex.luping.mode3_find_work.view;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid manager for the filter popups' lists, whose data is replaced while a layout may be pending.
 * RecyclerView then throws IndexOutOfBoundsException ("Inconsistency detected") from the layout
 * pass; here that pass is skipped and logged instead, and the next layout shows the new data.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("TAG", "WrapContentGridLayoutManager onLayoutChildren " + e.getMessage());
        }
    }
}
