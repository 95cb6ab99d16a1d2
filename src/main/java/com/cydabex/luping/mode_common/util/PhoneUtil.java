/*
 * Validates and masks mainland mobile numbers, and wraps a few phone services. checkMobile tests a
 * whole string against the 11-digit pattern. hideTextPhoneNum finds numbers inside free text with
 * a second pattern and masks each match through hidePhoneNum. The SIM and alert helpers read
 * system services and return false or do nothing when a service is missing.
 */
package com.cydabex.luping.mode_common.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机号校验、隐藏与手机相关的工具
 */
public class PhoneUtil {

    //中国大陆手机号：1 开头的 11 位数字，第二位 3-9
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    //文字中出现的手机号
    private static final Pattern TEXT_PHONE_PATTERN = Pattern.compile("(?<!\\d)1[3-9]\\d{9}(?!\\d)");

    /**
     * 校验手机号，不正确时弹出提示
     */
    public static boolean checkMobile(Context context, String phone) {
        // Empty or null input gets a different message from a malformed number.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toastShort("请输入手机号");
            return false;
        }
        if (!MOBILE_PATTERN.matcher(phone).matches()) {
            ToastUtil.toastShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 隐藏手机号中间四位，如 138****8000；不足 11 位时原样返回
     */
    public static String hidePhoneNum(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7, so 13812345678 becomes
        // 138****5678. Longer input also keeps its extra tail characters.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 把文字中出现的每个手机号的中间四位换成 ****
     */
    public static String hideTextPhoneNum(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // The lookarounds forbid a digit directly before or after a match, so only digit runs of
        // exactly 11 characters can be masked.
        Matcher matcher = TEXT_PHONE_PATTERN.matcher(text);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            // The masked text holds only digits and asterisks, so appendReplacement reads none of
            // it as a group reference.
            matcher.appendReplacement(buffer, hidePhoneNum(matcher.group()));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * 是否插有可用的 SIM 卡
     */
    public static boolean ishasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return false;
        }
        int simState = manager.getSimState();
        // Only the absent and unknown states count as no card, so a locked or not-yet-ready SIM
        // still returns true.
        return simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * 新消息提醒：按设置播放通知提示音、震动
     */
    public static void shockAndVoice(Boolean voice, Boolean shock, Activity activity) {
        if (activity == null) {
            return;
        }
        // A null Boolean is treated as false.
        if (voice != null && voice) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(activity, uri);
            if (ringtone != null) {
                ringtone.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
                ringtone.play();
            }
        }
        if (shock != null && shock) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // Vibrates once, for 300 milliseconds.
                vibrator.vibrate(300);
            }
        }
    }
}
