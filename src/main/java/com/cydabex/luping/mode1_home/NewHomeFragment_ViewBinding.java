/*
 * Connects a NewHomeFragment to the views of its layout. The constructor looks up each required
 * view by resource id under the given root, casts it to the declared type and stores it in the
 * fragment's field. For thirteen of those views it also installs a debouncing click listener that
 * forwards to the fragment's onViewClicked. Those thirteen views are also kept in this object's
 * own fields, so that unbind can later detach their listeners. unbind is to be called once after
 * construction: it clears the fragment's fields and listeners, and a second call throws.
 */
package com.cydabex.luping.mode1_home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.StickyNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses a null value here as its "already
   * cleared" marker.
   */
  private NewHomeFragment target;

  /**
   * This and the fields below hold the same View instances that received click listeners. unbind
   * still reaches them after the fragment's own fields have been nulled.
   */
  private View tvChangeRoleClickView;

  private View layoutSubTitleQuyuWorkClickView;

  private View layoutSubTitleGongzhongWorkClickView;

  private View layoutSubTitleGonglingWorkClickView;

  private View layoutSubTitleSettlementWorkClickView;

  private View layoutSubTitleQuyuClickView;

  private View layoutSubTitleGongzhongClickView;

  private View layoutSubTitleGonglingClickView;

  private View layoutSubTitleAuthenticationClickView;

  private View layoutInputSendWorkClickView;

  private View ivTotopClickView;

  private View ivCloseRedbagClickView;

  private View rlRedbagClickView;

  /**
   * source must be the root that contains every id below. A missing id or a view of the wrong
   * class fails right away, with an exception whose message carries the quoted description, such
   * as "field 'rcMenu'". None of the bindings is optional.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one step. If the view under refresh_list is not
    // a SmartRefreshLayout, the cast fails rather than leaving a wrong object in the field.
    target.mRefreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'mRefreshList'", SmartRefreshLayout.class);
    target.rcMenu = Utils.findRequiredViewAsType(source, R.id.rc_menu, "field 'rcMenu'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    // One local is reused for each clickable view, since only the last lookup is needed between
    // its cast, its save and its listener.
    View view;
    // For clickable views, lookup and cast are split. The raw View can then be saved in
    // tvChangeRoleClickView for unbind and given the listener, while the typed reference goes to
    // the fragment.
    view = Utils.findRequiredView(source, R.id.tv_change_role, "field 'tvChangeRole' and method 'onViewClicked'");
    target.tvChangeRole = Utils.castView(view, R.id.tv_change_role, "field 'tvChangeRole'", TextView.class);
    tvChangeRoleClickView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap produces one doClick rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each clickable view calls this same method. The fragment has to tell them apart by the
        // id of v, so a new clickable id needs a matching case there.
        target.onViewClicked(v);
      }
    });
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'mEmptyRl'", RelativeLayout.class);
    // Both container layouts are required, so the layout must contain both of them even when only
    // one is shown at a time.
    target.inc_findwork = Utils.findRequiredViewAsType(source, R.id.inc_findwork, "field 'inc_findwork'", LinearLayout.class);
    target.inc_findworker = Utils.findRequiredViewAsType(source, R.id.inc_findworker, "field 'inc_findworker'", LinearLayout.class);
    // The four header rows with the _work suffix each forward their clicks. They are saved
    // separately from the four similar rows bound later without the suffix.
    view = Utils.findRequiredView(source, R.id.layout_sub_title_quyu_work, "field 'layout_sub_title_quyu_work' and method 'onViewClicked'");
    target.layout_sub_title_quyu_work = Utils.castView(view, R.id.layout_sub_title_quyu_work, "field 'layout_sub_title_quyu_work'", RelativeLayout.class);
    layoutSubTitleQuyuWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sub_title_gongzhong_work, "field 'layout_sub_title_gongzhong_work' and method 'onViewClicked'");
    target.layout_sub_title_gongzhong_work = Utils.castView(view, R.id.layout_sub_title_gongzhong_work, "field 'layout_sub_title_gongzhong_work'", RelativeLayout.class);
    layoutSubTitleGongzhongWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sub_title_gongling_work, "field 'layout_sub_title_gongling_work' and method 'onViewClicked'");
    target.layout_sub_title_gongling_work = Utils.castView(view, R.id.layout_sub_title_gongling_work, "field 'layout_sub_title_gongling_work'", RelativeLayout.class);
    layoutSubTitleGonglingWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sub_title_settlement_work, "field 'layout_sub_title_settlement_work' and method 'onViewClicked'");
    target.layout_sub_title_settlement_work = Utils.castView(view, R.id.layout_sub_title_settlement_work, "field 'layout_sub_title_settlement_work'", RelativeLayout.class);
    layoutSubTitleSettlementWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name and the id differ here: rl_find_work_list_work is filled from
    // R.id.rl_find_work_list. Renaming either side means keeping this pairing.
    target.rl_find_work_list_work = Utils.findRequiredViewAsType(source, R.id.rl_find_work_list, "field 'rl_find_work_list_work'", RecyclerView.class);
    // The text and image views bound next sit beside the four _work header rows. They are bound as
    // plain fields, with no click handling of their own.
    target.tv_find_work_quyu_work = Utils.findRequiredViewAsType(source, R.id.tv_find_work_quyu_work, "field 'tv_find_work_quyu_work'", TextView.class);
    target.tv_find_work_gongzhong_work = Utils.findRequiredViewAsType(source, R.id.tv_find_work_gongzhong_work, "field 'tv_find_work_gongzhong_work'", TextView.class);
    target.tv_find_work_gongling_work = Utils.findRequiredViewAsType(source, R.id.tv_find_work_gongling_work, "field 'tv_find_work_gongling_work'", TextView.class);
    target.tv_find_work_settlement_work = Utils.findRequiredViewAsType(source, R.id.tv_find_work_settlement_work, "field 'tv_find_work_settlement_work'", TextView.class);
    target.imgbtn_find_work_quyu_work = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_work_quyu_work, "field 'imgbtn_find_work_quyu_work'", ImageView.class);
    target.imgbtn_find_work_gongzhong_work = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_work_gongzhong_work, "field 'imgbtn_find_work_gongzhong_work'", ImageView.class);
    target.imgbtn_find_work_gongling_work = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_work_gongling_work, "field 'imgbtn_find_work_gongling_work'", ImageView.class);
    target.imgbtn_find_work_settlement_work = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_work_settlement_work, "field 'imgbtn_find_work_settlement_work'", ImageView.class);
    // This second set of header rows uses ids without the _work suffix. Each gets its own saved
    // click view, so the two sets never share a listener.
    view = Utils.findRequiredView(source, R.id.layout_sub_title_quyu, "field 'layout_sub_title_quyu' and method 'onViewClicked'");
    target.layout_sub_title_quyu = Utils.castView(view, R.id.layout_sub_title_quyu, "field 'layout_sub_title_quyu'", RelativeLayout.class);
    layoutSubTitleQuyuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sub_title_gongzhong, "field 'layout_sub_title_gongzhong' and method 'onViewClicked'");
    target.layout_sub_title_gongzhong = Utils.castView(view, R.id.layout_sub_title_gongzhong, "field 'layout_sub_title_gongzhong'", RelativeLayout.class);
    layoutSubTitleGongzhongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sub_title_gongling, "field 'layout_sub_title_gongling' and method 'onViewClicked'");
    target.layout_sub_title_gongling = Utils.castView(view, R.id.layout_sub_title_gongling, "field 'layout_sub_title_gongling'", RelativeLayout.class);
    layoutSubTitleGonglingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sub_title_authentication, "field 'layout_sub_title_authentication' and method 'onViewClicked'");
    target.layout_sub_title_authentication = Utils.castView(view, R.id.layout_sub_title_authentication, "field 'layout_sub_title_authentication'", RelativeLayout.class);
    layoutSubTitleAuthenticationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These labels and icons line up with the four header rows just bound. Like the earlier
    // labels, none of them receives a listener.
    target.tv_find_worker_quyu = Utils.findRequiredViewAsType(source, R.id.tv_find_worker_quyu, "field 'tv_find_worker_quyu'", TextView.class);
    target.tv_find_worker_gongzhong = Utils.findRequiredViewAsType(source, R.id.tv_find_worker_gongzhong, "field 'tv_find_worker_gongzhong'", TextView.class);
    target.tv_find_worker_gongling = Utils.findRequiredViewAsType(source, R.id.tv_find_worker_gongling, "field 'tv_find_worker_gongling'", TextView.class);
    target.tv_find_worker_authentication = Utils.findRequiredViewAsType(source, R.id.tv_find_worker_authentication, "field 'tv_find_worker_authentication'", TextView.class);
    target.imgbtn_find_worker_quyu = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_worker_quyu, "field 'imgbtn_find_worker_quyu'", ImageView.class);
    target.imgbtn_find_worker_gongzhong = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_worker_gongzhong, "field 'imgbtn_find_worker_gongzhong'", ImageView.class);
    target.imgbtn_find_worker_gongling = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_worker_gongling, "field 'imgbtn_find_worker_gongling'", ImageView.class);
    target.imgbtn_find_worker_authentication = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_worker_authentication, "field 'imgbtn_find_worker_authentication'", ImageView.class);
    target.rl_find_worker_list = Utils.findRequiredViewAsType(source, R.id.rl_find_worker_list, "field 'rl_find_worker_list'", RecyclerView.class);
    // Bound as a LinearLayout rather than a RelativeLayout like the header rows. Changing its tag
    // in the layout means changing the class passed here as well.
    view = Utils.findRequiredView(source, R.id.layout_input_send_work, "field 'layout_input_send_work' and method 'onViewClicked'");
    target.layout_input_send_work = Utils.castView(view, R.id.layout_input_send_work, "field 'layout_input_send_work'", LinearLayout.class);
    layoutInputSendWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The button bound under iv_totop also goes through onViewClicked. Any scrolling it triggers
    // happens in the fragment, not in this binding.
    view = Utils.findRequiredView(source, R.id.iv_totop, "field 'iv_totop' and method 'onViewClicked'");
    target.iv_totop = Utils.castView(view, R.id.iv_totop, "field 'iv_totop'", ImageView.class);
    ivTotopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view under nest_scroll must be a StickyNestedScrollView or a subclass of it. A plain
    // NestedScrollView in the layout would fail this cast.
    target.nest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nest_scroll'", StickyNestedScrollView.class);
    // The close button and the rl_redbag layout bound after it both forward to onViewClicked. Each
    // is saved on its own, so unbind can clear both listeners.
    view = Utils.findRequiredView(source, R.id.iv_close_redbag, "field 'iv_close_redbag' and method 'onViewClicked'");
    target.iv_close_redbag = Utils.castView(view, R.id.iv_close_redbag, "field 'iv_close_redbag'", ImageView.class);
    ivCloseRedbagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_redbag, "field 'rl_redbag' and method 'onViewClicked'");
    target.rl_redbag = Utils.castView(view, R.id.rl_redbag, "field 'rl_redbag'", RelativeLayout.class);
    rlRedbagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy allows the field to be nulled first while the fragment is still reachable for
    // the clearing below.
    NewHomeFragment target = this.target;
    // A second call, or a call after a failed clear, ends up here with an IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before any other step means that if a later line throws, a retry reports "already
    // cleared" rather than clearing again.
    this.target = null;

    // Every field the constructor filled is reset, 41 in total, so the fragment holds no view
    // references after this returns. A field added to the constructor needs a matching line here.
    target.mRefreshList = null;
    target.rcMenu = null;
    target.ivHead = null;
    target.tvRoleName = null;
    target.tvChangeRole = null;
    target.mEmptyIcon = null;
    target.mEmptyTv = null;
    target.mEmptyRl = null;
    target.inc_findwork = null;
    target.inc_findworker = null;
    target.layout_sub_title_quyu_work = null;
    target.layout_sub_title_gongzhong_work = null;
    target.layout_sub_title_gongling_work = null;
    target.layout_sub_title_settlement_work = null;
    target.rl_find_work_list_work = null;
    target.tv_find_work_quyu_work = null;
    target.tv_find_work_gongzhong_work = null;
    target.tv_find_work_gongling_work = null;
    target.tv_find_work_settlement_work = null;
    target.imgbtn_find_work_quyu_work = null;
    target.imgbtn_find_work_gongzhong_work = null;
    target.imgbtn_find_work_gongling_work = null;
    target.imgbtn_find_work_settlement_work = null;
    target.layout_sub_title_quyu = null;
    target.layout_sub_title_gongzhong = null;
    target.layout_sub_title_gongling = null;
    target.layout_sub_title_authentication = null;
    target.tv_find_worker_quyu = null;
    target.tv_find_worker_gongzhong = null;
    target.tv_find_worker_gongling = null;
    target.tv_find_worker_authentication = null;
    target.imgbtn_find_worker_quyu = null;
    target.imgbtn_find_worker_gongzhong = null;
    target.imgbtn_find_worker_gongling = null;
    target.imgbtn_find_worker_authentication = null;
    target.rl_find_worker_list = null;
    target.layout_input_send_work = null;
    target.iv_totop = null;
    target.nest_scroll = null;
    target.iv_close_redbag = null;
    target.rl_redbag = null;

    // Each anonymous listener holds the final target parameter. Removing it breaks the
    // view-to-fragment reference, and nulling the saved view drops this object's own hold on it.
    tvChangeRoleClickView.setOnClickListener(null);
    tvChangeRoleClickView = null;
    layoutSubTitleQuyuWorkClickView.setOnClickListener(null);
    layoutSubTitleQuyuWorkClickView = null;
    layoutSubTitleGongzhongWorkClickView.setOnClickListener(null);
    layoutSubTitleGongzhongWorkClickView = null;
    layoutSubTitleGonglingWorkClickView.setOnClickListener(null);
    layoutSubTitleGonglingWorkClickView = null;
    layoutSubTitleSettlementWorkClickView.setOnClickListener(null);
    layoutSubTitleSettlementWorkClickView = null;
    layoutSubTitleQuyuClickView.setOnClickListener(null);
    layoutSubTitleQuyuClickView = null;
    layoutSubTitleGongzhongClickView.setOnClickListener(null);
    layoutSubTitleGongzhongClickView = null;
    layoutSubTitleGonglingClickView.setOnClickListener(null);
    layoutSubTitleGonglingClickView = null;
    layoutSubTitleAuthenticationClickView.setOnClickListener(null);
    layoutSubTitleAuthenticationClickView = null;
    layoutInputSendWorkClickView.setOnClickListener(null);
    layoutInputSendWorkClickView = null;
    ivTotopClickView.setOnClickListener(null);
    ivTotopClickView = null;
    ivCloseRedbagClickView.setOnClickListener(null);
    ivCloseRedbagClickView = null;
    // This is the last of the thirteen saved views. The number of pairs here must match the click
    // views saved in the constructor, or a listener would stay attached.
    rlRedbagClickView.setOnClickListener(null);
    rlRedbagClickView = null;
  }
}
