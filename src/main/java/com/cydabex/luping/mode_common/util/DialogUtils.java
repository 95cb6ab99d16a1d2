/*
 * Shows a prompt telling the user their profile is incomplete. On confirm, it opens the
 * registration screen that matches the user's role and passes whether the user already has a phone
 * number. Also supplies a transparent oval drawable.
 */
package com.cydabex.luping.mode_common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;

import com.cydabex.luping.mode_Splash.RegisterGroupLeaderActivity;
import com.cydabex.luping.mode_Splash.RegisterWorkerActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.view.CommonDialog;

public class DialogUtils {

    public static void initRegistDialog(Context context, UserInfoEntity userInfoEntity) {

            // A new dialog is built on every call, and userInfoEntity is read only when the
            // positive button is clicked, so changes made to it before the click are seen.
            CommonDialog dialog = new CommonDialog(context);
            if (dialog.isShowing()) {
                return;
            }
            dialog
                    .setMessage("你还未完善资料")
                    .setImageResId(-1)
                    .setTitle("提示")
                    .setPositive("去完善")
                    .setNegtive("取消")
                    .setSingle(false)
                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            //去完善
                            final int registRoleId = userInfoEntity.getRoleNo();
                            String phone = userInfoEntity.getPhone();
                            final int registInfoType; //获取是完善资料还是需要注册
                            if (!TextUtils.isEmpty(phone)) {
                                registInfoType = 1;
                            } else {
                                registInfoType = 2;
                            }
                            CommonDialog finalDialog = dialog;
                            Intent intent;
                            // Role 1 opens the worker registration screen; any other role number
                            // opens the group leader one.
                            if (userInfoEntity.getRoleNo() == 1) {
                                intent = new Intent(context, RegisterWorkerActivity.class);
                            } else {
                                intent = new Intent(context, RegisterGroupLeaderActivity.class);
                            }
                            intent.putExtra("regist_info_type", registInfoType);
                            intent.putExtra("regist_role_id", registRoleId);
                            intent.putExtra("regist_entity", phone);
                            // Starting an activity from a context that is not an Activity needs
                            // FLAG_ACTIVITY_NEW_TASK, which is not added here, so an Activity
                            // context is expected.
                            context.startActivity(intent);
                            finalDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    public static Drawable getTransparentDrawable(Context context) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        // The color is fully transparent, so drawing this shows nothing whatever its bounds.
        shapeDrawable.getPaint().setColor(context.getResources().getColor(android.R.color.transparent));

        return shapeDrawable;
    }
}
