/*
 * Connects the activity's @BindView fields to views in its layout by id, and clears them again on
 * unbind. Each field is looked up with findRequiredViewAsType, which throws if the view is missing
 * or of the wrong type, so the layout and the fields must match. The one-argument constructor
 * searches the window's decor view, so it must run after setContentView.
 */
package com.cydabex.luping.mode5_my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class LeaderProjectDetailActivity_ViewBinding implements Unbinder {
    private LeaderProjectDetailActivity target;

    public LeaderProjectDetailActivity_ViewBinding(LeaderProjectDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LeaderProjectDetailActivity_ViewBinding(LeaderProjectDetailActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when its view cannot be found or
        // cast.
        target.mImgbtnWorkBreak = Utils.findRequiredViewAsType(source, R.id.imgbtn_work_break, "field 'mImgbtnWorkBreak'", ImageView.class);
        target.mImgbtnDel = Utils.findRequiredViewAsType(source, R.id.imgbtn_del, "field 'mImgbtnDel'", ImageView.class);
        target.mLayoutWorkDetailTitle = Utils.findRequiredViewAsType(source, R.id.layout_work_detail_title, "field 'mLayoutWorkDetailTitle'", RelativeLayout.class);
        target.mTvProRemark = Utils.findRequiredViewAsType(source, R.id.tv_pro_remark, "field 'mTvProRemark'", TextView.class);
        target.tv_pro_add = Utils.findRequiredViewAsType(source, R.id.tv_pro_add, "field 'tv_pro_add'", TextView.class);
        target.tv_pro_live = Utils.findRequiredViewAsType(source, R.id.tv_pro_live, "field 'tv_pro_live'", TextView.class);
        target.tv_pro_phone = Utils.findRequiredViewAsType(source, R.id.tv_pro_phone, "field 'tv_pro_phone'", TextView.class);
        target.rlst_pro_photo = Utils.findRequiredViewAsType(source, R.id.rlst_pro_photo, "field 'rlst_pro_photo'", RecyclerView.class);
        target.rlst_other_pro = Utils.findRequiredViewAsType(source, R.id.rlst_other_pro, "field 'rlst_other_pro'", RecyclerView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.tv_pro_photo_no = Utils.findRequiredViewAsType(source, R.id.tv_pro_photo_no, "field 'tv_pro_photo_no'", TextView.class);
        target.tv_other_pro_no = Utils.findRequiredViewAsType(source, R.id.tv_other_pro_no, "field 'tv_other_pro_no'", TextView.class);
    }

    @Override
    public void unbind() {
        LeaderProjectDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing. Target is cleared first, so
        // the binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity keeps no view references after unbinding.
        target.mImgbtnWorkBreak = null;
        target.mImgbtnDel = null;
        target.mLayoutWorkDetailTitle = null;
        target.mTvProRemark = null;
        target.tv_pro_add = null;
        target.tv_pro_live = null;
        target.tv_pro_phone = null;
        target.rlst_pro_photo = null;
        target.rlst_other_pro = null;
        target.tv_delete = null;
        target.tv_pro_photo_no = null;
        target.tv_other_pro_no = null;
    }
}
