/*
 * Shows a full-screen, swipeable gallery of project resource images. onCreate reads a start index
 * and a serialized list of ResourcesBean from the intent. It builds one ImageDetailFragment per
 * entry from URLConstant.QINIU_PUBLIC_URL plus the entry's key, and keeps a "current/total"
 * indicator in step with the selected page. The current page is saved in onSaveInstanceState and,
 * after recreation, overrides the index from the intent.
 */
package com.cydabex.luping.mode5_my.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.MyProjectEntity;
import com.cydabex.luping.mode7_circle.activity.ImageDetailFragment;
import com.cydabex.luping.mode7_circle.view.HackyViewPager;
import com.cydabex.luping.mode_common.httpservice.URLConstant;

import java.util.ArrayList;
import java.util.List;

public class LeaderProImagePagerActivity extends FragmentActivity {
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private HackyViewPager mPager;
    private int pagerPosition;
    private TextView indicator;
    private static final String STATE_POSITION = "STATE_POSITION";

    private List<MyProjectEntity.ProjectsBean.ResourcesBean> mOfferList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; calling it afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.image_detail_pager);
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // Unchecked cast; if the extra is absent the list is null and the adapter reports zero
        // pages.
        mOfferList = (List<MyProjectEntity.ProjectsBean.ResourcesBean>) getIntent().getSerializableExtra(EXTRA_IMAGE_URLS);
        mPager = (HackyViewPager) findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), mOfferList);
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);
        // Starts the indicator at page 1. The listener is set before setCurrentItem, so a start
        // index of 3 switches the text to 4/N.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                indicator.setText((arg0 + 1) + "/" + mPager.getAdapter().getCount());
            }

        });
        // A saved position, for example 5 after a rotation, replaces the index from the intent.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(pagerPosition);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * As a FragmentStatePagerAdapter, it destroys fragments that leave the window and keeps only
     * their saved state.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public List<MyProjectEntity.ProjectsBean.ResourcesBean> fileList = new ArrayList<>();

        public ImagePagerAdapter(FragmentManager fm, List<MyProjectEntity.ProjectsBean.ResourcesBean> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // Null-safe count, so a missing extra yields an empty pager instead of a crash.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the public base URL followed by that entry's key.
            return ImageDetailFragment.newInstance(URLConstant.QINIU_PUBLIC_URL + fileList.get(position).getKey());
        }
    }
}
