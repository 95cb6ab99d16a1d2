/*
 * Wires a CircleDetailActivity's view fields and click handling to its layout, and later undoes
 * that wiring. The constructor finds each view by resource ID under a root view and stores it in
 * the matching activity field. For six of those views it also installs a debouncing click listener
 * that forwards to the activity's single onViewClicked(View). unbind nulls every field, detaches
 * those six listeners, and may run only once per binding.
 */
package com.cydabex.luping.mode7_circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.view.CommentListView;
import com.cydabex.luping.mode_common.view.NoScrollableGridView;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private CircleDetailActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still reach them
   * after it has nulled the activity's fields.
   */
  private View tvDeleteView;

  private View llPinglunInfoView;

  private View tvbtnSendMsgView;

  private View tvLookMoreCommentView;

  private View llCommtentView;

  private View tvDianzanView;

  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every ID below must be in the activity's
    // view tree; call this only after the content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the ID is missing under source, and the
    // quoted field name is used in that message; the AsType form also fails if the view is of the
    // wrong class.
    target.bar_circle_detail = Utils.findRequiredViewAsType(source, R.id.bar_circle_detail, "field 'bar_circle_detail'", TitleBar.class);
    target.imgbg_worker_avatar = Utils.findRequiredViewAsType(source, R.id.imgbg_worker_avatar, "field 'imgbg_worker_avatar'", CircleImageView.class);
    target.tv_worker_name = Utils.findRequiredViewAsType(source, R.id.tv_worker_name, "field 'tv_worker_name'", EmojiTextView.class);
    target.tv_worker_content = Utils.findRequiredViewAsType(source, R.id.tv_worker_content, "field 'tv_worker_content'", TextView.class);
    target.gv_circle_photos = Utils.findRequiredViewAsType(source, R.id.gv_circle_photos, "field 'gv_circle_photos'", NoScrollableGridView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Clickable views are found once as plain View and then cast, so the field and the listener
    // share the same object.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    // The debouncing listener drops a tap that arrives before it re-enables itself, which guards
    // against a double delete or send. The anonymous class captures target, so the view keeps the
    // activity reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, so the activity has to tell them apart by
        // the clicked view's ID.
        target.onViewClicked(p0);
      }
    });
    target.lst_pinglun_info = Utils.findRequiredViewAsType(source, R.id.lst_pinglun_info, "field 'lst_pinglun_info'", CommentListView.class);
    view = Utils.findRequiredView(source, R.id.ll_pinglun_info, "field 'll_pinglun_info' and method 'onViewClicked'");
    target.ll_pinglun_info = Utils.castView(view, R.id.ll_pinglun_info, "field 'll_pinglun_info'", LinearLayout.class);
    llPinglunInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt_input_msg = Utils.findRequiredViewAsType(source, R.id.edt_input_msg, "field 'edt_input_msg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvbtn_send_msg, "field 'tvbtn_send_msg' and method 'onViewClicked'");
    target.tvbtn_send_msg = Utils.castView(view, R.id.tvbtn_send_msg, "field 'tvbtn_send_msg'", TextView.class);
    tvbtnSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
    target.scl_layout = Utils.findRequiredViewAsType(source, R.id.scl_layout, "field 'scl_layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more_comment, "field 'tv_look_more_comment' and method 'onViewClicked'");
    target.tv_look_more_comment = Utils.castView(view, R.id.tv_look_more_comment, "field 'tv_look_more_comment'", TextView.class);
    tvLookMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commtent, "field 'll_commtent' and method 'onViewClicked'");
    target.ll_commtent = Utils.castView(view, R.id.ll_commtent, "field 'll_commtent'", RelativeLayout.class);
    llCommtentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianzan, "field 'tv_dianzan' and method 'onViewClicked'");
    target.tv_dianzan = Utils.castView(view, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    tvDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the activity's view fields can still
    // be cleared below.
    CircleDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_circle_detail = null;
    target.imgbg_worker_avatar = null;
    target.tv_worker_name = null;
    target.tv_worker_content = null;
    target.gv_circle_photos = null;
    target.tv_time = null;
    target.tv_delete = null;
    target.lst_pinglun_info = null;
    target.ll_pinglun_info = null;
    target.edt_input_msg = null;
    target.tvbtn_send_msg = null;
    target.ll_content = null;
    target.scl_layout = null;
    target.tv_look_more_comment = null;
    target.ll_commtent = null;
    target.tv_dianzan = null;
    target.ll_main = null;

    // Runs after the activity fields are nulled because these separate references are still valid;
    // clearing each listener drops the view's captured reference back to the activity.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llPinglunInfoView.setOnClickListener(null);
    llPinglunInfoView = null;
    tvbtnSendMsgView.setOnClickListener(null);
    tvbtnSendMsgView = null;
    tvLookMoreCommentView.setOnClickListener(null);
    tvLookMoreCommentView = null;
    llCommtentView.setOnClickListener(null);
    llCommtentView = null;
    tvDianzanView.setOnClickListener(null);
    tvDianzanView = null;
  }
}
