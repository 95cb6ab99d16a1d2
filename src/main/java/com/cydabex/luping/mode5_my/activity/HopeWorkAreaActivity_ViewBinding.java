/*
 * Ties a HopeWorkAreaActivity to its layout. Each bound field is looked up under the given root,
 * cast and assigned to the activity. The address row and the work-type row both forward debounced
 * clicks to onViewClicked, which tells them apart by id. unbind nulls the twelve fields and
 * detaches the two listeners, and it throws if the binding was already cleared.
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

public class HopeWorkAreaActivity_ViewBinding implements Unbinder {
  private HopeWorkAreaActivity target;

  /**
   * Only the two clickable rows are kept, since only they carry listeners that unbind has to
   * remove.
   */
  private View view7f0a05ac;
  private View view7f0a0625;

  public HopeWorkAreaActivity_ViewBinding(HopeWorkAreaActivity target) {
    // Searches from the window's decor view, so this form works only once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public HopeWorkAreaActivity_ViewBinding(final HopeWorkAreaActivity target, View source) {
    this.target = target;

    View view;
    target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'imgAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgRightAddress = Utils.findRequiredViewAsType(source, R.id.img_right_address, "field 'imgRightAddress'", ImageView.class);
    target.tvWantaddressText = Utils.findRequiredViewAsType(source, R.id.tv_wantaddress_text, "field 'tvWantaddressText'", TextView.class);
    // Found once as a plain View because it is needed both for the cast field and for attaching
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view7f0a05ac = view;
    // The listener captures the final target; a rapid second tap is filtered by the debouncing
    // listener before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgWorktype = Utils.findRequiredViewAsType(source, R.id.img_worktype, "field 'imgWorktype'", ImageView.class);
    target.tvWorktype = Utils.findRequiredViewAsType(source, R.id.tv_worktype, "field 'tvWorktype'", TextView.class);
    target.imgRightWorktype = Utils.findRequiredViewAsType(source, R.id.img_right_worktype, "field 'imgRightWorktype'", ImageView.class);
    target.tvWorktypeText = Utils.findRequiredViewAsType(source, R.id.tv_worktype_text, "field 'tvWorktypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_worktype, "field 'rlWorktype' and method 'onViewClicked'");
    target.rlWorktype = Utils.castView(view, R.id.rl_worktype, "field 'rlWorktype'", RelativeLayout.class);
    view7f0a0625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HopeWorkAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind call fail at the
    // check above.
    this.target = null;

    target.imgAddress = null;
    target.tvAddress = null;
    target.imgRightAddress = null;
    target.tvWantaddressText = null;
    target.rlAddress = null;
    target.imgWorktype = null;
    target.tvWorktype = null;
    target.imgRightWorktype = null;
    target.tvWorktypeText = null;
    target.rlWorktype = null;
    target.title = null;
    target.llParent = null;

    // Detaching each listener releases the activity it captured, and the stored view is then
    // dropped.
    view7f0a05ac.setOnClickListener(null);
    view7f0a05ac = null;
    view7f0a0625.setOnClickListener(null);
    view7f0a0625 = null;
  }
}
