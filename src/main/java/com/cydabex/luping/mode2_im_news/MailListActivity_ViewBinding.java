/*
 * Binds the title bar view of a MailListActivity and clears that field again on unbind.
 */
package com.cydabex.luping.mode2_im_news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.TitleBar;

public class MailListActivity_ViewBinding implements Unbinder {
    private MailListActivity target;

    @UiThread
    public MailListActivity_ViewBinding(MailListActivity target) {
        // With no root view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MailListActivity_ViewBinding(MailListActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no TitleBar with id bar_title.
        target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MailListActivity target = this.target;
        // Unbind works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bar_title = null;
    }
}
