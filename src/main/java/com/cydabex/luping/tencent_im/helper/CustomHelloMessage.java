package com.cydabex.luping.tencent_im.helper;

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

/**
 * 自定义消息的数据，以 JSON 放在 IM 自定义消息的 data 里。
 * version and businessID pick the renderer in ChatLayoutHelper: businessID "recruit" is a job card
 * whose text is a WorkInfoDeatailEntity in JSON and whose id is the offer number; "Forbidden" is a
 * ban notice whose text is a ForbiddenNoticeEntity in JSON. A new instance holds a plain
 * text-and-link message.
 */
public class CustomHelloMessage {

    public String businessID = "text_link";
    public String text = "欢迎加入云通信IM大家庭！";
    public String link = "https://cloud.tencent.com/document/product/269/3794";
    public int id;
    public int version = TUIKitConstants.version;
}
