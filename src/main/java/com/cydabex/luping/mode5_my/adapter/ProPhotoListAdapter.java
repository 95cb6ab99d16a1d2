/*
 * Shows project photo resources as images in a RecyclerView and opens a full-screen pager when one
 * is tapped. Each resource's key is appended to the public base URL and loaded with Glide. The tap
 * handler sends the tapped index and the whole resource list to LeaderProImagePagerActivity. The
 * list is held by reference, and updatalist swaps it without notifying, so callers must call a
 * notify method on the adapter afterwards.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.activity.LeaderProImagePagerActivity;
import com.cydabex.luping.mode5_my.entity.MyProjectEntity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;

import java.io.Serializable;
import java.util.List;

public class ProPhotoListAdapter extends RecyclerView.Adapter<ProPhotoListAdapter.MyViewHolder> {
   /**
    * Held by reference, not copied; null is allowed and counts as zero items.
    */
   private List<MyProjectEntity.ProjectsBean.ResourcesBean>    mOfferList;
    private LayoutInflater _inflater = null;
    private Context mContext;

    public ProPhotoListAdapter(Context context, List<MyProjectEntity.ProjectsBean.ResourcesBean> offerListQuestList) {
        this.mOfferList = offerListQuestList;
        _inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void updatalist(List<MyProjectEntity.ProjectsBean.ResourcesBean> offerListQuestList) {
        this.mOfferList = offerListQuestList;
    }

    @Override
    public int getItemCount() {
        return (mOfferList == null) ? 0 : mOfferList.size();
    }

    private MyProjectEntity.ProjectsBean.ResourcesBean getItem(int position) {
        return mOfferList.get(position);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyProjectEntity.ProjectsBean.ResourcesBean entity = getItem(position);
        // The key is treated as a path under the base URL and appended with no separator added;
        // for example, key "a/b.jpg" gives the base followed by "a/b.jpg".
        String url = URLConstant.QINIU_PUBLIC_URL + entity.getKey();
        Glide.with(mContext).load(url).into(holder.img_pro);
        // A new listener is made on each bind and captures the current position, so a recycled
        // holder reports the row it was last bound to.
        holder.img_pro.setOnClickListener(new MyItemOnClick(position));
    }

    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = _inflater.inflate(R.layout.adapter_pro_photo_list, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_pro;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_pro = itemView.findViewById(R.id.img_pro);
        }
    }




    private class MyItemOnClick implements View.OnClickListener {

        int position;

        public MyItemOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int vId = v.getId();
            // The listener is only attached to img_pro, so this check passes for every click it
            // receives.
            if (vId == R.id.img_pro) {
                Intent intent = new Intent(mContext, LeaderProImagePagerActivity.class);
                intent.putExtra("image_index", position);
                // The cast throws ClassCastException unless the list given to the adapter
                // implements Serializable; the pager gets the whole list and starts at
                // image_index.
                intent.putExtra("image_urls", (Serializable) mOfferList);
                mContext.startActivity(intent);
            }
        }
    }

}
