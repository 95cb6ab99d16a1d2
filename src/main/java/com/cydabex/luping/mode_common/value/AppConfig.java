package com.cydabex.luping.mode_common.value;

import android.os.Environment;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode5_my.entity.AboutUsEntity;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode_Splash.entity.BaseInfoReqEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 程序配置类
 */
public class AppConfig {

    //微信 APPID
    public static final String WX_APPID = "YOUR_WX_APPID";
    //微信密钥
    public static final String WX_SECRET = "";
    //小米推送 offer 主题前缀
    public static final String MIPUSH_OFFER_TOPIC = "offer_";
    //小米推送 offer Temp 主题前缀
    public static final String MIPUSH_TEST_OFFER_TOPIC = "TempOffer_";

    public static final String MULTIPART_PREFER_NAME = "multipart_prefer_name";
    //用户更换头像请求码
    public static final int USER_AVATAR_CODE = 10001;

    //全局通用的分页数量20
    public static final int ONE_PAGE_SIZE = 20;
    //评论分页数量 10
    public static final int COMMENT_PAGE_SIZE = 10;
    //广告每页数量 10
    public static final int AD_PAGE_SIZE = 10;
    //圈子个人动态每页数据量 10
    public static final int CRICLE_PAGE_SIZE = 10;
    //圈子新动态每页数据量 3
    public static final int CRICLE_NEW_PAGE_SIZE = 3;
    //微视头条初始页的数据量
    public static final int SHORTMOVIE_PAGE_SIZE = 9;
    //地区排序编号
    public static String HOPE_AREA_SORT_CODE = "";
    //项目总数未读消息
    public static int mNoReadNews = 0;
    //直播总数未读消息
    public static int mLiveNoReadNews = 0;
    //同域群未读消息数
    public static int mGroupNoReadNum = 0;
    //选中的工种 id列表  --  首页专用
    public static List<JobTypeEntity> mSelectedList = new ArrayList<>();

    //首页 role 下标
    public static int HOME_ROLE_POSITION = 0;
    //首页事工类型工种下标
    public static int HOME_WORKER_WORK_TYPE_POSITION = 0;
    //工种id
    public static final int WORK_ROLE = 99999999;
    //首页选择省下标
    public static int HOME_WORKER_PROVINCE_POSITION = 0;
    //首页选择市下标
    public static int HOME_WORKER_CITY_POSITION = 0;
    //工种id
    public static final int BIG_MY_WORK_TYPE = 99999988;
    //首页我的事工 -- 我是工人 -- 工种下标
    public static int WORKER_WORK_TYPE_POSITION = 0;
    //首页我的事工 -- 我是工人 -- 工资结算下标
    public static int WORK_WORK_SETTLEMENT_POSITION = 0;
    //首页我的事工 -- 我是工人 -- 是否认证下标
    public static int WORKER_WORK_AUTHENTICATION_POSITION = 0;
    //首页我的事工 -- 我是工人 -- 工龄下标
    public static int WORKER_WORK_YEAR_POSITION = 0;
    //首页我的事工 -- 我是工人 -- 选择省下标
    public static int WORKER_PROVINCE_POSITION = 0;
    //首页我的事工 -- 我是工人 -- 选择市下标
    public static int WORKER_CITY_POSITION = 0;
    //更多地区不限值
    public static final String AREA_UNLIMITED = "99999999";
    //工龄不限
    public static final String WORK_YEAR_UNLIMITED = "不限";
    //联系方式
    public static String mPhone = "";
    public static String mEMail = "";
    public static String mQQ = "";
    //三方广告
    public static List<TTNativeExpressAd> mTTAd = new ArrayList<>();
    //基础信息
    public static BaseInfoReqEntity mBaseInfoReqEntity;
    //关于我们列表
    public static List<AboutUsEntity> mAboutUsList = new ArrayList<>();
    //求职者页面事工类型 大工种下标
    public static int BIG_WORKER_WORK_TYPE_POSITION = 0;
    //首页发布事工类型 大工种下标
    public static int POST_WORKER_WORK_TYPE_POSITION = 0;
    //首页注册事工类型 大工种下标
    public static int REGIST_WORKER_WORK_TYPE_POSITION = 0;
    //地区
    public static WorkAreaEntity mWorkAreaEntity;
    //求职者页面事工类型 工种id
    public static final int BIG_EMPTY_WORK_TYPE = 99999977;
    //正薪结薪 工种下标
    public static int ZHENGSHU_WORKER_WORK_TYPE_POSITION = 0;
    //七牛私有空间 token
    public static String QINIU_PRIVATE_TOKEN = "no_token";
    //七牛私有空间-封面 token
    public static String QINIU_PRIVATE_COVER_TOKEN = "no_token";
    //七牛共有空间 token
    public static String QINIU_PUBLIC_TOKEN = "no_token";
    //七牛共有空间-封面 token
    public static String QINIU_PUBLIC_COVER_TOKEN = "no_token";
    //小视频视频 --  sd存储路径
    private static String SD_PATH = Environment.getExternalStorageDirectory().toString();
    public static final String VIDEO_TEMP = SD_PATH + "/Luping/videotemp/";
    public static final String VIDEO_YASUO = SD_PATH + "/Luping/videoyasuo/";
    public static final String VIDEO_COVER = SD_PATH + "/Luping/videocover/";
    //项目 id
    public static int mProjectId=0;

    public static String mNyrTime="";
}
