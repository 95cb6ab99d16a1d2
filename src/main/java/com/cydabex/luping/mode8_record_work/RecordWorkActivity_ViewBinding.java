/*
 * Connects RecordWorkActivity's bar_title and vp_record_work fields to the views with those ids in
 * the activity window, using Butter Knife's Utils helpers, and clears them again on unbind.
 */
package com.cydabex.luping.mode8_record_work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.view.CustomViewPager;
import com.cydabex.luping.mode_common.view.TitleBar;

public class RecordWorkActivity_ViewBinding implements Unbinder {
  private RecordWorkActivity target;

  public RecordWorkActivity_ViewBinding(RecordWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordWorkActivity_ViewBinding(RecordWorkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the view is absent or of
    // another type, so a layout mismatch surfaces here.
    target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TitleBar.class);
    target.vp_record_work = Utils.findRequiredViewAsType(source, R.id.vp_record_work, "field 'vp_record_work'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    RecordWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_title = null;
    target.vp_record_work = null;
  }
}
