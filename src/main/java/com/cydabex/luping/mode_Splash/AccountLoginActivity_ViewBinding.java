/*
 * Butter Knife binding for AccountLoginActivity: the constructor looks up every annotated view in
 * the given root, writes it into the activity's fields, and attaches a debouncing click listener
 * to each of the six clickable views. Every listener forwards to the activity's single OnClick
 * method, which branches on the view id. unbind reverses this once, clearing the fields and
 * detaching the listeners.
 */
package com.cydabex.luping.mode_Splash;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class AccountLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private AccountLoginActivity target;

    /**
     * Each clickable view is kept here, including the two that have no field in the activity, so
     * unbind can remove its listener later.
     */
    private View view7f0a036f;
    private View view7f0a0333;
    private View view7f0a0971;
    private View view7f0a03c6;
    private View view7f0a0983;
    private View view7f0a098e;

    /**
     * Activity form of the constructor: the window's decor view is used as the root for every
     * lookup.
     */
    public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's Utils throws with the quoted field description if a required view is
        // absent or of the wrong type, so a layout missing one of these ids fails here at bind
        // time.
        target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'OnClick'");
        target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        view7f0a036f = view;
        // DebouncingOnClickListener drops rapid repeat taps before calling doClick, which passes
        // the tapped view to target.OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", RelativeLayout.class);
        target.edt_input_account_phone = Utils.findRequiredViewAsType(source, R.id.edt_input_account_phone, "field 'edt_input_account_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgbtn_open_password, "field 'imgbtn_open_password' and method 'OnClick'");
        target.imgbtn_open_password = Utils.castView(view, R.id.imgbtn_open_password, "field 'imgbtn_open_password'", ImageView.class);
        view7f0a0333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.edt_input_password = Utils.findRequiredViewAsType(source, R.id.edt_input_password, "field 'edt_input_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvbtn_account_submit, "field 'tvbtn_account_submit' and method 'OnClick'");
        target.tvbtn_account_submit = Utils.castView(view, R.id.tvbtn_account_submit, "field 'tvbtn_account_submit'", TextView.class);
        view7f0a0971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.bar_account_login = Utils.findRequiredViewAsType(source, R.id.bar_account_login, "field 'bar_account_login'", TitleBar.class);
        target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_contact_service, "field 'layout_contact_service' and method 'OnClick'");
        target.layout_contact_service = Utils.castView(view, R.id.layout_contact_service, "field 'layout_contact_service'", RelativeLayout.class);
        view7f0a03c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.main_ll = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'main_ll'", RelativeLayout.class);
        // The forgot-password and quick-login views are bound only for clicks; the activity has no
        // field for them.
        view = Utils.findRequiredView(source, R.id.tvbtn_forget_password, "method 'OnClick'");
        view7f0a0983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvbtn_quick_login, "method 'OnClick'");
        view7f0a098e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountLoginActivity target = this.target;
        // A second unbind throws instead of clearing anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field so the activity no longer points at the inflated views.
        target.mCode = null;
        target.mIvCode = null;
        target.mRlCode = null;
        target.edt_input_account_phone = null;
        target.imgbtn_open_password = null;
        target.edt_input_password = null;
        target.tvbtn_account_submit = null;
        target.bar_account_login = null;
        target.layout_title = null;
        target.layout_contact_service = null;
        target.main_ll = null;

        // Each listener holds the target through its closure, so detaching them stops a view from
        // keeping the activity reachable.
        view7f0a036f.setOnClickListener(null);
        view7f0a036f = null;
        view7f0a0333.setOnClickListener(null);
        view7f0a0333 = null;
        view7f0a0971.setOnClickListener(null);
        view7f0a0971 = null;
        view7f0a03c6.setOnClickListener(null);
        view7f0a03c6 = null;
        view7f0a0983.setOnClickListener(null);
        view7f0a0983 = null;
        view7f0a098e.setOnClickListener(null);
        view7f0a098e = null;
    }
}
