/*
 * Base ViewHolder for video list rows that stores its adapter; the field stays null until
 * setRecyclerBaseAdapter is called after construction.
 */
package com.cydabex.luping.mode_shortvideo.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 视频列表的 ViewHolder 基类：记下所在的 Adapter
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    private RecyclerView.Adapter recyclerBaseAdapter;

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter recyclerBaseAdapter) {
        this.recyclerBaseAdapter = recyclerBaseAdapter;
    }
}
