/*
 * Callback contract for the live room. The top-level methods report room events: errors and
 * warnings, anchors and viewers coming and going, co-host and PK requests, and incoming text or
 * custom messages. Each nested interface carries the outcome of one operation. Most pair
 * onError(code, info) with onSuccess. RequestJoinAnchorCallback instead splits the outcome into
 * accept, reject, timeout or error, and PlayCallback reports begin, error and playback events.
 */
package com.cydabex.luping.tencent_live.listener;

import android.os.Bundle;

import com.cydabex.luping.tencent_live.bean.AnchorInfo;
import com.cydabex.luping.tencent_live.bean.AudienceInfo;

import java.util.ArrayList;

/**
 * MLVBLiveRoom 的事件回调（房间里的主播、观众、消息、错误），以及各个操作的结果回调
 */
public interface IMLVBLiveRoomListener {

    /**
     * 错误回调
     */
    void onError(int errCode, String errMsg, Bundle extraInfo);

    /**
     * 警告回调
     */
    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String log);

    /**
     * 房间被解散（主播结束直播）
     */
    void onRoomDestroy(String roomID);

    /**
     * 有主播（或连麦的观众）开始推流
     */
    void onAnchorEnter(AnchorInfo anchorInfo);

    /**
     * 主播（或连麦的观众）停止推流
     */
    void onAnchorExit(AnchorInfo anchorInfo);

    /**
     * Called when a viewer joins. The AudienceInfo carries account, nickname and avatar, and its
     * totalCost is the field ComparatorSort ranks on.
     */
    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    /**
     * 主播收到观众的连麦请求
     */
    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    /**
     * 连麦的观众被主播踢下麦
     */
    void onKickoutJoinAnchor();

    /**
     * A PK request from another anchor, identified by its AnchorInfo.
     */
    void onRequestRoomPK(AnchorInfo anchorInfo);

    /**
     * The other anchor has left the PK.
     */
    void onQuitRoomPK(AnchorInfo anchorInfo);

    /**
     * 收到房间文本消息
     */
    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    /**
     * 收到房间自定义消息（cmd 为命令字）
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    /**
     * 登录结果
     */
    interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * 进入房间结果
     */
    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * 离开房间结果
     */
    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * 观众列表
     */
    interface GetAudienceListCallback {
        void onError(int errCode, String errInfo);

        /**
         * Receives the viewer list. The caller can sort it with ComparatorSort to rank viewers by
         * totalCost.
         */
        void onSuccess(ArrayList<AudienceInfo> audienceInfoList);
    }

    /**
     * 连麦请求的结果
     */
    interface RequestJoinAnchorCallback {
        void onAccept();

        void onReject(String reason);

        /**
         * The request got no answer in time. This is a separate outcome from onReject, which
         * carries a reason.
         */
        void onTimeOut();

        void onError(int errCode, String errInfo);
    }

    /**
     * 开始连麦（推流）的结果
     */
    interface JoinAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * 结束连麦的结果
     */
    interface QuitAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * 播放主播画面的事件
     */
    interface PlayCallback {
        void onBegin();

        void onError(int errCode, String errInfo);

        /**
         * Carries a playback event code with its extra data in a Bundle.
         */
        void onEvent(int event, Bundle param);
    }

    interface SendRoomTextMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SetCustomInfoCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
