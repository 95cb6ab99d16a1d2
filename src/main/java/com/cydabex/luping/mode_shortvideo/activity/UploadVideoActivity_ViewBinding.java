/*
 * Connects UploadVideoActivity's annotated fields to views under a root view and sends clicks from
 * the submit button and the two back controls to onViewClicked. The one-argument constructor uses
 * the window's decor view as that root. unbind clears the fields and the listeners, and a second
 * call throws.
 */
package com.cydabex.luping.mode_shortvideo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class UploadVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private UploadVideoActivity target;

  /**
   * Click views are kept so unbind can remove their listeners.
   */
  private View view2131362616;

  private View view2131362790;

  private View view2131364244;

  public UploadVideoActivity_ViewBinding(UploadVideoActivity target) {
    // Reads the decor view, so the activity's layout must already be set for the lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  public UploadVideoActivity_ViewBinding(final UploadVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.et_video_title = Utils.findRequiredViewAsType(source, R.id.et_video_title, "field 'et_video_title'", EditText.class);
    target.img_video_cover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'img_video_cover'", ImageView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    // The submit view serves both a field and the click method, so it is looked up once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvbtn_submit, "field 'tvbtn_submit' and method 'onViewClicked'");
    target.tvbtn_submit = Utils.castView(view, R.id.tvbtn_submit, "field 'tvbtn_submit'", TextView.class);
    view2131364244 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which limits duplicate Submit calls
    // from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_upload_video_break, "method 'onViewClicked'");
    view2131362616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_page_break, "method 'onViewClicked'");
    view2131362790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadVideoActivity target = this.target;
    // Second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_video_title = null;
    target.img_video_cover = null;
    target.edt_content = null;
    target.tvbtn_submit = null;

    // Listeners are removed so the views no longer hold the activity through the click callbacks.
    view2131364244.setOnClickListener(null);
    view2131364244 = null;
    view2131362616.setOnClickListener(null);
    view2131362616 = null;
    view2131362790.setOnClickListener(null);
    view2131362790 = null;
  }
}
