package com.cydabex.luping.mode2_im_news.view;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.Listener.TitleListener;

/**
 * Two-tab title of the contact lists: 0 the phone's contacts, 1 the contacts already on Luping.
 * The tab index is the pager page index.
 */
public class MailListTitleHolder {

    private Context mContext;

    private TabLayout tablayout_title_btn;

    private TitleListener mTitleListener;

    public MailListTitleHolder(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Must run before ChangeTitle. The activity's layout must contain R.id.tablayout_title_btn.
     */
    public void InitVeiw(Activity activity) {
        tablayout_title_btn = activity.findViewById(R.id.tablayout_title_btn);

        tablayout_title_btn.setTabMode(TabLayout.MODE_FIXED);

        //设置Tab未选中和选中文字的颜色
        tablayout_title_btn.setTabTextColors(
                ContextCompat.getColor(mContext, R.color.tablayout_normal_color),
                ContextCompat.getColor(mContext, R.color.tablayout_selected_color)
        );
        //设置选中tabindicator的颜色
        tablayout_title_btn.setSelectedTabIndicatorColor(
                ContextCompat.getColor(mContext, R.color.tablayout_btn_tabindicator_color)
        );
        //设置tabindicator的高度
        tablayout_title_btn.setSelectedTabIndicatorHeight(
                mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2)
        );

        tablayout_title_btn.addTab(tablayout_title_btn.newTab().setText("手机通讯录"));
        tablayout_title_btn.addTab(tablayout_title_btn.newTab().setText("路平好友"));

        //Tabs选项卡监听
        tablayout_title_btn.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // SetmTitleListener must be called before a tab is selected.
                mTitleListener.onTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Selects tab Type (0 or 1), e.g. after the pager was swiped. Selecting the tab already
     * selected tells no listener.
     */
    public void ChangeTitle(int Type) {
        tablayout_title_btn.getTabAt(Type).select();
    }

    public void SetmTitleListener(TitleListener mTitleListener) {
        this.mTitleListener = mTitleListener;
    }
}
