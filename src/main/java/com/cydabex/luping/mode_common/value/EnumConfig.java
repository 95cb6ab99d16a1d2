package com.cydabex.luping.mode_common.value;

/**
 * 枚举配置类
 */
public class EnumConfig {

    //请求成功
    public static final int REQEUST_OK = 0;
    //请求参数错误
    public static final int REQEUST_PARAMETERERROR = 1;
    //请求超时
    public static final int REQEUST_TIMEOUT = 2;
    //功能暂时禁用
    public static final int REQEUST_DISABLE = 3;
    //请求的资源不存在
    public static final int REQEUST_NOTFOUND = 4;
    //签名验证错误
    public static final int REQEUST_SIGNERROR = 5;
    //请求出错
    public static final int REQEUST_ERROR = 6;
    //登录失败
    public static final int REQEUST_LOGINFAILED = 7;
    //已退出登录
    public static final int REQEUST_LOGINOUT = 8;
    //插入数据出错
    public static final int REQEUST_INSERTERROR = 9;

    //正常登陆
    public static final int REGISTER_NORMAL = 1;
    //自动合并
    public static final int REGISTER_MERGE = 2;
    //覆盖资料
    public static final int REGISTER_COVER = 3;

    //销毁服务
    public static final int IM_SERVICE_DESTORY = 1;
    //单聊连接
    public static final int IM_SERVICE_SINGLE = 2;
    //群聊连接
    public static final int IM_SERVICE_GROUP = 3;
    //直播聊天室退出房间
    public static final int IM_SERVICE_QUITROOM = 4;
    //直播聊天室加入房间
    public static final int IM_SERVICE_JOINGROUP = 5;
    //断线重连
    public static final int IM_SERVICE_RECONNECT = 6;


    //登陆请求获取验证码
    public static final int PHONECODE_MODE_LOGIN = 0;
    //注册请求获取验证码
    public static final int PHONECODE_MODE_REG = 1;
    //忘记密码/设置密码获取验证码
    public static final int PHONECODE_MODE_FORGET = 4;
    //修改手机号获取验证码
    public static final int PHONECODE_MODE_CHANGE_PHONE = 2;
    //注销页面点击获取验证码
    public static final int PHONECODE_MODE_CANCELLATION = 3;
    //修改手机号获取验证码
    public static final String PHONE_CODE_TYPE_CHANGE_PHONE = "4331591";
    //登录获取验证码
    public static final String PHONE_CODE_TYPE_LOGIN = "15303825";
    //注册获取验证码
    public static final String PHONE_CODE_TYPE_REG = "4331593";
    //忘记密码获取验证码
    public static final String PHONE_CODE_TYPE_FORGET = "3298566";
    //注销页面点击获取验证码
    public static final String PHONE_CODE_TYPE_CANCELLATION = "12302061";

    //分享渠道  --  短信
    public static final int SHARE_TYPE_SHORT_MESSAGE = 10011;
    //分享渠道  --  微信好友
    public static final int SHARE_TYPE_WECHAT_APP = 10012;
    //分享渠道  --  微信朋友圈
    public static final int SHARE_TYPE_WECHAT_MOMENTS = 10013;
    //分享渠道  --  QQ
    public static final int SHARE_TYPE_QQ = 10014;


    //注册类别 -- 事工類別
    public static final int WORK_TYPE_WORKER = 1;
    //注册类别 -- 项目Id
    public static final int WORK_TYPE_POST = 2;
    //注册类别 -- 主键Id
    public static final int WORK_TYPE_REGIST = 3;
    //注册类别 -- 正薪结薪Id
    public static final int WORK_TYPE_ZHENGSHU = 4;

    public static final int  AREA_TYPE_WORKER=1;
    public static final int  AREA_TYPE_HOME=2;


    public static final int BIG_WORK_TYPE_HOME = 1;  //首页
    public static final int BIG_WORK_TYPE_FINDWORK = 2;  //找工作


    //修改头像 -- 头像
    public static final int UPDATE_HEADPIC = 1;
    //修改头像 -- 绰号
    public static final int UPDATE_NICKNAME = 2;
    //修改头像 -- 年龄
    public static final int UPDATE_AGE = 3;
    //修改头像 -- 工作年限
    public static final int UPDATE_WORKAGE = 4;
    //修改头像 -- 性别
    public static final int UPDATE_SEX = 5;
    //手机修改头像 -- 民族
    public static final int UPDATE_ETHNIC = 6;
    //手机修改头像 -- 家乡
    public static final int UPDATE_HOMETOWN = 7;
    //手机修改头像 -- 手机号
    public static final int UPDATE_PHONE = 8;
    //手机修改头像 --- 备注
    public static final int UPDATE_REMARK = 9;
    //手机修改头像 --- 实名认证
    public static final int UPDATE_VERIFY = 10;


    //修改头像 -- 所有
    public static final int UPDATE_USER = 0;
    //修改头像 -- 作业工种
    public static final int UPDATE_WORKER = 1;
    //修改头像 -- 项目名称
    public static final int UPDATE_LEADER = 2;
    //修改头像 -- 作业工种
    public static final int UPDATE_WORKERTYPE = 3;

    //注册绑定 -- 普通登录
    public static final int LOGIN_TYPE_PHONE = 1;
    //注册绑定 -- 微信登录
    public static final int LOGIN_TYPE_WX = 2;
}
