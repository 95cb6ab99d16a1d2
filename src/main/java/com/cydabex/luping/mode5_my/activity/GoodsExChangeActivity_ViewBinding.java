/*
 * Connects a GoodsExChangeActivity to the views of its layout. The two-argument constructor finds
 * each required view under a given root, casts it to the field's type and assigns it to the
 * activity. It also hooks the two address rows and the submit button to the activity's
 * onViewClicked. unbind reverses this by nulling the activity's fields and detaching the three
 * click listeners, and it may succeed only once per binding.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class GoodsExChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is what marks the binding as already cleared.
   */
  private GoodsExChangeActivity target;

  /**
   * These keep the views that received click listeners, so unbind can detach them later.
   */
  private View view7f0a03ba;
  private View view7f0a03ce;
  private View view7f0a0994;

  public GoodsExChangeActivity_ViewBinding(GoodsExChangeActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be reachable from
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsExChangeActivity_ViewBinding(final GoodsExChangeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // The quoted text names both the field and the click method and goes into the error raised
    // when the view is missing. The view is looked up once as a plain View because it serves both
    // the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.layout_add_goods_addr, "field 'layout_add_goods_addr' and method 'onViewClicked'");
    target.layout_add_goods_addr = Utils.castView(view, R.id.layout_add_goods_addr, "field 'layout_add_goods_addr'", LinearLayout.class);
    view7f0a03ba = view;
    // The anonymous listener holds the final target, which is why unbind must remove it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_have_goods_addr, "field 'layout_have_goods_addr' and method 'onViewClicked'");
    target.layout_have_goods_addr = Utils.castView(view, R.id.layout_have_goods_addr, "field 'layout_have_goods_addr'", RelativeLayout.class);
    view7f0a03ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_goods_addr = Utils.findRequiredViewAsType(source, R.id.tv_user_goods_addr, "field 'tv_user_goods_addr'", TextView.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.tv_goods_jifen = Utils.findRequiredViewAsType(source, R.id.tv_goods_jifen, "field 'tv_goods_jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvbtn_submit, "field 'tvbtn_submit' and method 'onViewClicked'");
    target.tvbtn_submit = Utils.castView(view, R.id.tvbtn_submit, "field 'tvbtn_submit'", TextView.class);
    view7f0a0994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsExChangeActivity target = this.target;
    // A second call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else is what makes any later unbind call hit the
    // check above.
    this.target = null;

    target.titleBar = null;
    target.layout_add_goods_addr = null;
    target.layout_have_goods_addr = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_user_goods_addr = null;
    target.img_goods = null;
    target.tv_goods_name = null;
    target.tv_goods_num = null;
    target.tv_goods_jifen = null;
    target.tvbtn_submit = null;

    // Removing each listener drops its reference to the activity, and the stored view is then
    // released too.
    view7f0a03ba.setOnClickListener(null);
    view7f0a03ba = null;
    view7f0a03ce.setOnClickListener(null);
    view7f0a03ce = null;
    view7f0a0994.setOnClickListener(null);
    view7f0a0994 = null;
  }
}
