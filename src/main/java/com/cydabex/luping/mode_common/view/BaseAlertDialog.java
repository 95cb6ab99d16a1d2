/*
 * An AlertDialog that can also hand out a second AlertDialog, built from the stored context.
 */
package com.cydabex.luping.mode_common.view;

import android.app.AlertDialog;
import android.content.Context;

public class BaseAlertDialog extends AlertDialog {

    private Context context;
    private AlertDialog dialog;

    public BaseAlertDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The dialog is built on the first call only, and later calls return the same cached dialog
     * rather than this instance.
     */
    public AlertDialog newInstance() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).create();
        }
        return dialog;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }
}
