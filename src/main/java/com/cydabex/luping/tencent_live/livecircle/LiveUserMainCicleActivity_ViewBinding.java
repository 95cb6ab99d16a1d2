/*
 * Binds the activity's layout views onto its fields and routes clicks on the comment bar and the
 * send button to the activity's onViewClicked, using Butter Knife's Unbinder contract. The
 * constructor looks up every required view under one root view and stores it in the matching
 * activity field. It also keeps the two clickable views so that unbind can later null every field
 * and detach their listeners.
 */
package com.cydabex.luping.tencent_live.livecircle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveUserMainCicleActivity_ViewBinding implements Unbinder {
    private LiveUserMainCicleActivity target;

    /**
     * Kept apart from the activity fields so that unbind can still reach these views and clear
     * their listeners after the activity's references are nulled.
     */
    private View llCommtentView;
    private View tvbtnSendMsgView;

    public LiveUserMainCicleActivity_ViewBinding(LiveUserMainCicleActivity target) {
        // Searches from the window's decor view, so the activity must already have set its content
        // view; otherwise the required lookups below find nothing and fail.
        this(target, target.getWindow().getDecorView());
    }

    public LiveUserMainCicleActivity_ViewBinding(final LiveUserMainCicleActivity target, View source) {
        this.target = target;

        target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'emptyIcon'", ImageView.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
        target.empty_rl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'empty_rl'", RelativeLayout.class);
        target.refresh_worker_circle = Utils.findRequiredViewAsType(source, R.id.refresh_worker_circle, "field 'refresh_worker_circle'", SmartRefreshLayout.class);
        target.rl_worker_circle_list = Utils.findRequiredViewAsType(source, R.id.rl_worker_circle_list, "field 'rl_worker_circle_list'", RecyclerView.class);
        View view;
        // The description string is only used in the error raised when the id is missing; castView
        // then checks that the found view is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.ll_commtent, "field 'll_commtent' and method 'onViewClicked'");
        target.ll_commtent = Utils.castView(view, R.id.ll_commtent, "field 'll_commtent'", RelativeLayout.class);
        llCommtentView = view;
        // The debouncing listener drops repeated rapid taps. Both clickable views forward to the
        // same onViewClicked, which receives the tapped view so it can tell them apart.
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
        target.ll_circle_content = Utils.findRequiredViewAsType(source, R.id.ll_circle_content, "field 'll_circle_content'", RelativeLayout.class);
        target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LiveUserMainCicleActivity target = this.target;
        // Calling unbind a second time throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyIcon = null;
        target.emptyTv = null;
        target.empty_rl = null;
        target.refresh_worker_circle = null;
        target.rl_worker_circle_list = null;
        target.ll_commtent = null;
        target.edt_input_msg = null;
        target.tvbtn_send_msg = null;
        target.ll_circle_content = null;
        target.rl_parent = null;

        // Clearing the listeners drops the anonymous listeners' hold on the activity once the
        // views are released.
        llCommtentView.setOnClickListener(null);
        llCommtentView = null;
        tvbtnSendMsgView.setOnClickListener(null);
        tvbtnSendMsgView = null;
    }
}
