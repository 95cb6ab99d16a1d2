/*
 * Builds and drives a three-tab title bar on a TabLayout found in the host Activity. InitVeiw
 * styles the bar, adds three tabs and gives each an inflated view with the icon and title at the
 * same index, then listens for selection. On selection the position goes to the registered
 * TitleListener and that tab's title takes the selected colour, while the tab losing selection
 * goes back to the normal colour. ChangeTitle selects a tab by index from code and so runs the
 * same listener path. InitVeiw must run before ChangeTitle, and SetmTitleListener must be called
 * before any selection, since onTabSelected calls the listener without a null check.
 */
package com.cydabex.luping.mode8_record_work.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.Listener.TitleListener;

public class RecordWorkTitleHolder {

    private Context mContext;

    private TabLayout tablayout_title_btn;

    /**
     * Titles and icons are paired by index 0 to 2 in getTabView, so both arrays must keep the same
     * length as the number of tabs added in InitVeiw.
     */
    private String[] titles = {"点工", "包工", "预支"};
    private int[] tabIcons = {
            R.mipmap.icon_record_diangong,
            R.mipmap.icon_record_baogong,
            R.mipmap.icon_record_yuzhi
    };

    private TitleListener mTitleListener;


    public RecordWorkTitleHolder(Context mContext) {
        this.mContext = mContext;
    }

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

        tablayout_title_btn.addTab(tablayout_title_btn.newTab().setText("点工")); //设置文本内容
        tablayout_title_btn.addTab(tablayout_title_btn.newTab().setText("包工")); //设置文本内容
        tablayout_title_btn.addTab(tablayout_title_btn.newTab().setText("预支")); //设置文本内容

        //生成自定义的tab布局
        tablayout_title_btn.getTabAt(0).setCustomView(getTabView(0));
        tablayout_title_btn.getTabAt(1).setCustomView(getTabView(1));
        tablayout_title_btn.getTabAt(2).setCustomView(getTabView(2));

        //Tabs选项卡监听
        tablayout_title_btn.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int position = tab.getPosition();
                mTitleListener.onTabSelected(position);

                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void ChangeTitle(int Type){

        // Type must be 0, 1 or 2, since getTabAt returns null for any other index. Selecting the
        // tab that is already selected goes to onTabReselected, which does nothing, so neither the
        // listener nor the colours change.
        tablayout_title_btn.getTabAt(Type).select();

    }

    public void SetmTitleListener(TitleListener mTitleListener) {
        this.mTitleListener = mTitleListener;
    }



    public View getTabView(int position) {
        // position indexes both tabIcons and titles, so it must lie in 0 to 2.
        View view = LayoutInflater.from(mContext).inflate(R.layout.record_work_title_tab_item, null);
        ImageView img_tab_title = view.findViewById(R.id.img_tab_title);
        img_tab_title.setImageResource(tabIcons[position]);
        TextView tv_tab_title = view.findViewById(R.id.tv_tab_title);
        tv_tab_title.setText(titles[position]);
        return view;
    }

    private void changeTabSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView tv_tab_title = view.findViewById(R.id.tv_tab_title);
        tv_tab_title.setTextColor(ContextCompat.getColor(mContext, R.color.jigong_selected_color));
    }

    private void changeTabNormal(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView tv_tab_title = view.findViewById(R.id.tv_tab_title);
        tv_tab_title.setTextColor(ContextCompat.getColor(mContext, R.color.jigong_normal_color));
    }

}
