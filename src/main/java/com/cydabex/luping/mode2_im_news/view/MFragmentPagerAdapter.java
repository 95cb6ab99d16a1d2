/*
 * Pager adapter backed by a caller-owned fragment list: getCount reports its size (0 for a null
 * list) and getItem returns the fragment at that index.
 */
package com.cydabex.luping.mode2_im_news.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in list order.
 */
public class MFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept as passed, so the caller's later changes to the list show through.
     */
    private List<Fragment> mFragmentList;

    public MFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
