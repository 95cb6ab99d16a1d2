/*
 * Connects an address-entry activity to its layout. The constructor looks up each required view in
 * a source view and stores it in the activity's fields. It also attaches listeners to the
 * select-address text, the save button and the default-address toggle. The three views that carry
 * listeners are kept in this object so unbind can detach those listeners and clear the activity's
 * fields. After unbind, the binding can't be used again.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class AddAddrActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, which is how a second unbind is detected.
   */
  private AddAddrActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set on them. Each is stored right
   * after its listener's view is found.
   */
  private View view2131364088;

  private View view2131364241;

  private View view2131363577;

  public AddAddrActivity_ViewBinding(AddAddrActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddrActivity_ViewBinding(final AddAddrActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is missing or has another
    // type, so a layout change shows up at bind time rather than as a later null.
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    target.rlUserPhone = Utils.findRequiredViewAsType(source, R.id.rl_user_phone, "field 'rlUserPhone'", RelativeLayout.class);
    target.imgRightAddr = Utils.findRequiredViewAsType(source, R.id.img_right_addr, "field 'imgRightAddr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_selectaddress, "field 'tvSelectaddress' and method 'onViewClicked'");
    target.tvSelectaddress = Utils.castView(view, R.id.tv_selectaddress, "field 'tvSelectaddress'", TextView.class);
    view2131364088 = view;
    // Debounced listener that filters rapid repeat taps. The select-address view and the save
    // button both call the same onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlUserAddr = Utils.findRequiredViewAsType(source, R.id.rl_user_addr, "field 'rlUserAddr'", RelativeLayout.class);
    target.imgRightStreet = Utils.findRequiredViewAsType(source, R.id.img_right_street, "field 'imgRightStreet'", ImageView.class);
    target.rlUserStreet = Utils.findRequiredViewAsType(source, R.id.rl_user_street, "field 'rlUserStreet'", RelativeLayout.class);
    target.etAddressdetail = Utils.findRequiredViewAsType(source, R.id.et_addressdetail, "field 'etAddressdetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvbtn_save_addr, "field 'tvbtnSaveAddr' and method 'onViewClicked'");
    target.tvbtnSaveAddr = Utils.castView(view, R.id.tvbtn_save_addr, "field 'tvbtnSaveAddr'", TextView.class);
    view2131364241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.togbtn_set_addr_default, "field 'togbtn_set_addr_default' and method 'MyCheck'");
    target.togbtn_set_addr_default = Utils.castView(view, R.id.togbtn_set_addr_default, "field 'togbtn_set_addr_default'", ToggleButton.class);
    view2131363577 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.MyCheck(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddrActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUserName = null;
    target.rlUserPhone = null;
    target.imgRightAddr = null;
    target.tvSelectaddress = null;
    target.rlUserAddr = null;
    target.imgRightStreet = null;
    target.rlUserStreet = null;
    target.etAddressdetail = null;
    target.tvbtnSaveAddr = null;
    target.titleBar = null;
    target.etUserName = null;
    target.etUserPhone = null;
    target.togbtn_set_addr_default = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view2131364088.setOnClickListener(null);
    view2131364088 = null;
    view2131364241.setOnClickListener(null);
    view2131364241 = null;
    ((CompoundButton) view2131363577).setOnCheckedChangeListener(null);
    view2131363577 = null;
  }
}
