/*
 * List adapter for the province column of an area picker, showing each WorkAreaEntity's name in
 * one row. The row whose index equals mSelectPostion is drawn in the select colour and every other
 * row in the default colour. Views are recycled through a ViewHolder kept in the tag. Unlike the
 * city list, the first row starts out selected.
 */
package com.cydabex.luping.mode3_find_work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;

import java.util.ArrayList;
import java.util.List;

public class AreaProvinceAdapter extends BaseAdapter {
    private Context mContext;
    private List<WorkAreaEntity> dataList = new ArrayList<>();
    /**
     * 0 highlights the first province from the first draw, provided the list is not empty.
     */
    private int mSelectPostion=0;

    public AreaProvinceAdapter(Context mContext, List<WorkAreaEntity> dataList) {
        this.mContext = mContext;
        this.dataList=dataList;
    }

    /**
     * Replaces the list reference and redraws at once.
     */
    public void updateListView(List<WorkAreaEntity> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    public List<WorkAreaEntity> getList() {
        return dataList;
}

    /**
     * This does not notify, so a redraw needs notifyDataSetChanged or updateListView.
     */
    public void setList(List<WorkAreaEntity> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // An out-of-range index fails here, before any view work is done.
        WorkAreaEntity chooseAreaEntity = this.dataList.get(i);
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(this.mContext).inflate(R.layout.adapter_area_province, viewGroup, false);
            holder.tv_work_area_province_name = view.findViewById(R.id.tv_work_area_province_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The colour is set in both branches, because a recycled row would otherwise keep a stale
        // highlight.
        if (i == this.mSelectPostion) {
            holder.tv_work_area_province_name.setTextColor(this.mContext.getResources()
                    .getColor(R.color.work_province_select));
        } else {
            holder.tv_work_area_province_name.setTextColor(this.mContext.getResources()
                    .getColor(R.color.work_province_default));
        }
        holder.tv_work_area_province_name.setText(chooseAreaEntity.getName());
        return view;
    }
    /**
     * Moves the single highlight to the given index and redraws, so the row selected before
     * returns to the default colour.
     */
    public void SelectPostion(int mSelectPostion) {
        this.mSelectPostion = mSelectPostion;
        notifyDataSetChanged();
    }


    static final class ViewHolder {
        TextView tv_work_area_province_name;
    }
}
