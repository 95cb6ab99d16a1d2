// Stand-in for MobTech SecVerify one-tap login (not served here): a plain stand-in; one-tap login is not available.
package com.mob.secverify.exception;

/** Causes of a failed verification, with their codes. */
public enum VerifyErr {
    C_LACK_OF_PERMISSIONS(6119001, "缺少必要的权限"),
    C_NO_SIM(6119002, "未检测到SIM卡"),
    C_UNSUPPORTED_OPERATOR(6119003, "不支持的运营商"),
    C_CELLULAR_DISABLED(6119004, "蜂窝网络未开启");

    private final int code;
    private final String message;

    VerifyErr(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
