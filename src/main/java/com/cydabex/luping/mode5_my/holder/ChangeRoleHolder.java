/*
 * Asks the server to switch the role of the current user, identified by the stored user info's
 * SysNo. Only a success body of exactly "true" clears the saved token and posts
 * ExitAppAndReLoginEvent(false) on the default EventBus for other parts of the app to handle.
 */
package com.cydabex.luping.mode5_my.holder;

import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.eventbus.ExitAppAndReLoginEvent;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.TokenUtils;

import org.greenrobot.eventbus.EventBus;

public class ChangeRoleHolder {


    public ChangeRoleHolder() {

    }

    /**
     * Static and stateless, so it can be called without creating an instance.
     */
    public static void submit() {
        int userNo = MultipartPreferUtil.getUserInfo().getSysNo();
        EncodeJsonBean mEncodeJsonBean = new EncodeJsonBean(userNo);
        MineSubscribe.SwitchRole(mEncodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                    // Any other success body leaves the token and session untouched and shows
                    // nothing.
                    if ("true".equals(result)) {
                        TokenUtils.ClearToken();
                        EventBus.getDefault().post(new ExitAppAndReLoginEvent(false));
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                // Failures only show the server's message as a short toast.
                ToastUtil.toastShort(errMsg);
            }
        }));
    }


}
