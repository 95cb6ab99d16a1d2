/*
 * Static helpers that turn a stored image path into a full URL and load it into an ImageView with
 * Glide. Paths without http get the public Qiniu base URL as a prefix. setAvatar also appends a
 * ?v= parameter whose value is kept in preferences, so the URL changes only when a new time is
 * saved. The remaining helpers detect, replace or strip that parameter.
 */
package com.cydabex.luping.mode_common.holder;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.PreferencesUtil;

public class SetAvatarHolder {

    public static void  getAvatar(String mUrl,Context mContext, ImageView mImageView ){
        StringBuffer stringBuffer = new StringBuffer();
        if(!isHaveHttp(mUrl)){
            stringBuffer.append(URLConstant.QINIU_PUBLIC_URL);
        }
        stringBuffer.append(mUrl);
        Glide.with(mContext).load(stringBuffer.toString()).into(mImageView);

    }
    public static void  getCircleAvatar(String mUrl,Context mContext, ImageView mImageView ){
        StringBuffer stringBuffer = new StringBuffer();
        if(!isHaveHttp(mUrl)){
            stringBuffer.append(URLConstant.QINIU_PUBLIC_URL);
        }
        stringBuffer.append(mUrl);
        // Builds the URL the same way as getAvatar and adds a CircleCrop transform so the image is
        // drawn as a circle.
        Glide.with(mContext).load(stringBuffer.toString()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mImageView);

    }
    public static void setAvatar(String mUrl, boolean isOnClick, Context mContext, ImageView mImageView){

        StringBuffer stringBuffer = new StringBuffer();
        if(!isHaveHttp(mUrl)){
            stringBuffer.append(URLConstant.QINIU_PUBLIC_URL);
        }
        stringBuffer.append(mUrl);
        // A click gets a fresh timestamp that is both appended and saved, so later loads without a
        // click reuse that same value.
        if(isOnClick){
            long time = System.currentTimeMillis();
            stringBuffer.append("?v=");
            stringBuffer.append(time);
            PreferencesUtil.saveLongPreference("updata_user_avatar_time", time);
        }else {
            long oldTime = PreferencesUtil.getLongPreference("updata_user_avatar_time");
            // A stored value of 0 is handled as having no timestamp yet. The first load then
            // stores the current time so that later loads produce the same URL.
            if (oldTime == 0) {
                long time = System.currentTimeMillis();
                PreferencesUtil.saveLongPreference("updata_user_avatar_time", time);
                stringBuffer.append("?v=");
                stringBuffer.append(time);
            }else {
                // For example, path a.jpg with a stored 12345 becomes the base URL followed by
                // a.jpg?v=12345.
                stringBuffer.append("?v=");
                stringBuffer.append(oldTime);
            }
        }
        Glide.with(mContext).load(stringBuffer.toString()).into(mImageView);

    }
    public static Boolean isHaveHttp(String mUrl){

        if(mUrl!=null){
            // indexOf matches anywhere in the string, so http and https URLs, and any path
            // containing http, count as absolute; null returns false.
            if(mUrl.indexOf("http")>=0){
                return true;
            }else
                return false;
        }else
            return false;
    }
    public static Boolean isHaveAddV(String mUrl){
        if(mUrl!=null){
            // The match can be anywhere in the string; null returns false.
            if(mUrl.indexOf("?v=")>=0){
                return true;
            }else
                return false;
        }else
            return false;
    }
    /**
     * Appends the current time as ?v=, or replaces an existing ?v= value; for example, x.jpg?v=5
     * becomes x.jpg?v= followed by the current milliseconds.
     */
    public static String getNewUrl(String mUrl){
        StringBuffer stringBuffer = new StringBuffer();
        long time = System.currentTimeMillis();
        if(!isHaveAddV(mUrl)){
            stringBuffer.append(mUrl);
            stringBuffer.append("?v=");
            stringBuffer.append(time);
        }else {
            // Everything from the first ?v= onward is dropped, including any parameters that
            // followed it.
            stringBuffer.append(mUrl.substring(0,mUrl.indexOf("?v=")));
            stringBuffer.append("?v=");
            stringBuffer.append(time);
        }

        return stringBuffer.toString();
    }
    /**
     * Strips the ?v= suffix when present, so x.jpg?v=5 becomes x.jpg. Otherwise the input is
     * returned unchanged, including null.
     */
    public static String getOldUrl(String mUrl){

        if(isHaveAddV(mUrl)){
            mUrl=mUrl.substring(0,mUrl.indexOf("?v="));
        }
        return mUrl;
    }
}
