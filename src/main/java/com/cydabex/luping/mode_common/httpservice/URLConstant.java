package com.cydabex.luping.mode_common.httpservice;

public class URLConstant {

    //正式服务器
    public static String BASE_URL = "https://api.videoapp.example:8008/api/";

    public static String WEB_URL = "";


    //七牛外网
    public static String QINIU_PUBLIC_URL = "";

    //七牛图片审核
    public static String QINIU_CENSOR_URL = "http://ai.qiniuapi.com/v3/image/censor";

    //直播
    //正式服务器
    public static String LIVE_STREAM_URL = "http://live.videoapp.example/live/";

    public static String COMPARE_URL = "videoapp.example";

    //测试使用
    public static String TEST_WEB_URL = "http://203.0.113.10:8004/";



}
