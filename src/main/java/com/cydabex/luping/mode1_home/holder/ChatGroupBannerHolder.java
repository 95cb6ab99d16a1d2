/*
 * Drives the banner in a chat group view: the constructor finds the Banner, configures it with an
 * empty activity list and starts it, then requests a page of activities over the network. On
 * success, at most the first three activities replace the list and are pushed into the banner; on
 * failure the error text is toasted. A banner tap opens either the activity detail screen or, for
 * one special link value, the invite screen. startBanner and stopBanner let the owner resume or
 * pause auto-play, each guarded so it only acts on a prepared banner in the opposite state.
 */
package com.cydabex.luping.mode1_home.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.adapter.ChatGoupBannerViewHolder;
import com.cydabex.luping.mode3_find_work.entity.PageEntity;
import com.cydabex.luping.mode4_activities.Subscribe.Subscribe;
import com.cydabex.luping.mode4_activities.activity.ActivitiesDetailActivity;
import com.cydabex.luping.mode4_activities.activity.InviteActivity;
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

public class ChatGroupBannerHolder {
    /**
     * Starts empty so setPages has a list before any data arrives; the success callback replaces
     * the reference rather than filling this list.
     */
    private List<ActivitiesEntity> mActivitiesList = new ArrayList<>();
    private Context mContext;
    private Banner banner_char_group;
    private View mView;
    //获取的页数
    private int mPageIndex = 1;

    public ChatGroupBannerHolder(Context mContext, View mView){
        this.mContext = mContext;
        this.mView = mView;
        // InitView must run before InitData, because the network callback calls update on
        // banner_char_group, which InitView assigns.
        InitView();
        InitData();
    }

    //InitView
    private void InitView() {
        banner_char_group = (Banner) mView.findViewById(R.id.banner_char_group);

        banner_char_group.updateBannerStyle(1);
        banner_char_group.setIndicatorGravity(6);
        banner_char_group.setAutoPlay(true)
                .setPages(mActivitiesList, new ChatGoupBannerViewHolder()) //设置图片资源:url或本地资源
                .setAutoPlay(true) //是否自动轮播
                .setDelayTime(5 * 1000)//设置轮播间隔时间
                .setBannerAnimation(Transformer.Scale) //设置轮播动画效果
                .setOnBannerClickListener(
                        new OnBannerClickListener() {
                            @Override
                            public void onBannerClick(List list, int position) {
                                // Tapped item is taken from the list the banner passes in, which
                                // after a successful load is the trimmed list of up to three
                                // items.
                                ActivitiesEntity itemEntity = (ActivitiesEntity) list.get(position);
                                if ( itemEntity.getLinkType() == 1) {
                                    Intent intent = new Intent(mContext, ActivitiesDetailActivity.class);
                                    // Passing the entity as an extra requires ActivitiesEntity to
                                    // be Serializable or Parcelable.
                                    intent.putExtra("activity_entity", itemEntity);
                                    mContext.startActivity(intent);
                                } else if (itemEntity.getLinkType() == 2) {

                                    // For linkType 2 only the exact value "Invite" opens a screen;
                                    // any other URL, or any other linkType, leaves the tap with no
                                    // effect.
                                    if (itemEntity.getActivityURL().equals("Invite")){
                                        mContext.startActivity(new Intent(mContext, InviteActivity.class));
                                    }
                                }
                            }
                        }).start();
    }

    public  void InitData() {
        // Requests the page given by mPageIndex, with the other two PageEntity constructor values
        // passed as they are.
        PageEntity pageEntity = new PageEntity(mPageIndex, 20, 0);
        Subscribe.getActivities(new EncodeJsonBean<>(pageEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                mActivitiesList = JSONUtils.fromJsonList(result, ActivitiesEntity.class);
                // Trimming example: a result of 5 activities becomes a subList view of items 0 to
                // 2, so only three slides are shown; 3 or fewer are shown as they are.
                if (mActivitiesList.size() > 3) {
                    mActivitiesList = mActivitiesList.subList(0, 3);
                }
                // Update is called even when the result list is empty.
                banner_char_group.update(mActivitiesList);
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    public void startBanner() {
        // isPrepare is checked first so auto-play is never started on a banner that has no pages
        // set yet, and !isStart avoids starting it twice.
        if (banner_char_group != null && banner_char_group.isPrepare() && !banner_char_group.isStart()) {
            banner_char_group.startAutoPlay();
        }
    }

    public void stopBanner() {
        if (banner_char_group != null && banner_char_group.isPrepare() && banner_char_group.isStart()) {
            banner_char_group.stopAutoPlay();
        }
    }

    private class MyOnPageChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            ActivitiesEntity bannerlEntity = mActivitiesList.get(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
