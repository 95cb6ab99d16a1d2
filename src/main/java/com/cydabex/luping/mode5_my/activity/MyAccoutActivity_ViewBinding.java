/*
 * Connects a MyAccoutActivity's view fields and click handling to its inflated layout, and later
 * undoes it. The constructor looks up each required view by id and stores it in the activity. It
 * then sends clicks on three layouts to the activity's onViewClicked. unbind clears those fields
 * and listeners, and it can succeed only once per binding.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class MyAccoutActivity_ViewBinding implements Unbinder {
  private MyAccoutActivity target;

  private View view7f0a03d9;

  private View view7f0a0419;

  private View view7f0a0406;

  @UiThread
  public MyAccoutActivity_ViewBinding(MyAccoutActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccoutActivity_ViewBinding(final MyAccoutActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // layout_jifen is both stored as a field and wired for clicks, so the view is fetched once and
    // then cast. The message names both uses for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_jifen, "field 'layout_jifen' and method 'onViewClicked'");
    target.layout_jifen = Utils.castView(view, R.id.layout_jifen, "field 'layout_jifen'", RelativeLayout.class);
    // Kept only so unbind can detach the listener; the other two view fields serve the same
    // purpose.
    view7f0a03d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_jifen_value = Utils.findRequiredViewAsType(source, R.id.tv_jifen_value, "field 'tv_jifen_value'", TextView.class);
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    // layout_yu_e and layout_tixian get listeners but no activity field. All three layouts share
    // one handler, which tells them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.layout_yu_e, "method 'onViewClicked'");
    view7f0a0419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tixian, "method 'onViewClicked'");
    view7f0a0406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccoutActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.layout_jifen = null;
    target.tv_jifen_value = null;
    target.tv_jinbi = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that reference the activity.
    view7f0a03d9.setOnClickListener(null);
    view7f0a03d9 = null;
    view7f0a0419.setOnClickListener(null);
    view7f0a0419 = null;
    view7f0a0406.setOnClickListener(null);
    view7f0a0406 = null;
  }
}
