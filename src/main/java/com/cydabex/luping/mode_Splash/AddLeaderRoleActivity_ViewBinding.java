/*
 * Butter Knife binding for AddLeaderRoleActivity: it fills the title bar and the two input fields
 * from the root view and routes taps on the submit view to onViewClicked through a debouncing
 * listener. unbind may run only once; it clears those fields and detaches the listener.
 */
package com.cydabex.luping.mode_Splash;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class AddLeaderRoleActivity_ViewBinding implements Unbinder {
    private AddLeaderRoleActivity target;

    /**
     * Holds the submit view, which has no field in the activity, so unbind can detach its
     * listener.
     */
    private View view7f0a090d;

    public AddLeaderRoleActivity_ViewBinding(AddLeaderRoleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddLeaderRoleActivity_ViewBinding(final AddLeaderRoleActivity target, View source) {
        this.target = target;

        View view;
        target.bar_register_worker = Utils.findRequiredViewAsType(source, R.id.bar_register_worker, "field 'bar_register_worker'", TitleBar.class);
        target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
        target.et_idcardnum = Utils.findRequiredViewAsType(source, R.id.et_idcardnum, "field 'et_idcardnum'", EditText.class);
        // Only tv_submit is clickable here, and onViewClicked switches on its id to call submit.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view7f0a090d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddLeaderRoleActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bar_register_worker = null;
        target.et_idcard = null;
        target.et_idcardnum = null;

        view7f0a090d.setOnClickListener(null);
        view7f0a090d = null;
    }
}
