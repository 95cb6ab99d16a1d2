/*
 * Drives an auto-playing banner of activity entries inside a given view. The constructor starts
 * the banner on an empty list, then requests activities and, on success, keeps at most the first
 * three entries and pushes them to the banner. A click opens the detail screen for link type 1, or
 * the invite screen for link type 2 when the URL equals "Invite". startBanner and stopBanner
 * change autoplay only once the banner is prepared and in the opposite state.
 */
package com.cydabex.luping.mode4_activities.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.PageEntity;
import com.cydabex.luping.mode4_activities.Subscribe.Subscribe;
import com.cydabex.luping.mode4_activities.activity.ActivitiesDetailActivity;
import com.cydabex.luping.mode4_activities.activity.InviteActivity;
import com.cydabex.luping.mode4_activities.adapter.ActivitiesBannerViewHolder;
import com.cydabex.luping.mode4_activities.entity.ActivitiesEntity;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesBannerHolder {
    private View mView;
    private Context mContext;
    private Banner banner_activities;
    /**
     * The banner starts on this empty list; onSuccess later assigns a new list and hands it over
     * through update(), rather than changing this one in place.
     */
    private List<ActivitiesEntity> mActivitiesList = new ArrayList<>();
    /**
     * Stays 1 in this class, so each InitData call requests the same first page again.
     */
    private int mPageIndex = 1;

    public ActivitiesBannerHolder(Context context, View view) {
        mContext = context;
        mView = view;
        InitView();
        InitData();
    }

    private void InitView() {
        banner_activities = (Banner) mView.findViewById(R.id.banner_activities);
        // 设置指示器样式
        banner_activities.updateBannerStyle(1);
        // 设置指示器位置
        banner_activities.setIndicatorGravity(6);
        banner_activities.setAutoPlay(true).setPages(mActivitiesList, new ActivitiesBannerViewHolder())
                .setAutoPlay(true)
                .setDelayTime(8000)
                .setBannerAnimation(Transformer.Scale)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List list, int position) {
                        // The list is the banner's current data, so position indexes into the
                        // entries last passed to update().
                        ActivitiesEntity entity = (ActivitiesEntity) list.get(position);
                        if (entity.getLinkType() == 1){
                            //内连
                            Intent intent = new Intent(mContext,ActivitiesDetailActivity.class);
                            // putExtra with an object only compiles for Serializable or Parcelable
                            // types, so ActivitiesEntity must remain one of them.
                            intent.putExtra("activity_entity",entity);
                            mContext.startActivity(intent);
                        }else if (entity.getLinkType() == 2){
                            //外链
                            if (entity.getActivityURL().equals("Invite")){
                                Intent intent = new Intent(mContext,InviteActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                })
                .start();
    }

    public void InitData(){
        // The request is built from the page index, 20 and 0, and is wrapped in EncodeJsonBean
        // before it is sent.
        PageEntity entity = new PageEntity(mPageIndex, 20, 0);
        Subscribe.getActivities(new EncodeJsonBean<>(entity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String resultInfo) {
                mActivitiesList = JSONUtils.fromJsonList(result,ActivitiesEntity.class);
                // Caps the banner at three slides: a 20-item result keeps only indexes 0, 1 and 2.
                // subList returns a view backed by the parsed list.
                if (mActivitiesList.size()>3){
                    mActivitiesList = mActivitiesList.subList(0,3);
                }
                banner_activities.update(mActivitiesList);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // On failure the server message is toasted and the banner keeps whatever list it
                // already shows.
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    /**
     * 开始自动轮播
     */
    public void startBanner(){
        // The guards keep autoplay from being started before pages are prepared or while it is
        // already running; stopBanner mirrors this.
        if(banner_activities != null && banner_activities.isPrepare() && !banner_activities.isStart()){
            banner_activities.startAutoPlay();
        }
    }

    /**
     * 停止自动轮播
     */
    public void stopBanner(){
        if(banner_activities != null && banner_activities.isPrepare() && banner_activities.isStart()){
            banner_activities.stopAutoPlay();
        }
    }


    private class MyOnPageChange implements ViewPager.OnPageChangeListener {

        /**
         * @param position             当前页面，或者说即将离开的页面
         * @param positionOffset       偏移的百分比
         * @param positionOffsetPixels 偏移的像素
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            ActivitiesEntity msg = mActivitiesList.get(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
