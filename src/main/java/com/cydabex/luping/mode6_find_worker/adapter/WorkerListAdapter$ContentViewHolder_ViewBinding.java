/*
 * Fills the nine annotated view fields of WorkerListAdapter.ContentViewHolder from an inflated row
 * and clears them again. The constructor looks up each view by id and expected type and stores it
 * on the holder. unbind nulls the same fields and the kept target, and can succeed only once per
 * binding.
 */
package com.cydabex.luping.mode6_find_worker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.CircleTextView;

public class WorkerListAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private WorkerListAdapter.ContentViewHolder target;

  public WorkerListAdapter$ContentViewHolder_ViewBinding(WorkerListAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, and it uses the quoted field name in the error message.
    target.imgbg_worker_avatar = Utils.findRequiredViewAsType(source, R.id.imgbg_worker_avatar, "field 'imgbg_worker_avatar'", CircleTextView.class);
    target.tv_worker_name = Utils.findRequiredViewAsType(source, R.id.tv_worker_name, "field 'tv_worker_name'", TextView.class);
    target.tv_worker_online = Utils.findRequiredViewAsType(source, R.id.tv_worker_online, "field 'tv_worker_online'", TextView.class);
    target.tv_worker_status = Utils.findRequiredViewAsType(source, R.id.tv_worker_status, "field 'tv_worker_status'", TextView.class);
    target.tv_worker_sub_info = Utils.findRequiredViewAsType(source, R.id.tv_worker_sub_info, "field 'tv_worker_sub_info'", TextView.class);
    target.tv_worker_area = Utils.findRequiredViewAsType(source, R.id.tv_worker_area, "field 'tv_worker_area'", TextView.class);
    target.tv_worker_other_info = Utils.findRequiredViewAsType(source, R.id.tv_worker_other_info, "field 'tv_worker_other_info'", TextView.class);
    target.tv_worker_introduce = Utils.findRequiredViewAsType(source, R.id.tv_worker_introduce, "field 'tv_worker_introduce'", TextView.class);
    target.img_worker_is_cert = Utils.findRequiredViewAsType(source, R.id.img_worker_is_cert, "field 'img_worker_is_cert'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkerListAdapter.ContentViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the kept target first marks this binding as used before the holder's fields are
    // reset.
    this.target = null;

    target.imgbg_worker_avatar = null;
    target.tv_worker_name = null;
    target.tv_worker_online = null;
    target.tv_worker_status = null;
    target.tv_worker_sub_info = null;
    target.tv_worker_area = null;
    target.tv_worker_other_info = null;
    target.tv_worker_introduce = null;
    target.img_worker_is_cert = null;
  }
}
