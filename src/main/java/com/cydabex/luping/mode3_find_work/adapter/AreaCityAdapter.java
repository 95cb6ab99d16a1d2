/*
 * List adapter for the city column of an area picker, drawing each WorkAreaEntity's name in one
 * row. At most one row is highlighted: the row whose index equals mSelectPostion gets the select
 * colour and a visible check image. Every other row gets the default colour with the check hidden.
 * Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.cydabex.luping.mode3_find_work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;

import java.util.ArrayList;
import java.util.List;

public class AreaCityAdapter extends BaseAdapter {
    private Context mContext;
    private List<WorkAreaEntity> dataList = new ArrayList<>();
    /**
     * -1 matches no index, so no city is highlighted until SelectPostion is called.
     */
    private int mSelectPostion=-1;

    public AreaCityAdapter(Context mContext, List<WorkAreaEntity> dataList) {
        this.mContext = mContext;
        this.dataList=dataList;
    }

    /**
     * Swaps in the caller's list (not a copy) and redraws at once.
     */
    public void updateListView(List<WorkAreaEntity> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    public List<WorkAreaEntity> getList() {
        return dataList;
}

    /**
     * Unlike updateListView, this does not notify, so the caller must trigger a redraw.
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // The entity is read before the row view is reused, and a bad index fails here.
        WorkAreaEntity areaChild = this.dataList.get(i);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.adapter_area_city, viewGroup, false);
            holder.tv_work_area_city_name = convertView.findViewById(R.id.tv_work_area_city_name);
            holder.tv_work_area_is_check = convertView.findViewById(R.id.tv_work_area_is_check);
            // The holder is stored in the tag so later calls with a recycled view skip inflation
            // and the lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_work_area_city_name.setText(areaChild.getName());
        // Both branches set the colour and the check visibility, because a recycled view keeps
        // whatever state its last row left.
        if (i == this.mSelectPostion) {
            holder.tv_work_area_city_name.setTextColor(
                    this.mContext.getResources().getColor(R.color.work_province_select));
            holder.tv_work_area_is_check.setVisibility(View.VISIBLE);
        } else {
            holder.tv_work_area_city_name.setTextColor(
                    this.mContext.getResources().getColor(R.color.work_province_default));
            holder.tv_work_area_is_check.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * This does not notify, so the old highlight stays on screen until the next redraw.
     */
    public void ClearPostion(){
        this.mSelectPostion = -1;
    }
    /**
     * For example, SelectPostion(3) highlights the fourth row and redraws, which clears the mark
     * from the row selected before.
     */
    public void SelectPostion(int mSelectPostion) {
        this.mSelectPostion = mSelectPostion;
        notifyDataSetChanged();
    }


    static final class ViewHolder {
        TextView tv_work_area_city_name;
        ImageView tv_work_area_is_check;
    }
}
