/*
 * Displays a list of photo keys as images in a RecyclerView, loading each one with Glide from the
 * public base URL plus the key. Taps on a photo are reported by position to an ItemListener set
 * through setOnItemListener.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.httpservice.URLConstant;

import java.util.ArrayList;
import java.util.List;

public class CardPhotoAdapter extends RecyclerView.Adapter<CardPhotoAdapter.ViewHolder> {

    private List<String> dataList = new ArrayList<>();
    private ItemListener mItemListener;
    private Context mContext;

    public CardPhotoAdapter(Context context, List<String> datalist) {
        this.dataList = datalist;
        this.mContext = context;
    }

    /**
     * Only replaces the list reference; the caller has to notify the adapter for the new list to
     * be drawn.
     */
    public void updatalist(List<String> datalist) {
        this.dataList = datalist;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows rather than failing.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    private String getItem(int position) {
        return dataList.get(position);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {


        String entity = dataList.get(position);

        // A new listener is attached on every bind, so a recycled view always reports the position
        // it was last bound to.
        viewHolder.img_photo.setOnClickListener(new ItemOnclick(position));
        // The stored string is a key relative to the public base URL, not a full URL; for key
        // "a.jpg" the image is loaded from the base URL followed by "a.jpg".
        String url = URLConstant.QINIU_PUBLIC_URL + entity;
        Glide.with(mContext).load(url).into(viewHolder.img_photo);

    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {

        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_photo_card, viewGroup, false);

        return new ViewHolder(view);
    }


    /**
     * Needs to be called before any photo can be tapped, since the click handler calls the
     * listener without a null check.
     */
    public void setOnItemListener(CardPhotoAdapter.ItemListener itemListener) {
        this.mItemListener = itemListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_photo;

        public ViewHolder(View view) {
            super(view);

            img_photo = view.findViewById(R.id.img_photo);
        }
    }


    public interface ItemListener {
        public void OnItemClick(int position);
    }


    /**
     * Forwards only clicks whose view id is img_photo, and mItemListener must be set before such a
     * click.
     */
    private class ItemOnclick implements View.OnClickListener {
        int mPosition;

        ItemOnclick(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.img_photo:
                    mItemListener.OnItemClick(mPosition);
                    break;

            }
        }
    }


}
