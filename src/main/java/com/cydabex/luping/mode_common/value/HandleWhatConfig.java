package com.cydabex.luping.mode_common.value;

/**
 * Handle 使用配置
 */
public class HandleWhatConfig {

    //关闭新的工单
    public static final int HANDLE_CLOSE_NEW_OFFER = 1000001;
    //新的工单详情页面
    public static final int HANDLE_NEW_OFFER_DETAIL = 1000002;
    //关闭老的工单
    public static final int HANDLE_CLOSE_PROJECT_OFFER = 1000003;
    //从项目tab跳到新的工单tab
    public static final int HANDLE_PROJECT_TITLE_OFFER = 1000004;
    //从我的发的工单列表页面跳转到工单详情页面
    public static final int HANDLE_PROJECT_OFFER_DETAIL = 1000005;
    //从工单详情跳转到修改工单页面
    public static final int HANDLE_EDIT_OFFER_DETAIL = 1000006;
    //秒验登录成功
    public static final int HANDLE_MIAOYAN_LOGIN_OK = 1000007;
    //秒验登录失败
    public static final int HANDLE_MIAOYAN_LOGIN_ERROR = 1000008;
    //私信列表页面刷新
    public static final int HANDLE_MAIL_LIST = 1000010;
    //私信列表页面刷新
    public static final int HANDLE_MAIL_NO_LIST = 1000011;
    //发布页面录制完成视频
    public static final int HANDLE_CAP_VIDEO = 1000012;
    //发布页面压缩视频
    public static final int HANDLE_YASUO_VIDEO = 1000013;
    //上传视频
    public static final int HANDLE_UPLOAD_VIDEO = 1000014;
    //视频信息
    public static final int HANDLE_VIDEO_INFO = 1000015;
    //发布页面显示 loading dialog
    public static final int HANDLE_SHOW_DIALOG = 1000016;

}
