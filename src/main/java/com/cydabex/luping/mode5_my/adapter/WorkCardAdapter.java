/*
 * Lists work certificates, one row per WorkCertEntity. Each row shows a work-type and experience
 * line, the certificate name, and the certificate picture, which Glide loads from the public base
 * URL plus the picture key. Taps on the edit text and on the picture use one listener class that
 * dispatches by view id to OnItemClick or OnPhotoClick with the bound position. A listener must be
 * set with setOnItemListener before any tap, and updatalist only swaps the list reference without
 * notifying.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.WorkCertEntity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;

import java.util.ArrayList;
import java.util.List;

public class WorkCardAdapter extends RecyclerView.Adapter<WorkCardAdapter.ViewHolder> {
    private List<WorkCertEntity> dataList = new ArrayList<>();
    private ItemListener mItemListener;
    private Context mContext;

    public WorkCardAdapter(Context context, List<WorkCertEntity> data) {
        this.dataList = data;
        this.mContext = context;
    }

    public void updatalist(List<WorkCertEntity> data) {
        this.dataList = data;
    }

    @Override
    public int getItemCount() {
        return (dataList == null) ? 0 : dataList.size();
    }

    private WorkCertEntity getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WorkCertEntity entity = dataList.get(position);
        // Joins the type name and the use time with a space; for example, type name X and use time
        // 3 give "X 3年从业经验".
        holder.tv_work_name.setText(entity.getTypeWorkeName() + " " + entity.getUseTime() + "年从业经验");
        holder.tv_name.setText("证书名称：" + entity.getCertificateName());
        // Two listener objects are made on each bind, both holding the same position; the id of
        // the tapped view decides which callback runs.
        holder.tv_edit.setOnClickListener(new ItemOnclick(position));
        holder.img_photo.setOnClickListener(new ItemOnclick(position));
        // As with the other image adapters here, the picture key is appended directly to the base
        // URL.
        String url = URLConstant.QINIU_PUBLIC_URL + entity.getPicture();
        Glide.with(mContext).load(url).into(holder.img_photo);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_work_card, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
         TextView tv_work_name;
         ImageView img_photo;
         TextView tv_edit;
         TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_work_name = itemView.findViewById(R.id.tv_work_name);
            img_photo = itemView.findViewById(R.id.img_photo);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ItemListener {
        void OnItemClick(int position);

        void OnPhotoClick(int position);
    }

    public void setOnItemListener(ItemListener itemListener) {
        this.mItemListener = itemListener;
    }

    /**
     * Holds the position captured at bind time and is shared by both clickable views of a row.
     */
    private class ItemOnclick implements View.OnClickListener{

        int mPosition = 0;

        ItemOnclick(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // Only tv_edit and img_photo are handled; a tap on a view with any other id is
            // ignored.
            switch (viewId) {
                case R.id.tv_edit:
                    mItemListener.OnItemClick(mPosition);
                    break;
                case R.id.img_photo:
                    mItemListener.OnPhotoClick(mPosition);
                    break;
            }
        }
    }
}
