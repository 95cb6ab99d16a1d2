/*
 * Static helpers that send a ShareEntity along two routes: ShareSDK platforms for WeChat friends,
 * QQ, WeChat Moments and SMS, or the WeChat OpenSDK directly for webpages and images. Each
 * ShareSDK method fills ShareParams, registers a listener that only logs the outcome, and calls
 * share, so callers never learn whether the share succeeded. getShareEntity builds a generic
 * invitation payload whose link carries the user's invite code and a timestamp. shareWeb blocks on
 * a network download, so callers must run it off the main thread, as ShareDialog does.
 */
package com.cydabex.luping.mode2_im_news.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cydabex.luping.mode2_im_news.entity.ShareEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * 分享工具类，微信，QQ
 */
public class ShareHolder {

    //邀请参与活动
    public static ShareEntity getShareEntity() {

        ShareEntity mShareEntity = new ShareEntity();

        mShareEntity.setName("邀请您参与活动");
        // The subtitle comes from server-supplied base info once it is loaded, and from a fixed
        // default text before that.
        if (AppConfig.mBaseInfoReqEntity != null) {
            mShareEntity.setSubName(AppConfig.mBaseInfoReqEntity.getInvitationInfo());
        } else {
            mShareEntity.setSubName("下载路平APP，免费找工作，找工人");
        }
        mShareEntity.setImgUrl(URLConstant.QINIU_PUBLIC_URL + "E7833912F4BA4BC9B5DE2CB7B492E343.png");

        // Dereferenced without a check, so stored user info must exist before this is called.
        UserInfoEntity mUserInfoEntity = MultipartPreferUtil.getUserInfo();

        StringBuffer mStringBufferUrl = new StringBuffer();

        //域名
        if (URLConstant.BASE_URL.contains(URLConstant.COMPARE_URL)) {
            mStringBufferUrl.append(URLConstant.WEB_URL);
        } else {
            mStringBufferUrl.append(URLConstant.TEST_WEB_URL);
        }
        //域名+路径和参数
        mStringBufferUrl.append("Activity/Download").append("?code=")
                //邀请码
                .append(mUserInfoEntity.getInviteCode())
                .append("&v=")
                .append(System.currentTimeMillis());

        mShareEntity.setLinkUrl(mStringBufferUrl.toString());

        return mShareEntity;
    }

    /**
     * Shares to a WeChat friend through ShareSDK, passing the link with setUrl.
     */
    public static void InvitationWeixinShare(ShareEntity mShareEntity) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // title标题
        sp.setTitle(mShareEntity.getName());
        // text是分享文本
        sp.setText(mShareEntity.getSubName());
        sp.setImageUrl(mShareEntity.getImgUrl());
        sp.setUrl(mShareEntity.getLinkUrl());
        // shareType设置分享内容的类型
        sp.setShareType(4);

        Log.d("ShareSDK", sp.toMap().toString());

        //获取平台
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        //设置分享事件回调


        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ---->  分享成功");

            }

            // Errors are only logged; nothing is rethrown or passed back to the caller.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());

            }

            @Override
            public void onCancel(Platform platform, int i) {

                Log.d("ShareSDK", "onCancel ---->  分享取消");

            }
        });
        // 执行图文分享
        platform.share(sp);
    }

    /**
     * QQ takes the link through setTitleUrl, which makes the title clickable, instead of the
     * setUrl used for WeChat.
     */
    public static void InvitationQQShare(ShareEntity mShareEntity) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // title标题
        sp.setTitle(mShareEntity.getName());
        // text是分享文本
        sp.setText(mShareEntity.getSubName());
        sp.setImageUrl(mShareEntity.getImgUrl());
        sp.setTitleUrl(mShareEntity.getLinkUrl()); // 标题的超链接
        // shareType设置分享内容的类型
        sp.setShareType(4);

        Log.d("ShareSDK", sp.toMap().toString());

        //获取平台
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        //设置分享事件回调


        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ---->  分享成功");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());

            }

            @Override
            public void onCancel(Platform platform, int i) {

                Log.d("ShareSDK", "onCancel ---->  分享取消");

            }
        });
        // 执行图文分享
        platform.share(sp);
    }

    /**
     * Same parameters as InvitationWeixinShare; only the target platform differs, which is WeChat
     * Moments.
     */
    public static void WechatMomentShare(ShareEntity mShareEntity) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // title标题
        sp.setTitle(mShareEntity.getName());
        // text是分享文本
        sp.setText(mShareEntity.getSubName());
        sp.setImageUrl(mShareEntity.getImgUrl());
        sp.setUrl(mShareEntity.getLinkUrl());
        // shareType设置分享内容的类型
        sp.setShareType(4);

        Log.d("ShareSDK", sp.toMap().toString());

        //获取平台
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        //设置分享事件回调


        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ---->  分享成功");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());

            }

            @Override
            public void onCancel(Platform platform, int i) {

                Log.d("ShareSDK", "onCancel ---->  分享取消");

            }
        });
        // 执行图文分享
        platform.share(sp);


    }


    /**
     * SMS has no separate link field, so the link is appended straight to the text with no
     * separator. Subtitle "Join" and link "X" become "JoinX".
     */
    public static void ShortMessageShare(ShareEntity mShareEntity) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // title标题
        sp.setTitle(mShareEntity.getName());
        // text是分享文本
        sp.setText(mShareEntity.getSubName() + mShareEntity.getLinkUrl());

        sp.setImageUrl(mShareEntity.getImgUrl());
        // shareType设置分享内容的类型
        sp.setShareType(4);

        Log.d("ShareSDK", sp.toMap().toString());

        //获取平台
        Platform platform = ShareSDK.getPlatform(ShortMessage.NAME);
        //设置分享事件回调


        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ---->  分享成功");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());

            }

            @Override
            public void onCancel(Platform platform, int i) {

                Log.d("ShareSDK", "onCancel ---->  分享取消");

            }
        });
        // 执行图文分享
        platform.share(sp);


    }


    /**
     * @desc 分享网页
     * @parm context 上下文
     */
    public static void shareWeb(final Context context, ShareEntity mShareEntity,int type) {

        // A new API object is created on every call, for the given context and the app id shown.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        //设置分享链接
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mShareEntity.getLinkUrl();

        WXMediaMessage msg = new WXMediaMessage(webpage);
        //设置链接标题
        msg.title = mShareEntity.getName();
        //设置链接描述
        msg.description = mShareEntity.getSubName();

        //设置缩略图
        try {
            // Downloads the image synchronously. Any IOException, including a malformed URL, is
            // caught, and the message is then sent without a thumbnail.
            URL url = new URL(mShareEntity.getImgUrl());
            InputStream is = url.openStream();
            Bitmap bmp;
            try {
                // decodeStream returns null for data that is not a decodable image, which skips
                // the thumbnail step below.
                bmp = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
            if (bmp != null) {
                //缩放缩略图
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 150, true);
                msg.setThumbImage(thumbBmp);
                //释放资源
                bmp.recycle();
                thumbBmp.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Type 1 sends to a chat session; every other value, not just 2, posts to the Moments
        // timeline.
        if (type ==1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // Hands the request to the WeChat app; its return value is ignored.
        api.sendReq(req);


    }

    /**
     * @desc 分享图片
     * @parm context 上下文
     */
    public static void shareImage(final Context context, String img_url,int type) {

        // Shares a local image file: WeChat reads the full image from the path set below, and the
        // decoded bitmap is used only to build the 120 by 150 thumbnail.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);

        //设置分享图片
        Bitmap bmp = BitmapFactory.decodeFile(img_url);
        WXImageObject imageObject = new WXImageObject();

        imageObject.setImagePath(img_url);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        //设置分享缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 150, true);
        msg.setThumbImage(thumbBmp);
        //释放操作
        bmp.recycle();

        thumbBmp.recycle();

        //无论分享什么都一样用SendMessageToWX.Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unlike shareWeb's "webpage" transaction, this request is tagged "img".
        req.transaction = "img";
        req.message = msg;
        if (type ==1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);

    }


    /**
     * @desc  用于二进制数据
     *        图片压缩
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        // 第一次质量压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes the bitmap as PNG into an in-memory buffer and decodes those bytes back into a
        // new Bitmap. PNG is lossless, so Android ignores the quality values 100 and 20, and the
        // result has the same pixels as the input.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int options = 20;
        bitmap.compress(Bitmap.CompressFormat.PNG, options, baos);

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }


}
