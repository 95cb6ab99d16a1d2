/*
 * Supplies the banner widget with one page per ActivitiesEntity: createView inflates the page
 * layout and keeps its ImageView, then onBind loads that entity's banner picture into the same
 * view with Glide. Because the image view is held in a field, each holder instance serves one page
 * view, and createView must run before onBind.
 */
package com.cydabex.luping.mode1_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.entity.ActivitiesEntity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.ms.banner.holder.BannerViewHolder;

public class ChatGoupBannerViewHolder implements BannerViewHolder<ActivitiesEntity> {
    private ImageView imgbgView_chat_group_banner;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.chat_group_banner_item,null);
        imgbgView_chat_group_banner = view.findViewById(R.id.imgbgView_chat_group_banner);
        return view;
    }

    @Override
    public void onBind(final Context context, int position, ActivitiesEntity data) {
        // 数据绑定
        String act_url = URLConstant.QINIU_PUBLIC_URL + data.getBannerPic();
        // The same image shows while the picture loads and if the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.imgbg_account_title).fallback(R.mipmap.imgbg_account_title).error(R.mipmap.imgbg_account_title);
        Glide.with(context).load(act_url).apply(options).into(imgbgView_chat_group_banner);
    }
}
