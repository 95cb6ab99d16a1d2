/*
 * Butter Knife view binding for WithdrawalRecordActivity. The constructor looks up each required
 * view in the source tree, assigns it to the activity's package-visible fields and wires the back
 * button. unbind undoes both and may be called once.
 */
package com.cydabex.luping.mode5_my.Withdrawal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds WithdrawalRecordActivity's list views and routes the back button to onViewClicked.
 */
public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
    private WithdrawalRecordActivity target;

    private View imgbtnPageBreakClickView;

    public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
        // With no explicit root, the window's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalRecordActivity_ViewBinding(final WithdrawalRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type,
        // naming the field in the message.
        target.rl_tixian_list = Utils.findRequiredViewAsType(source, R.id.rl_tixian_list, "field 'rl_tixian_list'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.empty_rl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'empty_rl'", RelativeLayout.class);
        target.empty_tv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'empty_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgbtn_page_break, "method 'onViewClicked'");
        imgbtnPageBreakClickView = view;
        // DebouncingOnClickListener ignores a click that follows right after another, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalRecordActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_tixian_list = null;
        target.refresh = null;
        target.empty_rl = null;
        target.empty_tv = null;

        imgbtnPageBreakClickView.setOnClickListener(null);
        imgbtnPageBreakClickView = null;
    }
}
