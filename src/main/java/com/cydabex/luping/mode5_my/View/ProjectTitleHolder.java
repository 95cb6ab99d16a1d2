/*
 * Builds a two-tab title bar with the tabs 最新发布 and 工程分组 on an Activity's TabLayout, and reports
 * each selected tab's index to a TitleListener. Construct it with a context for colors and
 * dimensions, then call InitVeiw with the Activity that contains the TabLayout. Set the listener
 * before any selection can happen. ChangeTitle switches tabs from code.
 */
package com.cydabex.luping.mode5_my.View;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.Listener.TitleListener;

public class ProjectTitleHolder {

    private Context mContext;
    private TabLayout tablayout_title_btn;
    private TitleListener mTitleListener;

    public ProjectTitleHolder(Context pContext) {

        this.mContext = pContext;
    }

    /**
     * 初始化控件
     */
    public void InitVeiw(Activity pActivity) {

        tablayout_title_btn = (TabLayout) pActivity.findViewById(R.id.tablayout_title_btn);
        // MODE_FIXED spreads the two tabs evenly across the bar's width instead of letting them
        // scroll.
        tablayout_title_btn.setTabMode(TabLayout.MODE_FIXED);
        tablayout_title_btn.setTabTextColors(ContextCompat.getColor(mContext,R.color.tablayout_normal_color),
                ContextCompat.getColor(mContext,R.color.tablayout_selected_color));
        tablayout_title_btn.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.tablayout_btn_tabindicator_color));
        tablayout_title_btn.setSelectedTabIndicatorHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2));

        tablayout_title_btn.addTab(tablayout_title_btn.newTab().setText("最新发布"));
        tablayout_title_btn.addTab(tablayout_title_btn.newTab().setText("工程分组"));
        // Registering the listener after addTab means the first tab's automatic selection is not
        // reported.
        tablayout_title_btn.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab pTab) {
                int position = pTab.getPosition();
                // There is no null check here, so a user tap before SetmTitleListener has been
                // called would fail on this call.
                mTitleListener.onTabSelected(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab pTab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab pTab) {

            }
        });
    }


    /**
     * 切换Title
     */
    public  void  ChangeTitle(int pPosition){

        // pPosition must be 0 or 1. Re-selecting the current tab only reaches the empty
        // onTabReselected, so the listener hears nothing in that case.
        TabLayout.Tab mTab = tablayout_title_btn.getTabAt(pPosition);
        mTab.select();
    }

    public void SetmTitleListener(TitleListener pTitleListener){

        this.mTitleListener=pTitleListener;
    }
}
