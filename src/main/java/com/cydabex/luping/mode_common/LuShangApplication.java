/*
 * Sets up process-wide state at start: onCreate stores the instance for getContext, applies server
 * address overrides from JVM system properties, then initialises the IM kit and the ad manager.
 * Open pages are kept in a list only through addActivity and removeActivity, which the pages call
 * themselves, and the four closing methods each finish every listed page except a given kind. The
 * joined group's number and ChatInfo live in static fields until clearOldValue resets them.
 */
package com.cydabex.luping.mode_common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cydabex.luping.mode_Splash.AddLeaderRoleActivity;
import com.cydabex.luping.mode_Splash.AddWorkerRoleActivity;
import com.cydabex.luping.mode_Splash.ChangeRoleActivity;
import com.cydabex.luping.mode_Splash.MainFragmentActivity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_pangle.TTAdManagerHolder;
import com.cydabex.luping.tencent_im.signature.GenerateTestUserSig;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.ZoneInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化 IM 和广告，记录打开着的页面，保存当前加入的同域群。
 *
 * 地址设置（JVM 系统属性，未设置时使用 URLConstant 中的地址）：
 * luping.base_url          接口地址，写入 URLConstant.BASE_URL
 * luping.qiniu_public_url  七牛公有空间的访问地址，写入 URLConstant.QINIU_PUBLIC_URL
 * luping.qiniu_up_host     七牛上传地址（host:port），替换上传所用 FixedZone.zone2 的上传域名
 */
public class LuShangApplication extends Application {

    private static final String TAG = "LuShangApplication";

    private static LuShangApplication instance;

    //当前加入的同域群群号
    public static String JOINED_GROUP_NAME = "";
    //当前加入的同域群
    private static ChatInfo mChatGroupInfo;

    //打开着的页面，按打开顺序
    private final List<Activity> mActivityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getContext already returns this object during the initialisation
        // below.
        instance = this;
        initServerAddress();
        //IM
        TUIKit.init(this, GenerateTestUserSig.SDKAppId(), null);
        //穿山甲广告
        TTAdManagerHolder.init(this);
    }

    /**
     * 按系统属性替换服务器地址（接入本地的后台替身时使用）
     */
    private void initServerAddress() {
        // Each override applies only when the property is non-empty; an unset or empty property
        // leaves the URLConstant default in place.
        String baseUrl = System.getProperty("luping.base_url");
        if (!TextUtils.isEmpty(baseUrl)) {
            URLConstant.BASE_URL = baseUrl;
        }
        String qiniuPublicUrl = System.getProperty("luping.qiniu_public_url");
        if (!TextUtils.isEmpty(qiniuPublicUrl)) {
            URLConstant.QINIU_PUBLIC_URL = qiniuPublicUrl;
        }
        // The censor, web and live-room addresses follow the same rule under their own property
        // names.
        String censorUrl = System.getProperty("luping.qiniu_censor_url");
        if (!TextUtils.isEmpty(censorUrl)) {
            URLConstant.QINIU_CENSOR_URL = censorUrl;
        }
        String webUrl = System.getProperty("luping.web_url");
        if (!TextUtils.isEmpty(webUrl)) {
            URLConstant.WEB_URL = webUrl;
        }
        String liveRoomUrl = System.getProperty("luping.live_room_url");
        if (!TextUtils.isEmpty(liveRoomUrl)) {
            URLConstant.LIVE_ROOM_URL = liveRoomUrl;
        }
        String qiniuUpHost = System.getProperty("luping.qiniu_up_host");
        if (!TextUtils.isEmpty(qiniuUpHost)) {
            try {
                // The upload host sits in FixedZone's private zoneInfo field, so it is reached by
                // reflection and changed in place on the shared FixedZone.zone2 instance.
                Field field = FixedZone.class.getDeclaredField("zoneInfo");
                field.setAccessible(true);
                ZoneInfo zoneInfo = (ZoneInfo) field.get(FixedZone.zone2);
                // The list and the map are both cleared first, leaving the given host as the
                // single upload domain, with a map value of 0L.
                zoneInfo.upDomainsList.clear();
                zoneInfo.upDomainsList.add(qiniuUpHost);
                zoneInfo.upDomainsMap.clear();
                zoneInfo.upDomainsMap.put(qiniuUpHost, 0L);
            } catch (Exception e) {
                Log.e(TAG, "七牛上传地址设置失败：" + e);
            }
        }
    }

    /**
     * 返回应用本身（调用方会转成 LuShangApplication）
     */
    public static Context getContext() {
        // Returns null if called before onCreate has run.
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * 关闭所有页面（账号在其他设备登录、退出登录时）
     */
    public void finishAPP() {
        // Iterates over a copy so the loop is unaffected if addActivity or removeActivity changes
        // the list meanwhile.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            // Pages already finishing are skipped, so calling this twice does not finish a page
            // again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 登录成功打开主页后，关闭登录、注册等旧页面
     */
    public void LoginCloseOldPage() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            // Every MainFragmentActivity instance in the list is kept, not only the newest one.
            if (!(activity instanceof MainFragmentActivity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 切换到已有角色成功后，关闭除切换角色页以外的旧页面（旧角色的主页等），随后由切换角色页重新打开主页
     */
    public void ChangeRoleOldPage() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (!(activity instanceof ChangeRoleActivity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 新建角色成功后，关闭除新建角色页以外的页面（包括切换角色页和旧角色的主页），随后由新建角色页重新打开主页
     */
    public void ChangeRoleClosePage() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            // Both add-role pages survive, whichever one started the flow.
            if (!(activity instanceof AddWorkerRoleActivity)
                    && !(activity instanceof AddLeaderRoleActivity)
                    && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出登录时清除上一个用户留下的值（加入的同域群）
     */
    public void clearOldValue() {
        // Reset to the empty string rather than null, matching the field's initial value.
        JOINED_GROUP_NAME = "";
        mChatGroupInfo = null;
    }

    public static ChatInfo getChatGroupInfo() {
        return mChatGroupInfo;
    }

    public static void setChatGroupInfo(ChatInfo chatInfo) {
        mChatGroupInfo = chatInfo;
    }
}
