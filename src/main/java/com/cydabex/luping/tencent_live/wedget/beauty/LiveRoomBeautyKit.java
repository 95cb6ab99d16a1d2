/*
 * Connects the beauty panel's IBeautyKit calls to the live room. Each setter passes its value
 * unchanged to the beauty manager from MLVBLiveRoom.getBeautyManager, which is fetched again on
 * every call.
 */
package com.cydabex.luping.tencent_live.wedget.beauty;

import com.cydabex.luping.tencent_live.MLVBLiveRoom;
import com.tencent.liteav.demo.beauty.IBeautyKit;

/**
 * 美颜面板的设置交给直播间的美颜管理（连麦推流时生效）
 */
public class LiveRoomBeautyKit implements IBeautyKit {
    /**
     * Must not be null, because every setter dereferences it.
     */
    private MLVBLiveRoom mLiveRoom;

    public LiveRoomBeautyKit(MLVBLiveRoom liveRoom) {
        mLiveRoom = liveRoom;
    }

    @Override
    public void setBeautyStyle(int beautyStyle) {
        mLiveRoom.getBeautyManager().setBeautyStyle(beautyStyle);
    }

    @Override
    public void setBeautyLevel(int beautyLevel) {
        mLiveRoom.getBeautyManager().setBeautyLevel(beautyLevel);
    }

    @Override
    public void setWhitenessLevel(int whitenessLevel) {
        mLiveRoom.getBeautyManager().setWhitenessLevel(whitenessLevel);
    }

    @Override
    public void setRuddyLevel(int ruddyLevel) {
        mLiveRoom.getBeautyManager().setRuddyLevel(ruddyLevel);
    }
}
