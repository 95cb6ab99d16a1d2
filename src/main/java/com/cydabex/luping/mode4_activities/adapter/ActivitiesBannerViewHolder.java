/*
 * Builds banner pages for activity entries. createView inflates one page and remembers its image
 * view, and onBind loads the entry's banner picture into that view with Glide from the public
 * image base URL. The image view is kept in one field, so onBind draws into the view from the most
 * recent createView call.
 */
package com.cydabex.luping.mode4_activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.entity.ActivitiesEntity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.ms.banner.holder.BannerViewHolder;

public class ActivitiesBannerViewHolder implements BannerViewHolder<ActivitiesEntity> {

    private ImageView imgbgView_chat_group_banner;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.chat_group_banner_item, null);
        imgbgView_chat_group_banner = view.findViewById(R.id.imgbgView_chat_group_banner);
        return view;
    }

    @Override
    public void onBind(Context context, int position, ActivitiesEntity data) {
        // The banner picture path is appended to the same public base URL used for cover images.
        String imgUrl = URLConstant.QINIU_PUBLIC_URL + data.getBannerPic();
        Glide.with(context).load(imgUrl).into(imgbgView_chat_group_banner);
    }
}
