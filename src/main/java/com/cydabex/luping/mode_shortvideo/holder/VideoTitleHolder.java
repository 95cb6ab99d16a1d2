/*
 * Styles a TabLayout for a video profile page, adds its tabs and forwards each newly selected tab
 * position to a TitleListener. InitVeiw must run first, since SetTitleName reads base names from
 * the list it fills. SetmTitleListener should be called before any tab is selected, because
 * selection calls the listener with no null check.
 */
package com.cydabex.luping.mode_shortvideo.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.Listener.TitleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the profile tabs: "作品" always, and "关注" and "喜欢" only when isMine.
 */
public class VideoTitleHolder {
	private List<String> mTitle = new ArrayList<>();
	private Context mContext;
	private TitleListener mTitleListener;

	public VideoTitleHolder(Context context) {
		mContext = context;
	}

	public void InitVeiw(Activity context, boolean isMine, TabLayout tlb_task_title) {
		tlb_task_title.setTabMode(TabLayout.MODE_FIXED);//固定模式
		tlb_task_title.setTabTextColors(ContextCompat.getColor(mContext, R.color.video_user_tablayout_normal), ContextCompat.getColor(mContext, R.color.video_user_tablayout_selected));//设置tab 正常和选中的字体颜色，
		tlb_task_title.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.tablayout_btn_tabindicator_color));
		tlb_task_title.setSelectedTabIndicatorHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2));
		tlb_task_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
		// All names are kept even when only one tab is added. Each call appends them again, so
		// call this once per holder.
		mTitle.add("作品");
		mTitle.add("关注");
		mTitle.add("喜欢");
		tlb_task_title.addTab(tlb_task_title.newTab().setText(mTitle.get(0)));
		if (isMine) {
			tlb_task_title.addTab(tlb_task_title.newTab().setText(mTitle.get(1)));
			tlb_task_title.addTab(tlb_task_title.newTab().setText(mTitle.get(2)));
		}

		tlb_task_title.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int tabNo = tab.getPosition();
				// Only a change of tab reaches the listener; reselecting the current tab does
				// nothing.
				mTitleListener.onTabSelected(tabNo);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	public void ChangeTitle(int i, TabLayout tlb_task_title) {
		// Selecting a different tab fires onTabSelected and so the TitleListener; when isMine was
		// false only index 0 exists.
		tlb_task_title.getTabAt(i).select();
	}

	public void SetTitleName(int pos, TabLayout tlb_task_title, int count) {
		// Builds from the stored base name, so repeated calls replace the count rather than add to
		// it, e.g. pos 2 with count 5 gives "喜欢 5".
		String name = mTitle.get(pos);
		tlb_task_title.getTabAt(pos).setText(name + " " + count);
	}

	public void SetmTitleListener(TitleListener mTitleListener) {
		this.mTitleListener = mTitleListener;
	}
}
