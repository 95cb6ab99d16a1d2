/*
 * Building the holder at once shows a full-width, bottom-anchored dialog that asks for
 * confirmation before a comment is deleted. Both buttons share one click handler. The yes button
 * calls the registered DeleteCommentListener and then dismisses the dialog, while the no button
 * only dismisses it. A listener must be set through setDeleteCommentListener before the yes button
 * is tapped.
 */
package com.cydabex.luping.mode7_circle.holder;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.BaseAlertDialog;

public class DialogDeleteCommentHolder {

    private Context mContext;
    private Activity mActivity;
    private BaseAlertDialog mBaseAlertDialog;
    private DeleteCommentListener mDeleteCommentListener;

    public DialogDeleteCommentHolder(Context context) {

        this.mContext = context;
        // The context must be an Activity, because its window manager supplies the display width;
        // any other Context fails this cast.
        mActivity = (Activity) mContext;

        showdeleteCommentdiaglog();

    }

    private void showdeleteCommentdiaglog() {
        if (mBaseAlertDialog == null) {
            mBaseAlertDialog = new BaseAlertDialog(mContext);
        }
        // Window settings and the content view are applied after show(), and the buttons are
        // looked up only after setContentView, so findViewById searches the new layout.
        mBaseAlertDialog.show();
        mBaseAlertDialog.getWindow().setGravity(Gravity.BOTTOM);
        Display display = mActivity.getWindowManager().getDefaultDisplay();

        android.view.WindowManager.LayoutParams lp = mBaseAlertDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        mBaseAlertDialog.getWindow().setAttributes(lp);
        mBaseAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mBaseAlertDialog.getWindow().setContentView(R.layout.popup_delete_comment_layout);
       TextView yesBtn = (TextView) mBaseAlertDialog.findViewById(R.id.btn_delete_comment_yes);
        yesBtn.setOnClickListener(new deleteComment());
        TextView noBtn = (TextView) mBaseAlertDialog.findViewById(R.id.btn_delete_comment_no);
        noBtn.setOnClickListener(new deleteComment());
    }

    private class deleteComment implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_delete_comment_yes:
                    mDeleteCommentListener.onDeleteOk();
                // The yes case has no break, so control falls through to here and confirming also
                // dismisses the dialog.
                case R.id.btn_delete_comment_no:
                    if (((mBaseAlertDialog != null) && (mBaseAlertDialog.isShowing()))) {
                        mBaseAlertDialog.dismiss();
                    }
                    break;
            }
        }
    }

    public void setDeleteCommentListener(DeleteCommentListener deleteCommentListener) {
        this.mDeleteCommentListener = deleteCommentListener;
    }

    public interface DeleteCommentListener {

        void onDeleteOk();

    }
}
