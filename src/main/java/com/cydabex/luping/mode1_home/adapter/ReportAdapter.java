/*
 * Feeds report reasons to a list view, showing each ReportReasonEntity's dictValue in a single
 * text row. getView reuses a recycled row when one is passed in and keeps its TextView in a
 * ViewHolder stored as the row's tag, so the view lookup happens only when a row is first
 * inflated.
 */
package com.cydabex.luping.mode1_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.entity.ReportReasonEntity;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends BaseAdapter {

    private Context mContext;
    private List<ReportReasonEntity> dataList = new ArrayList<ReportReasonEntity>();
    private int mSelectPostion = 0;

    public ReportAdapter(Context context, List<ReportReasonEntity> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public void updateListView(List<ReportReasonEntity> dataList) {

        this.dataList = dataList;
        notifyDataSetChanged();

    }

    public List<ReportReasonEntity> getList() {
        return dataList;
    }

    /**
     * Unlike updateListView, this swaps the list without notifying, so the view redraws only when
     * something else triggers it.
     */
    public void setList(List<ReportReasonEntity> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay attached to an entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        final ReportReasonEntity bean = dataList.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_report_reason, parent, false);
            viewHolder.tv_reprot_reason = convertView.findViewById(R.id.tv_reprot_reason);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_reprot_reason.setText(bean.getDictValue());
        return convertView;
    }

    final static class ViewHolder {
        TextView tv_reprot_reason;
    }

    /**
     * Stores the index and redraws every row through notifyDataSetChanged.
     */
    public void SelectPostion(int postion) {
        this.mSelectPostion = postion;
        notifyDataSetChanged();
    }

}
