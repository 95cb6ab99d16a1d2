/*
 * Connects the views of a HomeFragment layout to the fragment's fields and sends clicks on three
 * sub-title layouts to the fragment. The constructor looks up each view by id in the source view,
 * checks its type and stores it on the target. The three clickable layouts get debounced listeners
 * that all call target.onClick, and they are also kept in this object's own fields. unbind
 * reverses this: it nulls every fragment field, detaches the listeners and clears the target. It
 * may be called only once per binding; a second call throws.
 */
package com.cydabex.luping.mode1_home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; set to null by unbind, which then uses the null as its "already
   * unbound" marker.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept here, not only on the fragment, so unbind can still remove their
   * listeners after it has nulled the fragment's fields.
   */
  private View layoutSubTitleQuyuView;
  private View layoutSubTitleGongzhongView;
  private View layoutSubTitleRoleView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused temporary for the three layouts that need both a typed field and a click listener on
    // the same View instance.
    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field in that error.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mTvFindWorkQuyu = Utils.findRequiredViewAsType(source, R.id.tv_find_work_quyu, "field 'mTvFindWorkQuyu'", TextView.class);
    target.mImgbtnFindWorkQuyu = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_work_quyu, "field 'mImgbtnFindWorkQuyu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_sub_title_quyu, "field 'mLayoutSubTitleQuyu' and method 'onClick'");
    // The view is looked up first and cast second, so the untyped reference stays available for
    // setOnClickListener below.
    target.mLayoutSubTitleQuyu = Utils.castView(view, R.id.layout_sub_title_quyu, "field 'mLayoutSubTitleQuyu'", RelativeLayout.class);
    layoutSubTitleQuyuView = view;
    // A debouncing listener ignores a click that follows another too quickly, so a double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three layouts share this single handler, so target.onClick must tell them apart by
        // the clicked view's id.
        target.onClick(p0);
      }
    });
    target.mTvFindWorkGongzhong = Utils.findRequiredViewAsType(source, R.id.tv_find_work_gongzhong, "field 'mTvFindWorkGongzhong'", TextView.class);
    target.mImgbtnFindWorkGongzhong = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_work_gongzhong, "field 'mImgbtnFindWorkGongzhong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_sub_title_gongzhong, "field 'mLayoutSubTitleGongzhong' and method 'onClick'");
    target.mLayoutSubTitleGongzhong = Utils.castView(view, R.id.layout_sub_title_gongzhong, "field 'mLayoutSubTitleGongzhong'", RelativeLayout.class);
    layoutSubTitleGongzhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sub_title_role, "field 'layout_sub_title_role' and method 'onClick'");
    target.layout_sub_title_role = Utils.castView(view, R.id.layout_sub_title_role, "field 'layout_sub_title_role'", RelativeLayout.class);
    layoutSubTitleRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These remaining views are only assigned to fields; they get no listeners, so unbind has
    // nothing to detach for them.
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.imgbtn_role = Utils.findRequiredViewAsType(source, R.id.imgbtn_role, "field 'imgbtn_role'", ImageView.class);
    target.mRlChatGroupList = Utils.findRequiredViewAsType(source, R.id.rl_chat_group_list, "field 'mRlChatGroupList'", RecyclerView.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'mEmptyRl'", RelativeLayout.class);
    target.mRefreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'mRefreshList'", SmartRefreshLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Reading and then clearing target before any other work makes a second unbind fail fast
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFakeStatusBar = null;
    target.mTvFindWorkQuyu = null;
    target.mImgbtnFindWorkQuyu = null;
    target.mLayoutSubTitleQuyu = null;
    target.mTvFindWorkGongzhong = null;
    target.mImgbtnFindWorkGongzhong = null;
    target.mLayoutSubTitleGongzhong = null;
    target.layout_sub_title_role = null;
    target.tv_role = null;
    target.iv_back = null;
    target.imgbtn_role = null;
    target.mRlChatGroupList = null;
    target.mEmptyIcon = null;
    target.mEmptyTv = null;
    target.mEmptyRl = null;
    target.mRefreshList = null;
    target.tvTips = null;
    target.rlTips = null;

    // Each anonymous listener captured the final target parameter, so leaving listeners attached
    // would keep the fragment reachable from these views.
    layoutSubTitleQuyuView.setOnClickListener(null);
    layoutSubTitleQuyuView = null;
    layoutSubTitleGongzhongView.setOnClickListener(null);
    layoutSubTitleGongzhongView = null;
    layoutSubTitleRoleView.setOnClickListener(null);
    layoutSubTitleRoleView = null;
  }
}
