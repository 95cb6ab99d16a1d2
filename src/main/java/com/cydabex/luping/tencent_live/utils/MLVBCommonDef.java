package com.cydabex.luping.tencent_live.utils;

/**
 * MLVBLiveRoom 的公共定义
 */
public class MLVBCommonDef {

    /**
     * 自定义字段的操作：SET 设为给定值，INC 加上给定值，DEC 减去给定值
     */
    public enum CustomFieldOp {
        SET,
        INC,
        DEC
    }
}
