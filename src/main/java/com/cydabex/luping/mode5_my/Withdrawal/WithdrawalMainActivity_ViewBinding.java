/*
 * Connects WithdrawalMainActivity's view fields to views in its layout. It routes three clickable
 * views, back, record list and submit, to the single onViewClicked, which tells them apart by id.
 * Each clickable view is stored so that unbind can remove its listener. Construction needs every
 * listed id to exist with the expected type.
 */
package com.cydabex.luping.mode5_my.Withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;

public class WithdrawalMainActivity_ViewBinding implements Unbinder {
    private WithdrawalMainActivity target;

    /**
     * The back button, kept so that its listener can be detached in unbind.
     */
    private View view2131362612;

    /**
     * The record-list button, kept for unbind.
     */
    private View view2131364252;

    /**
     * The submit button, kept for unbind.
     */
    private View view2131364244;

    public WithdrawalMainActivity_ViewBinding(WithdrawalMainActivity target) {
        // Uses the decor view, so the activity's layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalMainActivity_ViewBinding(final WithdrawalMainActivity target, View source) {
        this.target = target;

        View view;
        target.tv_tixian_jine = Utils.findRequiredViewAsType(source, R.id.tv_tixian_jine, "field 'tv_tixian_jine'", TextView.class);
        target.edt_input_jine = Utils.findRequiredViewAsType(source, R.id.edt_input_jine, "field 'edt_input_jine'", EditText.class);
        target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
        target.edt_user_account = Utils.findRequiredViewAsType(source, R.id.edt_user_account, "field 'edt_user_account'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgbtn_page_break, "method 'onViewClicked'");
        view2131362612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvbtn_withdrawal_list, "method 'onViewClicked'");
        view2131364252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvbtn_submit, "method 'onViewClicked'");
        view2131364244 = view;
        // Debouncing lowers the chance that a quick double tap on submit calls onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns a repeated unbind into an IllegalStateException.
        this.target = null;

        target.tv_tixian_jine = null;
        target.edt_input_jine = null;
        target.edt_user_name = null;
        target.edt_user_account = null;

        view2131362612.setOnClickListener(null);
        view2131362612 = null;
        view2131364252.setOnClickListener(null);
        view2131364252 = null;
        view2131364244.setOnClickListener(null);
        view2131364244 = null;
    }
}
