/*
 * Describes one giftable item, either an ordinary gift or a blind box, for both PageGridView and
 * PageBoxGridView. Both grid interfaces read the same fields (name, needGold, isChecked,
 * isBlindBox), so a check set through either accessor pair shows through the other. The icon is
 * loaded by Glide from a shared base URL plus giftUrl. The natural ordering puts items with higher
 * buyCount first.
 */
package com.cydabex.luping.tencent_live.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.tencent_live.wedget.PageBoxGridView;
import com.cydabex.luping.tencent_live.wedget.PageGridView;

import java.util.ArrayList;

/**
 * One instance can serve both grid types because each interface method maps onto the same fields.
 */
public class GiftsListBean implements PageGridView.ItemModel, PageBoxGridView.ItemModel,
        Comparable<GiftsListBean> {
    private boolean isChecked;
    private String giftName;//盲盒名称

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    private boolean haveAnimation;//有无动画
    private boolean isBlindBox;//是否盲盒
    private int buyCount;
    private String giftUrl;//盲盒大图
    private int giftId;//盲盒编号，
    /**
     * Kept as a String and passed to the grid unchanged by getItemNeedGold; nothing here parses it
     * as a number.
     */
    private String needGold;//单份盲盒所需黄金数
    private String userId;
    private ArrayList<Integer> boxIds;//盲盒商品编号
    private int boxId;//盲盒id
    private int boxGiftNum;//包含的盲盒礼品数量，礼品编号从1递增，如3表示1,2,3号礼品都包含在盲盒里

    public ArrayList<Integer> getBoxIds() {
        return boxIds;
    }

    public void setBoxIds(ArrayList<Integer> boxIds) {
        this.boxIds = boxIds;
    }

    public int getBoxGiftNum() {
        return boxGiftNum;
    }

    public void setBoxGiftNum(int boxGiftNum) {
        this.boxGiftNum = boxGiftNum;
    }

    public int getBoxId() {
        return boxId;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public boolean isBlindBox() {
        return isBlindBox;
    }

    public void setBlindBox(boolean blindBox) {
        isBlindBox = blindBox;
    }

    public boolean isHaveAnimation() {
        return haveAnimation;
    }

    public void setHaveAnimation(boolean haveAnimation) {
        this.haveAnimation = haveAnimation;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getNeedGold() {
        return needGold;
    }

    public void setNeedGold(String needGold) {
        this.needGold = needGold;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    @Override
    public String getItemName() {
        return giftName;
    }

    /**
     * Counts the entries in boxIds, so setBoxIds must have been called before the grid asks for
     * this value.
     */
    @Override
    public int getRemainNum() {
        return boxIds.size();
    }

    @Override
    public String getItemNeedGold() {
        return needGold;
    }

    /**
     * Does nothing; the item does not keep a reference to its view.
     */
    @Override
    public void setItemView(View itemView) {

    }

    /**
     * Returns the same flag as isChecked(), boxed as a Boolean for the interface.
     */
    @Override
    public Boolean getChecked() {
        return isChecked;
    }

    @Override
    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public Boolean isBox() {
        return isBlindBox;
    }

    @Override
    public void setIcon(ImageView iconImg, Context context) {
        // giftUrl is treated as a path that gets appended to the shared base URL; Glide then loads
        // the image into iconImg.
        String url = URLConstant.QINIU_PUBLIC_URL + getGiftUrl();
        Glide.with(context).load(url).into(iconImg);
    }

    /**
     * Sorts in descending buyCount order: with this at 2 and the other at 5 the result is 3, so
     * this item sorts after the other.
     */
    @Override
    public int compareTo(GiftsListBean giftsBean) {
        return giftsBean.getBuyCount() - this.buyCount;
    }



}
