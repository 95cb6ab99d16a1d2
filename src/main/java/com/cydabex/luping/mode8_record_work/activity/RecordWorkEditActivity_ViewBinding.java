/*
 * Connects the three @BindView fields of RecordWorkEditActivity to views in its layout and clears
 * them later. The one-argument constructor searches the activity's decor view, and each lookup
 * throws if the id is missing or the view has a different type. unbind works only once: it sets
 * target to null, so a second call throws IllegalStateException.
 */
package com.cydabex.luping.mode8_record_work.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class RecordWorkEditActivity_ViewBinding implements Unbinder {
  private RecordWorkEditActivity target;

  @UiThread
  public RecordWorkEditActivity_ViewBinding(RecordWorkEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordWorkEditActivity_ViewBinding(RecordWorkEditActivity target, View source) {
    this.target = target;

    target.tabMainContent = Utils.findRequiredViewAsType(source, R.id.tab_main_content, "field 'tabMainContent'", FrameLayout.class);
    target.layout_page_break = Utils.findRequiredViewAsType(source, R.id.layout_page_break, "field 'layout_page_break'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordWorkEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMainContent = null;
    target.layout_page_break = null;
    target.tv_title = null;
  }
}
