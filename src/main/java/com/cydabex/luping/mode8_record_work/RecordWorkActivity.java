/*
 * Hosts a three-page pager under a title bar. A tab header built by RecordWorkTitleHolder reports
 * the chosen tab index, and the activity moves the CustomViewPager to that page. The pages are, in
 * order, RecordWorkFragment, ContractorFrament and AdvanceFrament, so tab indexes 0, 1 and 2 must
 * match that list order. The title bar's left button closes the activity.
 */
package com.cydabex.luping.mode8_record_work;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.Listener.TitleListener;
import com.cydabex.luping.mode2_im_news.view.CustomViewPager;
import com.cydabex.luping.mode2_im_news.view.MFragmentPagerAdapter;
import com.cydabex.luping.mode8_record_work.fragment.AdvanceFrament;
import com.cydabex.luping.mode8_record_work.fragment.ContractorFrament;
import com.cydabex.luping.mode8_record_work.fragment.RecordWorkFragment;
import com.cydabex.luping.mode8_record_work.view.RecordWorkTitleHolder;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.view.TitleBar;

import java.util.ArrayList;

public class RecordWorkActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TitleBar bar_title;
    @BindView(R.id.vp_record_work)
    CustomViewPager vp_record_work;

    private Context mContext;
    private RecordWorkFragment mRecordWorkFragment;
    private ContractorFrament mContractorFrament;
    private AdvanceFrament mAdvanceFrament;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private RecordWorkTitleHolder mRecordWorkTitleHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_work);
        mContext = this;
        // InitView uses the bound bar_title and vp_record_work fields, so it has to run after
        // setContentView has put the layout in place.
        InitView();
    }

    private void InitView() {
        bar_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mRecordWorkTitleHolder = new RecordWorkTitleHolder(mContext);
        mRecordWorkTitleHolder.InitVeiw(this);
        mRecordWorkTitleHolder.SetmTitleListener(new TitleListener() {
            @Override
            public void onTabSelected(int tabSelect) {
                // Passing false switches pages without the scroll animation, so a tab tap lands on
                // its page at once; a tab index of 1, for example, shows ContractorFrament.
                vp_record_work.setCurrentItem(tabSelect,false);
            }
        });

        if (mRecordWorkFragment == null)
            mRecordWorkFragment = new RecordWorkFragment();
        if (mContractorFrament == null)
            mContractorFrament = new ContractorFrament();
        if (mAdvanceFrament == null)
            mAdvanceFrament = new AdvanceFrament();

        // The add order fixes each fragment's page position. InitView appends to the field list,
        // so calling it a second time would add the same three fragments again.
        mFragmentList.add(mRecordWorkFragment);
        mFragmentList.add(mContractorFrament);
        mFragmentList.add(mAdvanceFrament);
        MFragmentPagerAdapter mAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(),
                mFragmentList);
        vp_record_work.setAdapter(mAdapter);
        vp_record_work.setCurrentItem(0,false);
    }
}
