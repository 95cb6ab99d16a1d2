/*
 * Feeds a ListView-style list where each row shows a permission's icon, title and sub-info from a
 * PermissionEntity. getView reuses convertView and keeps a ViewHolder in its tag, so the
 * findViewById lookups run only when a row is first inflated. updateListView swaps the list and
 * refreshes the rows. setList swaps it without notifying, so its caller must call
 * notifyDataSetChanged.
 */
package com.cydabex.luping.mode_Splash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.entity.PermissionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注：权限说明列表
 */
public class PermissionListAdapter extends BaseAdapter {
    private Context mContext;
    private List<PermissionEntity> dataList = new ArrayList<>();

    public PermissionListAdapter(Context context, List<PermissionEntity> list) {
        mContext = context;
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // after the next notifyDataSetChanged.
        dataList = list;
    }

    public void updateListView(List<PermissionEntity> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    public List<PermissionEntity> getList() {
        return dataList;
    }

    public void setList(List<PermissionEntity> list) {
        // Unlike updateListView, this does not refresh the list view.
        this.dataList = list;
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
        // The position doubles as the id, so ids change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final PermissionEntity msg = dataList.get(position);
        // A null convertView means a new row: inflate it and cache its views in a holder tag.
        // Otherwise the tagged holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_permission_item, parent, false);
            holder.img_permission = (ImageView) convertView.findViewById(R.id.img_permission);
            holder.tv_permission_name = (TextView) convertView.findViewById(R.id.tv_permission_name);
            holder.tv_permission_subinfo = (TextView) convertView.findViewById(R.id.tv_permission_subinfo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon is set as the background, not the image source, so it stretches to the view's
        // size.
        holder.img_permission.setBackgroundResource(msg.getImgId());
        holder.tv_permission_name.setText(msg.getTitle());
        holder.tv_permission_subinfo.setText(msg.getSubInfo());
        return convertView;
    }

    static final class ViewHolder {
        ImageView img_permission;
        TextView tv_permission_name;
        TextView tv_permission_subinfo;
    }
}
