/*
 * Binds the views of a FindWorkerFrament layout to that fragment's fields and sends their clicks
 * to the fragment's handlers. The constructor looks up each view in `source` by resource id, casts
 * it to the field's type and stores it on `target`. Five of these views also get click listeners:
 * four call `MyOnClick` and one calls `BtnOnClick`. Those five views are also kept in private
 * fields so that `unbind` can detach their listeners. `unbind` then clears every bound field on
 * the target, and it may run only once.
 */
package com.cydabex.luping.mode6_find_worker;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindWorkerFrament_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by `unbind`, where null marks the bindings as
   * already cleared.
   */
  private FindWorkerFrament target;

  /**
   * Keeps the layout_sub_title_quyu view so that `unbind` can remove its click listener; the next
   * four fields do the same for the other clickable views.
   */
  private View view7f0a03ff;

  private View view7f0a03fd;

  private View view7f0a03fb;

  private View view7f0a03fa;

  private View view7f0a03d5;

  /**
   * Every lookup here is required: Utils raises an error when an id is absent or the view has the
   * wrong type, and it uses the quoted description in that error.
   */
  public FindWorkerFrament_ViewBinding(final FindWorkerFrament target, View source) {
    this.target = target;

    View view;
    // The fake status bar is stored as a plain View, so no cast is needed.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'mEmptyRl'", RelativeLayout.class);
    // The view is found and cast in two steps so the uncast View can be both stored for `unbind`
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_sub_title_quyu, "field 'layout_sub_title_quyu' and method 'MyOnClick'");
    target.layout_sub_title_quyu = Utils.castView(view, R.id.layout_sub_title_quyu, "field 'layout_sub_title_quyu'", RelativeLayout.class);
    view7f0a03ff = view;
    // A debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyOnClick(p0);
      }
    });
    // All four sub-title rows share `MyOnClick`, so that handler has to tell them apart by the id
    // of the view it receives.
    view = Utils.findRequiredView(source, R.id.layout_sub_title_gongzhong, "field 'layout_sub_title_gongzhong' and method 'MyOnClick'");
    target.layout_sub_title_gongzhong = Utils.castView(view, R.id.layout_sub_title_gongzhong, "field 'layout_sub_title_gongzhong'", RelativeLayout.class);
    view7f0a03fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sub_title_gongling, "field 'layout_sub_title_gongling' and method 'MyOnClick'");
    target.layout_sub_title_gongling = Utils.castView(view, R.id.layout_sub_title_gongling, "field 'layout_sub_title_gongling'", RelativeLayout.class);
    view7f0a03fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sub_title_authentication, "field 'layout_sub_title_authentication' and method 'MyOnClick'");
    target.layout_sub_title_authentication = Utils.castView(view, R.id.layout_sub_title_authentication, "field 'layout_sub_title_authentication'", RelativeLayout.class);
    view7f0a03fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MyOnClick(p0);
      }
    });
    target.tv_find_worker_quyu = Utils.findRequiredViewAsType(source, R.id.tv_find_worker_quyu, "field 'tv_find_worker_quyu'", TextView.class);
    target.tv_find_worker_gongzhong = Utils.findRequiredViewAsType(source, R.id.tv_find_worker_gongzhong, "field 'tv_find_worker_gongzhong'", TextView.class);
    target.tv_find_worker_gongling = Utils.findRequiredViewAsType(source, R.id.tv_find_worker_gongling, "field 'tv_find_worker_gongling'", TextView.class);
    target.tv_find_worker_authentication = Utils.findRequiredViewAsType(source, R.id.tv_find_worker_authentication, "field 'tv_find_worker_authentication'", TextView.class);
    target.imgbtn_find_worker_quyu = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_worker_quyu, "field 'imgbtn_find_worker_quyu'", ImageView.class);
    target.imgbtn_find_worker_gongzhong = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_worker_gongzhong, "field 'imgbtn_find_worker_gongzhong'", ImageView.class);
    target.imgbtn_find_worker_gongling = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_worker_gongling, "field 'imgbtn_find_worker_gongling'", ImageView.class);
    target.imgbtn_find_worker_authentication = Utils.findRequiredViewAsType(source, R.id.imgbtn_find_worker_authentication, "field 'imgbtn_find_worker_authentication'", ImageView.class);
    target.rl_find_worker_list = Utils.findRequiredViewAsType(source, R.id.rl_find_worker_list, "field 'rl_find_worker_list'", RecyclerView.class);
    target.refresh_worker_list = Utils.findRequiredViewAsType(source, R.id.refresh_worker_list, "field 'refresh_worker_list'", SmartRefreshLayout.class);
    // Unlike the filter rows, this view sends its clicks to `BtnOnClick`.
    view = Utils.findRequiredView(source, R.id.layout_input_send_work, "field 'layout_input_send_work' and method 'BtnOnClick'");
    target.layout_input_send_work = Utils.castView(view, R.id.layout_input_send_work, "field 'layout_input_send_work'", LinearLayout.class);
    view7f0a03d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindWorkerFrament target = this.target;
    // A second call to `unbind` fails here because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFakeStatusBar = null;
    target.mEmptyIcon = null;
    target.mEmptyTv = null;
    target.mEmptyRl = null;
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
    target.refresh_worker_list = null;
    target.layout_input_send_work = null;

    // The anonymous listeners capture `target`, so they are removed to keep the views from holding
    // on to the fragment after unbinding.
    view7f0a03ff.setOnClickListener(null);
    view7f0a03ff = null;
    view7f0a03fd.setOnClickListener(null);
    view7f0a03fd = null;
    view7f0a03fb.setOnClickListener(null);
    view7f0a03fb = null;
    view7f0a03fa.setOnClickListener(null);
    view7f0a03fa = null;
    view7f0a03d5.setOnClickListener(null);
    view7f0a03d5 = null;
  }
}
