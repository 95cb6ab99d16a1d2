/*
 * Holds the string keys used to put and read extras in Intents and Bundles between screens.
 * Lookups match the exact, case-sensitive string, so sender and receiver must use the same
 * constant. Changing a value breaks any Intent built with the old one. The values mix snake case,
 * camel case such as "isMobPush", and upper case "GROUP_NAME", and must be kept as they stand.
 */
package com.cydabex.luping.mode_common.value;

public class IntentConfig {

    //个人空间类型   1 工种详情 2 圈子个人动态
    public static final String CIRCLE_TYPE = "circle_type";
    //id
    public static final String CIRCLE_USERID = "circle_userid";
    //请求圈子
    public static final String CIRCLE_NEWS_DETAIL_TYPE = "circle_news_detail_type";
    //请求id
    public static final String CIRCLE_NEWS_ID = "circle_news_id";
    //请求名称
    public static final String CIRCLE_NEWS_NAME = "circle_news_id_name";
    //请求圈子类型
    public static final String CIRCLE_NEWS_TYPE = "circle_news_type";
    //请求圈子用户id
    public static final String CIRCLE_NEWS_USERID = "circle_news_userid";
    //请求圈子下标
    public static final String CIRCLE_NEWS_POSITION = "circle_news_position";
    //工种详情专用id
    public static final String WORKER_DETAIL_ID = "workerDetailId";
    //群聊的名称
    public static final String GROUP_NAME = "GROUP_NAME";
    //群聊天对象的类型
    public static final String IM_CHAT_USERTYPE = "im_chat_usertype";
    //聊天对象
    public static final String IM_CHAT_HEADER = "im_chat_header";
    //聊天人名称
    public static final String IM_TO_NAME = "im_to_name";
    // 查看大图类型
    public static final String IMAGE_ENLARGE = "image_enlarge";
    //从哪里跳转到选择图片页面
    public static final String KEY_TO_PHOTO_FROM_WHERE = "to_photo_from_where";
    //详情id
    public static final String WORK_DETAIL_ID = "workDetailId";
    //详情类型
    public static final String WORK_DETAIL_TYPE = "workDetailType";
    //小视频下标
    public static final String SHORT_MOVIE_INDEX = "short_movie_index";
    //通用传递小视频集合
    public static final String SHORT_MOVIE_LIST = "short_movie_list";
    //通用传递来源
    public static final String SHORT_MOVIE_WHERE_IN = "short_movie_where_in";
    //通用传递来源 DescMatch --  我即刻要开工 建工详情下标
    public static final String SHORT_MOVIE_TYPE = "short_movie_type";
    //通用传递 DescMatch --  我即刻要开工 下标
    public static final String SHORT_MOVIE_POSTION = "short_movie_postion";
    //临时存储视频 id 列表
    public static final String TEMP_MOVIE_IDLIST = "temp_movie_idlist";
    //临时存储推荐列表
    public static final String TEMP_LIVE_LIST = "temp_live_list";
    //直播间之间跳转
    public static final String LEADER_PRO_ENTITY = "leader_pro_entity";
    //老板点直播跳到详情
    public static final String JIGONG_ENTITY = "jigong_entity";
    //点击报名跳到预知
    public static final String YUZHI_ENTITY = "yuzhi_entity";
    //领导预知列点击跳正薪
    public static final String ZHENGSHU_ENTITY = "zhengshu_entity";
    //点击报名跳到报名界面
    public static final String REGIST_ENTITY = "regist_entity";
    //报名信息类型
    public static final String REGIST_INFO_TYPE = "regist_info_type";
    //报名角色 id
    public static final String REGIST_ROLE_ID = "regist_role_id";
    //点击提现跳到领导账户详情
    public static final String TIXIAN_ENTITY = "tixian_entity";
    //BaseActivity判断跳哪
    public static final String ACTIVITY_ENTITY = "activity_entity";
    //点击积分跳到积分排名详情
    public static final String POINTS_TYPE = "points_type";
    //邀请码
    public static final String INTEGRATION = "INTEGRATION";
    //注册的标识
    public static final String REGISTER_VALUE = "register_value";
    //注册方式（值为：wx 表示微信绑定注册 ，phone 表示手机号码注册）由第三方绑定应用来判断,然后传递过来
    public static final String REGISTER_TYPE = "register_type";
    //无限提现填数字
    public static final String TIXIAN_TYPE = "tixian_type";
    //判断正薪或结薪
    public static final String ZHENGSHU_TYPE = "zhengshu_type";

    /**
     * A generic user id key, distinct from the circle-specific CIRCLE_USERID and
     * CIRCLE_NEWS_USERID, which carry their own strings.
     */
    public static final String USER_ID = "user_id";


    // 点击通知栏需要的key值
    public static final String WORK_PUSHID = "work_pushid";
    /**
     * Paired with WORK_PUSHID above. Both must match whatever puts them into the notification's
     * Intent.
     */
    public static final String WORK_PUSHTYPE = "work_pushtype";
    /**
     * Camel case, unlike its neighbours, so it cannot be respelled without changing every reader.
     */
    public static final String IS_MOB_PUSH = "isMobPush";
    public static final String MOBPUSH_DATA = "mobpush_data";

    public static final String WORK_STATUS = "work_status";//1 未开工 2 已进场 3 已离场无正薪 4 已离场已正薪

    /**
     * With VIDEO_COVER and VIDEO_SOURCE_TYPE, this carries a video between screens. Only the key
     * names are fixed here, not the path format.
     */
    public static final String VIDEO_PATH = "video_path";//视频路径
    public static final String VIDEO_COVER = "video_cover";//封面路径
    public static final String VIDEO_SOURCE_TYPE = "video_source_type";//视频来源类型
    /**
     * No value type is fixed here, so sender and receiver must agree on what is stored under this
     * key.
     */
    public static final String MESSAGE_LIST_INFO = "message_list_info";
    /**
     * Uses a different string from USER_ID, so the two keys never read each other's extras.
     */
    public static final String VIDEO_USER_ACCOUNT = "video_user_account";
    public static final String HOST_ID = "host_id";

    //跳转到发布事工页面所需信息
    public static final String WORK_DETAIL_PARAMETER = "parameter";

    //详情页专用跳转key
    public static final String USER_URL_KEY = "user_url_key";
}
