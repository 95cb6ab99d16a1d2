/*
 * Hosts two contact-list pages in a CustomViewPager: PhoneMailListFragment at index 0 and
 * LushangMailListFragment at index 1, under a title bar and a tab header built by
 * MailListTitleHolder. The tab header and the pager stay in step both ways: picking a tab sets the
 * pager item, and a page change calls ChangeTitle with the new index. The title bar's left button
 * closes the activity.
 */
package com.cydabex.luping.mode2_im_news;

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
import com.cydabex.luping.mode2_im_news.view.MailListTitleHolder;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.view.TitleBar;

import java.util.ArrayList;

public class MailListActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TitleBar bar_title;

    private Context mContext;
    private PhoneMailListFragment mPhoneMailListFragment;
    private LushangMailListFragment mLushangMailListFragment;
    /**
     * The order of pages in this list sets the indexes used by setCurrentItem and ChangeTitle.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private CustomViewPager vp_phone_mail_page;
    private MailListTitleHolder mMailListTitleHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_list);

        mContext = this;

        // The pager and fragments are set up before the tab holder exists; the page listener reads
        // mMailListTitleHolder only when a page change is reported.
        InitView();

        mMailListTitleHolder = new MailListTitleHolder(mContext);
        mMailListTitleHolder.InitVeiw(this);
        mMailListTitleHolder.SetmTitleListener(new TitleListener() {
            @Override
            public void onTabSelected(int tab) {
                // The tab number is used directly as the page index, and false switches pages
                // without the scroll animation.
                vp_phone_mail_page.setCurrentItem(tab, false);
            }
        });

        bar_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void InitView() {
        // Fragments are created only when absent, but mFragmentList is appended to on every call,
        // so InitView must run only once.
        if (mPhoneMailListFragment == null)
            mPhoneMailListFragment = new PhoneMailListFragment();
        if (mLushangMailListFragment == null)
            mLushangMailListFragment = new LushangMailListFragment();

        mFragmentList.add(mPhoneMailListFragment);
        mFragmentList.add(mLushangMailListFragment);
        vp_phone_mail_page = findViewById(R.id.vp_phone_mail_page);
        vp_phone_mail_page.setOnPageChangeListener(new MyOnPageChange());
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        vp_phone_mail_page.setAdapter(adapter);
        // Starts on the first page, the phone contact list.
        vp_phone_mail_page.setCurrentItem(0, false);
    }

    private class MyOnPageChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {}

        @Override
        public void onPageSelected(int i) {
            mMailListTitleHolder.ChangeTitle(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {}
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
