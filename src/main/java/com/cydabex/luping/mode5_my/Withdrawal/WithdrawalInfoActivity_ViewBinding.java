/*
 * Connects WithdrawalInfoActivity's view fields to views in its layout and sends the back button's
 * clicks to onViewClicked. The constructor looks up each view by id. findRequiredViewAsType fails
 * if a view is missing or has another type, so the layout must contain every listed id. unbind
 * reverses the work by clearing the fields and the click listener.
 */
package com.cydabex.luping.mode5_my.Withdrawal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class WithdrawalInfoActivity_ViewBinding implements Unbinder {
    private WithdrawalInfoActivity target;

    /**
     * Keeps the back button so that unbind can detach its listener.
     */
    private View view2131362612;

    public WithdrawalInfoActivity_ViewBinding(WithdrawalInfoActivity target) {
        // Searches the window's decor view, so the content layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalInfoActivity_ViewBinding(final WithdrawalInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tv_tishi1 = Utils.findRequiredViewAsType(source, R.id.tv_tishi1, "field 'tv_tishi1'", TextView.class);
        target.tv_tishi2 = Utils.findRequiredViewAsType(source, R.id.tv_tishi2, "field 'tv_tishi2'", TextView.class);
        target.tv_tishi3 = Utils.findRequiredViewAsType(source, R.id.tv_tishi3, "field 'tv_tishi3'", TextView.class);
        target.tv_req_time = Utils.findRequiredViewAsType(source, R.id.tv_req_time, "field 'tv_req_time'", TextView.class);
        target.tv_tixian_jine = Utils.findRequiredViewAsType(source, R.id.tv_tixian_jine, "field 'tv_tixian_jine'", TextView.class);
        target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
        target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", RelativeLayout.class);
        target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", RelativeLayout.class);
        target.layout_3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout_3'", RelativeLayout.class);
        target.layout_4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout_4'", RelativeLayout.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        target.tv_daozhang_time = Utils.findRequiredViewAsType(source, R.id.tv_daozhang_time, "field 'tv_daozhang_time'", TextView.class);
        // The quoted text names the bound method and only appears in the error raised when the
        // view is missing.
        view = Utils.findRequiredView(source, R.id.imgbtn_page_break, "method 'onViewClicked'");
        view2131362612 = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call fail at the check above.
        this.target = null;

        target.tv_tishi1 = null;
        target.tv_tishi2 = null;
        target.tv_tishi3 = null;
        target.tv_req_time = null;
        target.tv_tixian_jine = null;
        target.tv_line = null;
        target.layout_1 = null;
        target.layout_2 = null;
        target.layout_3 = null;
        target.layout_4 = null;
        target.tv_pay_type = null;
        target.tv_daozhang_time = null;

        view2131362612.setOnClickListener(null);
        view2131362612 = null;
    }
}
