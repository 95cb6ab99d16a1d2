/*
 * Feeds short-video entries to a RecyclerView-based pager, with one RecyclerItemNormalHolder per
 * page inflated from layout_viewpager2_item. Each bind hands the holder a reference to this
 * adapter and then its entry; the holder's onBind fills the page. setListData replaces the list
 * and rebinds every page.
 */
package com.cydabex.luping.mode_shortvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_shortvideo.entity.ShortVideoListResEntity;
import com.cydabex.luping.mode_shortvideo.holder.RecyclerItemNormalHolder;

import java.util.List;

public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = "RecyclerBaseAdapter";
    private List<ShortVideoListResEntity> itemDataList = null;
    private Context context = null;

    public ViewPagerAdapter(Context context, List<ShortVideoListResEntity> list) {
        itemDataList = list;
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_viewpager2_item, parent, false);
        // The holder also receives the context given to the constructor.
        RecyclerItemNormalHolder normalHolder = new RecyclerItemNormalHolder(context, view);

        return normalHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RecyclerItemNormalHolder.
        RecyclerItemNormalHolder recyclerItemHolder = (RecyclerItemNormalHolder) holder;
        recyclerItemHolder.setRecyclerBaseAdapter(this);

        ShortVideoListResEntity itemData = itemDataList.get(position);

        recyclerItemHolder.onBind(position, itemData);
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor or to setListData must be non-null.
        return itemDataList.size();
    }

    public void setListData(List<ShortVideoListResEntity> list) {
        itemDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 1, so all pages share a single holder type and pool.
        return 1;
    }


}
