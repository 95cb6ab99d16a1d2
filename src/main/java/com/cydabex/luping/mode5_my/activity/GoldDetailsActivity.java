/*
 * Shows two pages in a CustomViewPager, ConsumeFragment at index 0 and RechargeFragment at index
 * 1, under a tab header built by GoldTitleHolder. The header and the pager are kept in step in
 * both directions. A tab click moves the pager to that index with no animation, and a page change
 * calls ChangeTitle with the new index. The order of mFragmentList therefore fixes which tab index
 * belongs to which fragment.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.Listener.TitleListener;
import com.cydabex.luping.mode2_im_news.view.CustomViewPager;
import com.cydabex.luping.mode2_im_news.view.MFragmentPagerAdapter;
import com.cydabex.luping.mode5_my.ConsumeFragment;
import com.cydabex.luping.mode5_my.RechargeFragment;
import com.cydabex.luping.mode5_my.View.GoldTitleHolder;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.view.TitleBar;

import java.util.ArrayList;

/**
 * 金币明细界面
 */

public class GoldDetailsActivity extends BaseActivity{
    @BindView(R.id.bar_title)
    TitleBar bar_title;
    private Context mContext;
    /**
     * Looked up with findViewById in InitView rather than bound, so it stays null until InitView
     * runs. The tab listener set earlier in onCreate only reads it when a tab is clicked.
     */
    private CustomViewPager vp_gold_page;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ConsumeFragment mConsumeFragment;
    private RechargeFragment mRechargeFragment;
    private GoldTitleHolder mGoldTitleHolder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_detail);
        mContext = this;
        bar_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGoldTitleHolder =  new GoldTitleHolder(mContext);
        // The header is handed the activity itself to build its tab views.
        mGoldTitleHolder.InitVeiw(GoldDetailsActivity.this);
        mGoldTitleHolder.SetmTitleListener(new TitleListener() {
            @Override
            public void onTabSelected(int position) {
                // false makes the pager jump straight to the tab's page without a smooth scroll.
                vp_gold_page.setCurrentItem(position, false);
            }
        });
        InitView();
    }
    private void InitView(){
        // The null checks create each fragment at most once for this activity instance.
        if (mConsumeFragment == null){
            mConsumeFragment = new ConsumeFragment();
        }
        if (mRechargeFragment == null){
            mRechargeFragment = new RechargeFragment();
        }
        // Adding the fragments in this order makes index 0 the consume page and index 1 the
        // recharge page. These are the indices the title holder sends and receives.
        mFragmentList.add(mConsumeFragment);
        mFragmentList.add(mRechargeFragment);
        vp_gold_page = (CustomViewPager) findViewById(R.id.vp_gold_page);
        vp_gold_page.setOnPageChangeListener(new MyOnPageChange());
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getSupportFragmentManager(),mFragmentList);
        vp_gold_page.setAdapter(adapter);
        // Opens on the consume page with no animation.
        vp_gold_page.setCurrentItem(0,false);
    }
    private class MyOnPageChange implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Passes the selected page index to the header; for example, swiping to page 1
            // switches the header to its second tab.
            mGoldTitleHolder.ChangeTitle(i);
        }
        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }
}
