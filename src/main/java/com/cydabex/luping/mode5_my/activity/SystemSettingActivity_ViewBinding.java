/*
 * Connects SystemSettingActivity's fields to views found by id and wires the notice, audio and
 * shock toggles to MyCheck, passing the button and its new checked state. The voice toggle and the
 * clear button are only looked up. The three wired views are kept so unbind can remove their
 * listeners after clearing the fields.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View togbtnNewsNoticeView;

  private View togbtnAduioView;

  private View togbtnNewsShockView;

  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvbtnClear = Utils.findRequiredViewAsType(source, R.id.tvbtn_clear, "field 'tvbtnClear'", TextView.class);
    target.bar_system_setting_title = Utils.findRequiredViewAsType(source, R.id.bar_system_setting_title, "field 'bar_system_setting_title'", TitleBar.class);
    // findRequiredView throws if the id is missing; castView then checks that the view is a
    // ToggleButton.
    view = Utils.findRequiredView(source, R.id.togbtn_news_notice, "field 'togbtn_news_notice' and method 'MyCheck'");
    target.togbtn_news_notice = Utils.castView(view, R.id.togbtn_news_notice, "field 'togbtn_news_notice'", ToggleButton.class);
    // The listener forwards every checked change, including ones made through setChecked in code,
    // to MyCheck.
    togbtnNewsNoticeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.MyCheck(p0, p1);
      }
    });
    // The voice toggle gets no listener, so changing it saves nothing.
    target.togbtn_news_voice = Utils.findRequiredViewAsType(source, R.id.togbtn_news_voice, "field 'togbtn_news_voice'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.togbtn_aduio, "field 'togbtn_aduio' and method 'MyCheck'");
    target.togbtn_aduio = Utils.castView(view, R.id.togbtn_aduio, "field 'togbtn_aduio'", ToggleButton.class);
    togbtnAduioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.MyCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.togbtn_news_shock, "field 'togbtn_news_shock' and method 'MyCheck'");
    target.togbtn_news_shock = Utils.castView(view, R.id.togbtn_news_shock, "field 'togbtn_news_shock'", ToggleButton.class);
    togbtnNewsShockView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.MyCheck(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, then each toggle's listener is removed through the cast to
    // CompoundButton so the views stop calling into the activity.
    target.tvbtnClear = null;
    target.bar_system_setting_title = null;
    target.togbtn_news_notice = null;
    target.togbtn_news_voice = null;
    target.togbtn_aduio = null;
    target.togbtn_news_shock = null;

    ((CompoundButton) togbtnNewsNoticeView).setOnCheckedChangeListener(null);
    togbtnNewsNoticeView = null;
    ((CompoundButton) togbtnAduioView).setOnCheckedChangeListener(null);
    togbtnAduioView = null;
    ((CompoundButton) togbtnNewsShockView).setOnCheckedChangeListener(null);
    togbtnNewsShockView = null;
  }
}
