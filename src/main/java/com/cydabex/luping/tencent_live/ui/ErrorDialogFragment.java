/*
 * Dialog that shows the errorMsg argument under a fixed title. Its only button dismisses the
 * dialog and finishes the hosting activity.
 */
package com.cydabex.luping.tencent_live.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 出错提示框：显示参数 errorMsg 的内容，点“确定”后关闭所在的界面
 */
public class ErrorDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments give an empty message rather than a crash.
        String errorMsg = getArguments() != null ? getArguments().getString("errorMsg") : "";
        // Both the fragment and the dialog are non-cancelable, so back and outside taps cannot
        // close it and the user must press the button.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(errorMsg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The fragment may already be detached when the button is pressed; finish
                        // is skipped in that case.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                })
                .create();
    }
}
