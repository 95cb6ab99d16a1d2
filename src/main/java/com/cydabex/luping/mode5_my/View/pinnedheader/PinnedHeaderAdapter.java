/*
 * Adds pinned-header hooks to a RecyclerView adapter; by default a pinned holder is created and
 * bound through the ordinary onCreateViewHolder and onBindViewHolder.
 */
package com.cydabex.luping.mode5_my.View.pinnedheader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 带固定header的列表adapter需要继承此类，以和普通的ViewAdapter区分开
 */
public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    public void onBindPinnedViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position);
    }

    /**
     * Subclasses decide, per adapter position, which rows act as pinned headers.
     */
    public abstract boolean isPinnedPosition(int position);

}
