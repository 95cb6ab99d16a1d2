package com.cydabex.luping.mode_common.value;

/**
 * 生成uuid图片类型枚举类
 */
public enum ImageTypeEnum {
    Basic_User(1000),   //个人基本信息
    Basic_User_HeadPicture(1001),   //个人基本信息 -- 用户头像
    Basic_User_IdNumberUp(1002),    //个人基本信息 -- 身份证正面
    Basic_User_IdNumberBack(1003),  //个人基本信息 -- 身份证反面
    Basic_Leader_Prject(3001);  //老板-在建项目相册图片

    private int index;

    /**
     * 枚举类型
     */
    ImageTypeEnum(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return index + "";
    }
}
