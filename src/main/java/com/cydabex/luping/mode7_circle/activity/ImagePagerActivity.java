/*
 * Full-screen viewer that swipes through a list of photos. The caller passes the list as a JSON
 * string and a start index in the intent. onCreate parses the list and feeds it to an adapter that
 * builds one ImageDetailFragment per photo. A page-change listener keeps a "current of total"
 * indicator in step with the pager. The current page is saved in onSaveInstanceState, and after a
 * re-creation it takes precedence over the intent's index.
 */
package com.cydabex.luping.mode7_circle.activity;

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
import com.cydabex.luping.mode7_circle.entity.CirclePhotoEntity;
import com.cydabex.luping.mode7_circle.view.HackyViewPager;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看器（全屏左右滑动）
 * image_urls：图片列表的 json 字符串（List<CirclePhotoEntity>），image_index：先显示第几张
 */
public class ImagePagerActivity extends FragmentActivity {
    /**
     * Intent keys that callers set: the start index as an int, and the photo list as a JSON
     * string.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private HackyViewPager mPager;
    private int pagerPosition;
    private TextView indicator;
    private static final String STATE_POSITION = "STATE_POSITION";

    private List<CirclePhotoEntity> mPhotoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.image_detail_pager);
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        String urls = getIntent().getStringExtra(EXTRA_IMAGE_URLS);
        mPhotoList = JSONUtils.fromJsonList(urls, CirclePhotoEntity.class);
        // When parsing yields null the list becomes empty, so getCount returns 0 and the pager
        // shows no pages.
        if (mPhotoList == null) {
            mPhotoList = new ArrayList<>();
        }
        mPager = (HackyViewPager) findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), mPhotoList);
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);
        // The indicator starts at page 1 whatever the start index is. A later index corrects it
        // through the listener when setCurrentItem runs.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // arg0 is zero-based, so selecting index 2 of 5 photos passes 3 and 5 to the
                // format string.
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount());
                indicator.setText(text);
            }
        });
        // A saved position from an earlier instance replaces the intent's index.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        // The page-change listener is already registered, so moving to a non-zero index here also
        // refreshes the indicator. ViewPager clamps an out-of-range index into the adapter's
        // range.
        mPager.setCurrentItem(pagerPosition);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a re-created activity reopens on the page the user was viewing.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * FragmentStatePagerAdapter keeps fragments only for pages near the current one and saves the
     * state of the others, which suits a long list of large images.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public List<CirclePhotoEntity> fileList;

        public ImagePagerAdapter(FragmentManager fm, List<CirclePhotoEntity> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // Null-safe, although onCreate already replaces a null list with an empty one.
            return fileList == null ? 0 : fileList.size();
        }

        /**
         * Called only for pages that are not currently held, so every call builds a new fragment.
         * The file key is appended to the base URL as it is, with no separator added.
         */
        @Override
        public Fragment getItem(int position) {
            // 图片地址 = 七牛公共空间地址 + 图片key
            return ImageDetailFragment.newInstance(URLConstant.QINIU_PUBLIC_URL + fileList.get(position).getPhotoFile());
        }
    }
}
