/*
 * Callback contract that hands the index of a newly selected tab to whatever implements it.
 */
package com.cydabex.luping.mode2_im_news.Listener;

public interface TitleListener {
    public void onTabSelected(int position);

}
