/*
 * Holds the key strings for values stored in SharedPreferences. TokenUtils reads and writes
 * USER_TOKEN and USER_TOKEN_UPDATA_TIME as a pair, so its freshness check depends on both keys
 * staying unchanged. Stored data is found only by exact key, so renaming a value orphans what
 * earlier runs saved. Keys are case-sensitive: REPORT_REASON_LIST is "ReportReasonList", not a
 * snake-case spelling.
 */
package com.cydabex.luping.mode_common.value;

/**
 * 系统保存配置类
 */
public class PreferencesKeyConfig {

    //获取验证码的时间键
    public static final String PHONE_CODE_GET_TIME = "phone_code_get_time";
    //微信用户信息
    public static final String WX_USER_INFO = "wx_user_info";
    //个人推广码
    public static final String MY_GOLD = "my_gold";
    //已邀请人数
    public static final String INVITE_NUM = "invite_num";
    //用户令牌
    public static final String USER_TOKEN = "user_token";
    //用户令牌更新时间戳
    public static final String USER_TOKEN_UPDATA_TIME = "user_token_updata_time";
    //用户头像更新时间戳
    public static final String UPDATA_USER_AVATAR_TIME = "updata_user_avatar_time";
    //高德地图定位
    public static final String GAO_DE_MAP_LOCATION = "gao_de_map_location";
    //服务器时间戳
    public static final String SERVER_TIME = "server_time";
    //用户手机号
    public static final String USER_PHONE = "user_phone";
    //工资标准
    public static final String JIGONG_BIAO_ZHUN = "jigong_biao_zhun";
    //昵称
    public static final String ANOTHER_NAME = "another_name";
    //请求间隔时间戳
    public static final String LAST_GET_SIGN_TIME = "last_get_sign_time";
    //通知栏声音
    public static final String NOTIFY_VOICE = "notify_voice";
    //通知栏震动
    public static final String NOTIFY_SHOCK = "notify_shock";
    //上一次报工价格
    public static final String LAST_BAOGONG_DANJIA = "last_baogong_danjia";
    //动态举报理由列表
    public static final String REPORT_REASON_LIST = "ReportReasonList";
    //直播举报理由列表
    public static final String REPORT_LIVE_REASON_LIST = "report_live_reason_list";
    //腾讯 im 用户签名
    public static final String IM_SIGN = "im_sign";
    //im 用户信息
    public static final String IM_USERINFO = "im_userinfo";
    //应用地址
    public static final String APP_URL = "app_url";
    /**
     * Like the other keys, its string must stay fixed for data already stored under it to be read
     * back.
     */
    public static final String LINK_ID = "link_id";
    //设置页面导航
    public static final String HAVE_SET_PER = "is_have_set_per";
    //自动生成地区分类
    public static final String HAVE_GENERATE_WORK_AREA_DB = "is_have_generate_work_area_db";
    //自动生成工种分类
    public static final String HAVE_GENERATE_WORK_TYPE_DB = "is_have_generate_work_type_db";
    //im好友类型
    public static final String IM_Type = "im_type";
    //IM  从哪来的字段  ：friends 开工前沟通 ，w9 工单邀请，live 直播间 ，circle 圈子
    public static final String FROM_TO_ID = "from_to_id";

    //群聊名称
    public static final String GROUP_NAME = "group_name";

    //兑换时间
    public static final String EXCHANGE_TIME = "exchange_time";
    //获取时间
    public static final String GET_TIME = "get_time";
}
