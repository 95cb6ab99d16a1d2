/*
 * Feeds photo entries into a grid and loads each photo by URL into one of the two image views in
 * every cell. In fixed mode each cell uses the first image view with the smaller size suffix.
 * Otherwise three or more photos use that same view, while fewer photos use the second view with a
 * larger size suffix. Cells are recycled through a holder stored as the view's tag, and
 * updateListView replaces the list and asks the grid to redraw.
 */
package com.cydabex.luping.mode7_circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.entity.CirclePhotoEntity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 无滚动GridView的适配器
 */
public class NoScrollGridAdapter extends BaseAdapter {
    private int mColumnWidth;
    private Context mContext;
    /**
     * Held by reference; a null list gives zero cells in getCount.
     */
    private List<CirclePhotoEntity> imageUrls = new ArrayList<>();
    /**
     * When true, the photo count no longer picks the layout, and every cell uses the small view.
     */
    private boolean isFixed = false;

    public NoScrollGridAdapter(Context context, List<CirclePhotoEntity> imageUrls, boolean isFixed) {
        this.mContext = context;
        this.imageUrls = imageUrls;
        this.isFixed = isFixed;
    }

    /**
     * Notifying makes the grid query getCount and getView again for the new list.
     */
    public void updateListView(List<CirclePhotoEntity> imageUrls) {
        this.imageUrls = imageUrls;
        this.notifyDataSetChanged();
    }


    /**
     * GridView条目个数
     */
    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the slot rather than the photo after the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // 当View为空时，初始化View，并把控件加载到ViewHolder中
            // layout/item_gridview.xml
            convertView = View.inflate(mContext, R.layout.item_gridview, null);
            holder = new ViewHolder();
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.iv_image2 = (ImageView) convertView.findViewById(R.id.iv_image2);

            // Keeping the holder as the tag lets the recycled branch skip findViewById.
            convertView.setTag(holder);
        } else {
            // 当View非空时，取出ViewHolder，节省内存
            holder = (ViewHolder) convertView.getTag();
        }

        // Which image view is visible is decided for every cell shown, so a recycled view follows
        // the current photo count.
        if (!isFixed) {
            // For example, two photos hide iv_image and show iv_image2, while a third photo
            // switches every cell back to iv_image.
            if (imageUrls.size() >= 3) {
                holder.iv_image.setVisibility(View.VISIBLE);
                holder.iv_image2.setVisibility(View.GONE);
            } else {
                holder.iv_image.setVisibility(View.GONE);
                holder.iv_image2.setVisibility(View.VISIBLE);
            }
        } else {
            holder.iv_image.setVisibility(View.VISIBLE);
            holder.iv_image2.setVisibility(View.GONE);
        }

        // 刷新数据
        if (!isFixed) {
            if (imageUrls.size() >= 3) {
                // The URL is the public base plus the photo's file key, and the size suffix
                // matches the view that was made visible above.
                String strUrl = URLConstant.QINIU_PUBLIC_URL + imageUrls.get(position).getPhotoFile() + "?imageView2/1/w/168/h/168";
                Glide.with(mContext).load(strUrl).into(holder.iv_image);
            } else {
                String strUrl = URLConstant.QINIU_PUBLIC_URL + imageUrls.get(position).getPhotoFile() + "?imageView2/1/w/356/h/356";
                Glide.with(mContext).load(strUrl).into(holder.iv_image2);
            }

        } else {
            String strUrl = URLConstant.QINIU_PUBLIC_URL + imageUrls.get(position).getPhotoFile() + "?imageView2/1/w/168/h/168";
            Glide.with(mContext).load(strUrl).into(holder.iv_image);
        }

        return convertView;
    }

    /**
     * 相当于ViewHolder类
     */
    class ViewHolder {
        /**
         * iv_image receives the smaller-size image and iv_image2 the larger one.
         */
        ImageView iv_image;
        ImageView iv_image2;
    }


}
