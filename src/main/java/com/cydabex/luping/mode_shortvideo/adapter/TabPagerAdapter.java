/*
 * Backs a FragmentPagerAdapter with two caller-owned lists matched by index: fragments and tab
 * titles. The fragment list alone sets the page count. Titles can be renamed in place through
 * setPageTitle.
 */
package com.cydabex.luping.mode_shortvideo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;

    private List<String> mTitles;

    public TabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.mFragmentList = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        // Returns null when the fragment list is empty; otherwise i must be a valid index.
        return mFragmentList.size() == 0 ? null : mFragmentList.get(i);
    }

    @Override
    public int getCount() {
        return null == mFragmentList ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title list gives "" for every page; otherwise position must be a valid title
        // index.
        return mTitles.size() == 0 ? "" : mTitles.get(position);
    }

    /**
     * Set the title
     * <p>
     * Positions outside the range of titles are ignored.
     *
     * @param position position
     * @param title    title of page
     */
    public void setPageTitle(int position, String title) {
        if (position >= 0 && position < mTitles.size()) {
            mTitles.set(position, title);
            // Tells the pager's observers that the data changed, which is how a new title reaches
            // anything that reads getPageTitle.
            notifyDataSetChanged();
        }
    }
}
