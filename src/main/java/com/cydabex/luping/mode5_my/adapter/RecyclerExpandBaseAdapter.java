package com.cydabex.luping.mode5_my.adapter;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.mode5_my.View.pinnedheader.PinnedHeaderAdapter;
import com.cydabex.luping.mode5_my.entity.ExpandGroupItemEntity;

import java.util.List;

/**
 * Base adapter for a two-level list flattened into rows: each group is a title row (view type 0,
 * pinned while its rows scroll), followed by one row per child (view type 1) when the group is
 * expanded. mIndexMap maps every adapter position to its group and child index; it is rebuilt
 * whenever the data set is reported changed, so subclasses toggle a group with
 * setExpand plus notifyDataSetChanged.
 */
public abstract class RecyclerExpandBaseAdapter<G, S, VH extends RecyclerView.ViewHolder> extends PinnedHeaderAdapter<VH> {

    protected List<ExpandGroupItemEntity<G, S>> mDataList;
    protected SparseArray<IndexEntity> mIndexMap = new SparseArray<>();

    public RecyclerExpandBaseAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildIndexMap();
            }
        });
    }

    public void setData(List<ExpandGroupItemEntity<G, S>> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Title row first, then the children of an expanded group. Example: groups of 3 (expanded)
     * and 2 (collapsed) children give positions 0 = group 0, 1..3 = its children, 4 = group 1.
     */
    private void buildIndexMap() {
        mIndexMap.clear();
        if (mDataList == null) {
            return;
        }
        int position = 0;
        for (int groupIndex = 0; groupIndex < mDataList.size(); groupIndex++) {
            ExpandGroupItemEntity<G, S> group = mDataList.get(groupIndex);
            mIndexMap.put(position++, new IndexEntity(groupIndex, -1));
            List<S> childList = group.getChildList();
            if (group.isExpand() && childList != null) {
                for (int childIndex = 0; childIndex < childList.size(); childIndex++) {
                    mIndexMap.put(position++, new IndexEntity(groupIndex, childIndex));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mIndexMap.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mIndexMap.get(position).getChildIndex() == -1 ? 0 : 1;
    }

    @Override
    public boolean isPinnedPosition(int position) {
        return getItemViewType(position) == 0;
    }

    /**
     * Where a row comes from: childIndex is -1 for a group's title row.
     */
    protected static class IndexEntity {
        private final int mGroupIndex;
        private final int mChildIndex;

        IndexEntity(int groupIndex, int childIndex) {
            mGroupIndex = groupIndex;
            mChildIndex = childIndex;
        }

        public int getGroupIndex() {
            return mGroupIndex;
        }

        public int getChildIndex() {
            return mChildIndex;
        }
    }
}
