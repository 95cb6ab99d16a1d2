/*
 * Drives the audience side of a live room. enterRoom asks the room service for the host, plays the
 * host's FLV stream, makes sure IM is logged in and joins the room's group; only then is mRoomID
 * set and room messages received. Room traffic is JSON RoomMsg objects sent as IM custom messages:
 * onGroupMessage filters incoming ones and dispatch routes them by type. Co-hosting runs
 * requestJoinAnchor, then a host reply, then joinAnchor to push the camera. exitRoom tears
 * everything down and bumps mEnterSeq so late replies are dropped.
 */
package com.cydabex.luping.tencent_live;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.tencent_im.signature.GenerateTestUserSig;
import com.cydabex.luping.tencent_live.bean.AnchorInfo;
import com.cydabex.luping.tencent_live.bean.AudienceInfo;
import com.cydabex.luping.tencent_live.listener.IMLVBLiveRoomListener;
import com.cydabex.luping.tencent_live.utils.MLVBCommonDef;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 直播间（观众端）：
 * 房间由直播房间服务（URLConstant.LIVE_ROOM_URL）开关，房间即 IM 群组（房间 id = 群组 id）：进房时向房间服务查房间的主播、
 * 记为观众，播放主播的流（流地址规则见 hostStreamUrl），加入群组，房间里的文本/自定义消息、点赞、连麦请求都是群组里的
 * 自定义消息（json：type、cmd、msg、发送者昵称和头像）；主播画面用 TXLivePlayer 播放，连麦时用 TXLivePusher 推流。
 * 所有事件回调都在主线程。
 */
public class MLVBLiveRoom {
    /** 消息类型：房间文本消息、房间自定义消息、连麦信令、主播进出、自定义字段 */
    private static final String TYPE_TEXT = "text";
    /**
     * dispatch matches incoming messages against these exact strings, so a changed value no longer
     * exchanges with senders that use the old one.
     */
    private static final String TYPE_CUSTOM = "custom";
    private static final String TYPE_LINKMIC_REQUEST = "linkmic_request";
    private static final String TYPE_LINKMIC_RESPONSE = "linkmic_response";
    private static final String TYPE_LINKMIC_KICKOUT = "linkmic_kickout";
    private static final String TYPE_ANCHOR_ENTER = "anchor_enter";
    private static final String TYPE_ANCHOR_EXIT = "anchor_exit";
    private static final String TYPE_CUSTOM_INFO = "custom_info";
    private static final String TYPE_ROOM_DESTROY = "room_destroy";

    /** 连麦请求等待主播回应的时间 */
    private static final long LINK_MIC_TIMEOUT = 10 * 1000;

    /**
     * Created once by sharedInstance; the Context given on the first call is the one kept.
     */
    private static MLVBLiveRoom sInstance;

    /**
     * Application context, so the long-lived singleton does not hold on to an activity.
     */
    private final Context mContext;
    /**
     * Every postCallback, every dispatch and the link-mic timeout run through this main-looper
     * handler.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();

    /**
     * May be null. Each user reads it and skips the call when there is none.
     */
    private IMLVBLiveRoomListener mListener;
    /**
     * Set by login and overwritten by ensureIMLogin with the IM login user. It names this user's
     * stream and filters out this user's own messages.
     */
    private String mSelfUserID;
    private String mSelfUserSig;
    private String mSelfName;
    private String mSelfAvatar;
    /**
     * Non-null only from a successful join until exitRoom. sendGroupMsg, getAudienceList and
     * onGroupMessage do nothing useful while it is null.
     */
    private String mRoomID;
    /** 当前房间的主播账号 */
    private String mHostUserID;
    /** 每次进房、离开房间加一，用于丢弃离开后才到的房间服务回应 */
    private int mEnterSeq;

    /**
     * Created lazily by getPusher, for preview, camera switch, beauty access or joinAnchor;
     * exitRoom stops it and drops it.
     */
    private TXLivePusher mPusher;
    private Bitmap mCameraMuteImage;
    /**
     * Players for startRemoteView, one per user ID, reused when the same user is played again;
     * kept apart from mHostPlayer.
     */
    private final Map<String, TXLivePlayer> mPlayers = new HashMap<>();
    /** 主播画面的播放器 */
    private TXLivePlayer mHostPlayer;
    /**
     * One client for all room-service calls. Its callbacks arrive on OkHttp threads, which is why
     * each one posts before touching state or callers.
     */
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * The pending link-mic request or null. A timer or host reply acts only while this still
     * points to its own task.
     */
    private RequestJoinAnchorTask mJoinAnchorTask;

    /**
     * 群组里的消息
     */
    private static class RoomMsg {
        /**
         * These field names are the JSON keys Gson writes and reads, so renaming one changes the
         * message format.
         */
        String type;
        String cmd;
        String msg;
        String userName;
        String userAvatar;
        /** 连麦信令、踢下麦：目标用户 */
        String toUser;
        /** 连麦回应：是否同意 */
        boolean accept;
        /** 主播进房：播放地址 */
        String playUrl;
        /** 自定义字段 */
        String op;
        String key;
        String value;
    }

    /**
     * Serves both as the timeout runnable and as the holder of the caller's callback. Whichever
     * comes first, the timeout or the host reply, clears mJoinAnchorTask, so each callback fires
     * at most once.
     */
    private class RequestJoinAnchorTask implements Runnable {
        IMLVBLiveRoomListener.RequestJoinAnchorCallback callback;

        @Override
        public void run() {
            // 超时：主播没有回应
            if (mJoinAnchorTask == this) {
                mJoinAnchorTask = null;
                callback.onTimeOut();
            }
        }
    }

    /**
     * A single instance so that onEnterRoom and exitRoom can remove and re-add it by identity.
     */
    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Receives every new message the SDK delivers, not only this room's; onGroupMessage
            // does the filtering.
            onGroupMessage(msg);
        }
    };

    private MLVBLiveRoom(Context context) {
        mContext = context.getApplicationContext();
        // 账号在其他地方登录：在房间里时告诉房间的监听者（错误码 -7）
        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onForceOffline() {
                // The room check runs inside the posted runnable, so if the room was left before
                // it runs, no error is reported.
                postCallback(new Runnable() {
                    @Override
                    public void run() {
                        if (mRoomID != null && mListener != null) {
                            mListener.onError(-7, "您的账号已在其他地方登录", null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Synchronized, so concurrent first calls cannot build two instances.
     */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoom(context);
        }
        return sInstance;
    }

    /**
     * 登录直播：记下用户和签名（签名用于进房时的 IM 登录）
     */
    public void login(String userID, String userSig, String userName, String userAvatar,
                      final IMLVBLiveRoomListener.LoginCallback callback) {
        // Only the ID and signature are required. Name and avatar may be empty; they only go into
        // outgoing messages through newMsg.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    callback.onError(-1, "登录失败：用户名或签名为空");
                }
            });
            return;
        }
        // Values are only stored here. ensureIMLogin uses them later if IM is not already logged
        // in.
        mSelfUserID = userID;
        mSelfUserSig = userSig;
        mSelfName = userName;
        mSelfAvatar = userAvatar;
        // Success is posted without checking anything remotely, so a bad signature only shows when
        // enterRoom has to log in with it.
        postCallback(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * 房间消息里带的自己的昵称和头像
     */
    public void setSelfProfile(String userName, String avatarURL) {
        // Affects only messages built after this call, since newMsg copies the values when it
        // creates one.
        mSelfName = userName;
        mSelfAvatar = avatarURL;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        mListener = listener;
    }

    /**
     * 进入房间：向房间服务查房间（已关闭的房间进不去），在 view 里播放主播的流，加入房间的 IM 群组（已在群里也算成功），
     * 开始接收房间消息
     */
    public void enterRoom(final String roomID, final TXCloudVideoView view, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // Checked before any request, so an empty ID never reaches the room service.
        if (TextUtils.isEmpty(roomID)) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    callback.onError(-1, "房间号为空");
                }
            });
            return;
        }
        // Taking a new number makes any earlier enterRoom still waiting stale. Enter A gets seq 1,
        // enter B gets seq 2, and A's reply then sees 1 != 2 and returns.
        final int seq = ++mEnterSeq;
        // GET room?id=<roomID> on the room service; a successful reply is JSON carrying the host's
        // userId.
        mClient.newCall(new Request.Builder().url(URLConstant.LIVE_ROOM_URL + "room?id=" + roomID).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure reports code -1 with the exception text.
                postCallback(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(-1, "进入房间失败：" + e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here because reading it is blocking I/O, which belongs on
                // OkHttp's thread and not on the main thread.
                final String body = response.body().string();
                // Any status outside 2xx is taken as a closed or missing room; a 404, for example,
                // gives 直播已结束.
                final boolean open = response.isSuccessful();
                postCallback(new Runnable() {
                    @Override
                    public void run() {
                        // Dropped if exitRoom or a newer enterRoom ran after this request was
                        // sent.
                        if (seq != mEnterSeq) {
                            return;
                        }
                        if (!open) {
                            callback.onError(-1, "直播已结束");
                            return;
                        }
                        // The host ID is used both to play the stream and to decide who may answer
                        // link-mic requests, kick this user out or close the room.
                        mHostUserID = mGson.fromJson(body, RoomInfo.class).userId;
                        // Playback starts before the group join, so the picture can appear even if
                        // the join then fails.
                        playHost(mHostUserID, view);
                        joinRoom(roomID, callback);
                    }
                });
            }
        });
    }

    /** 房间服务里的房间：主播账号 */
    private static class RoomInfo {
        /**
         * Gson fills this from the JSON key userId and ignores any other keys in the reply.
         */
        String userId;
    }

    /**
     * 在 view 里播放主播的流，播放器的事件交给房间的监听者（出错为 onError）
     */
    private void playHost(String hostUserID, TXCloudVideoView view) {
        // Any previous host player is stopped first, so entering again never leaves two players on
        // one view.
        stopHostPlayer();
        mHostPlayer = new TXLivePlayer(mContext);
        mHostPlayer.setPlayerView(view);
        mHostPlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                // Read once into a local, so a single event goes to a single listener even if
                // setListener runs meanwhile.
                IMLVBLiveRoomListener listener = mListener;
                if (listener == null) {
                    return;
                }
                String desc = param == null ? "" : param.getString(TXLiveConstants.EVT_DESCRIPTION);
                listener.onDebugLog("[LivePlayer] " + event + " " + desc);
                // The code treats negative event codes as player errors and passes them to
                // onError; every event, errors included, is also logged through onDebugLog.
                if (event < 0) {
                    listener.onError(event, desc, param);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // The URL is derived from the host ID alone through hostStreamUrl and played as live FLV.
        mHostPlayer.startPlay(hostStreamUrl(hostUserID), TXLiveConstants.PLAY_TYPE_LIVE_FLV);
    }

    private void stopHostPlayer() {
        if (mHostPlayer != null) {
            // The listener is detached before stopping, so events from the stop never reach
            // mListener.
            mHostPlayer.setPlayListener(null);
            mHostPlayer.stopPlay(true);
            mHostPlayer = null;
        }
    }

    /** 告诉房间服务自己进出了房间（enter / exit），它据此数观众 */
    private void tellRoomService(String what, String roomID) {
        // The body is {"groupId": roomID, "userId": own ID}, posted to LIVE_ROOM_URL plus enter or
        // exit.
        Map<String, String> viewer = new HashMap<>();
        viewer.put("groupId", roomID);
        viewer.put("userId", mSelfUserID);
        mClient.newCall(new Request.Builder().url(URLConstant.LIVE_ROOM_URL + what)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mGson.toJson(viewer))).build())
                .enqueue(new Callback() {
                    // Failures are ignored; on a reply the response is only closed, which gives
                    // its connection back to OkHttp.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        response.close();
                    }
                });
    }

    private void joinRoom(final String roomID, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // IM login is ensured first because joining a group needs a logged-in IM user.
        ensureIMLogin(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getInstance().joinGroup(roomID, "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        onEnterRoom(roomID, callback);
                    }

                    @Override
                    public void onError(final int code, final String desc) {
                        // 10013：已经是群成员
                        if (code == 10013) {
                            onEnterRoom(roomID, callback);
                            return;
                        }
                        postCallback(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(code, "进入房间失败：" + desc);
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(final int code, final String desc) {
                postCallback(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, "进入房间失败：" + desc);
                    }
                });
            }
        });
    }

    private void onEnterRoom(String roomID, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // Setting mRoomID is what lets sendGroupMsg send and onGroupMessage accept messages for
        // this room.
        mRoomID = roomID;
        // The service hears enter only after the IM join worked, so a failed join is never
        // reported to it.
        tellRoomService("enter", roomID);
        // Removing before adding keeps at most one registration of the listener when a room is
        // entered again without exiting.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
        postCallback(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * IM 一般已由 TUIKit 用 App 的账号登录，直播用同一个账号；还没有登录时用直播登录时的账号和签名登录
     */
    private void ensureIMLogin(V2TIMCallback callback) {
        // getLoginUser is null while IM is logged out. Otherwise that account is used instead of
        // the one given to login.
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (loginUser != null) {
            // Keeps mSelfUserID equal to the IM sender ID, which onGroupMessage compares against
            // and selfStreamUrl names the stream after.
            mSelfUserID = loginUser;
            callback.onSuccess();
            return;
        }
        if (TextUtils.isEmpty(mSelfUserID) || TextUtils.isEmpty(mSelfUserSig)) {
            callback.onError(-1, "没有登录");
            return;
        }
        // The login result goes straight to the callback passed in.
        V2TIMManager.getInstance().login(mSelfUserID, mSelfUserSig, callback);
    }

    /**
     * 离开房间：停止播放和推流，退出房间的 IM 群组
     */
    public void exitRoom(final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // mRoomID is cleared first so sends and incoming messages stop at once; the old ID is kept
        // locally for the service call and quitGroup.
        final String roomID = mRoomID;
        mRoomID = null;
        // Makes any enterRoom reply still pending stale.
        mEnterSeq++;
        // Drops the pending link-mic request. Its timer may still fire, but it finds the field
        // changed and does nothing.
        mJoinAnchorTask = null;
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        stopHostPlayer();
        // Remote players and the pusher are stopped too, so co-hosting ends together with the
        // room.
        for (TXLivePlayer player : mPlayers.values()) {
            player.stopPlay(true);
        }
        mPlayers.clear();
        if (mPusher != null) {
            mPusher.stopPusher();
            mPusher.stopCameraPreview(true);
            mPusher = null;
        }
        // When no room was entered, or it was already left, the call succeeds without touching the
        // service or IM.
        if (roomID == null) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
            return;
        }
        // The service is told exit before quitGroup and whatever quitGroup then returns.
        tellRoomService("exit", roomID);
        V2TIMManager.getInstance().quitGroup(roomID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                postCallback(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onError(final int code, final String desc) {
                postCallback(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, desc);
                    }
                });
            }
        });
    }

    /**
     * 房间里的观众（群成员及其昵称、头像）
     */
    public void getAudienceList(final IMLVBLiveRoomListener.GetAudienceListCallback callback) {
        // A room is needed because the audience is the member list of the room's IM group.
        if (mRoomID == null) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    callback.onError(-1, "还没有进入房间");
                }
            });
            return;
        }
        TIMGroupManagerExt.getInstance().getGroupMembers(mRoomID, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(final int code, final String desc) {
                postCallback(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, desc);
                    }
                });
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> members) {
                final ArrayList<AudienceInfo> list = new ArrayList<>();
                // An empty group skips the profile lookup and returns an empty list.
                if (members.isEmpty()) {
                    postCallback(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(list);
                        }
                    });
                    return;
                }
                // All member IDs go into one getUsersInfo call. The resulting list has one entry
                // per profile returned, not per member.
                List<String> ids = new ArrayList<>();
                for (TIMGroupMemberInfo member : members) {
                    ids.add(member.getUser());
                }
                V2TIMManager.getInstance().getUsersInfo(ids, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> infos) {
                        for (V2TIMUserFullInfo info : infos) {
                            list.add(new AudienceInfo(info.getUserID(), info.getNickName(), info.getFaceUrl()));
                        }
                        postCallback(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(list);
                            }
                        });
                    }

                    @Override
                    public void onError(final int code, final String desc) {
                        postCallback(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(code, desc);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 发送房间文本消息
     */
    public void sendRoomTextMsg(String message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        // sendGroupMsg already delivers its result on the main thread; this wrapper only forwards
        // it and lets callback be null.
        RoomMsg msg = newMsg(TYPE_TEXT);
        msg.msg = message;
        sendGroupMsg(msg, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * 发送房间自定义消息（cmd 为命令字）
     */
    public void sendRoomCustomMsg(String cmd, String message, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        // cmd travels beside msg so receivers can tell kinds of custom messages apart without
        // parsing msg.
        RoomMsg msg = newMsg(TYPE_CUSTOM);
        msg.cmd = cmd;
        msg.msg = message;
        sendGroupMsg(msg, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * 修改房间的自定义字段（如主播的点赞数 praise），交给主播端累计
     */
    public void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value,
                              final IMLVBLiveRoomListener.SetCustomInfoCallback callback) {
        // op is sent by its enum name and value as text: 1 becomes "1", and a null value becomes
        // "null".
        RoomMsg msg = newMsg(TYPE_CUSTOM_INFO);
        msg.op = op.name();
        msg.key = key;
        msg.value = String.valueOf(value);
        // This side only announces the change to the room and keeps no count of its own.
        sendGroupMsg(msg, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * 向主播发起连麦请求，主播在 LINK_MIC_TIMEOUT 内没有回应则超时
     */
    public void requestJoinAnchor(String reason, final IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        RoomMsg msg = newMsg(TYPE_LINKMIC_REQUEST);
        msg.msg = reason;
        // The task is made current before sending, so a host reply can never arrive before there
        // is a task to match it.
        final RequestJoinAnchorTask task = new RequestJoinAnchorTask();
        task.callback = callback;
        // Replaces any earlier pending request. That earlier callback then gets neither a reply
        // nor a timeout.
        mJoinAnchorTask = task;
        sendGroupMsg(msg, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The timeout clock starts only after the request is sent. This runs on the main
                // thread because sendGroupMsg posts its result.
                mMainHandler.postDelayed(task, LINK_MIC_TIMEOUT);
            }

            @Override
            public void onError(final int code, final String desc) {
                // A failed send clears the task, so no timeout follows the error.
                mJoinAnchorTask = null;
                postCallback(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, desc);
                    }
                });
            }
        });
    }

    /**
     * 主播同意连麦后开始推流，推流开始后通知房间里的人
     */
    public void joinAnchor(final IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        // Needs a room and an own ID, since the pushed stream is named after that ID.
        if (mRoomID == null || mSelfUserID == null) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    callback.onError(-1, "还没有进入房间");
                }
            });
            return;
        }
        // Follows the same naming rule as the host's stream, so a viewer's pushed stream is
        // addressed like any other.
        final String streamUrl = selfStreamUrl();
        TXLivePusher pusher = getPusher();
        pusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                // Only push-begin matters. The room learns the play URL, and the caller succeeds
                // once video is really going out; other push events are ignored.
                if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
                    RoomMsg msg = newMsg(TYPE_ANCHOR_ENTER);
                    msg.playUrl = streamUrl;
                    // Sent with no callback, so a failed announcement is not reported to anyone.
                    sendGroupMsg(msg, null);
                    callback.onSuccess();
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // A non-zero return means the push never started. Success comes only later, from the
        // push-begin event.
        if (pusher.startPusher(streamUrl) != 0) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    callback.onError(-1, "推流失败");
                }
            });
        }
    }

    /**
     * 结束连麦：停止推流并通知房间里的人
     */
    public void quitJoinAnchor(final IMLVBLiveRoomListener.QuitAnchorCallback callback) {
        // Only pushing stops; the camera preview keeps running until stopLocalPreview or exitRoom.
        if (mPusher != null) {
            mPusher.stopPusher();
        }
        // The exit notice is sent even when no pusher exists; outside a room the callback gets -1.
        sendGroupMsg(newMsg(TYPE_ANCHOR_EXIT), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        TXLivePusher pusher = getPusher();
        // The camera choice is written into the config before preview starts. getPusher creates
        // the pusher on demand, so preview can start before joinAnchor.
        TXLivePushConfig config = pusher.getConfig();
        config.setFrontCamera(frontCamera);
        pusher.setConfig(config);
        pusher.startCameraPreview(view);
    }

    public void stopLocalPreview() {
        if (mPusher != null) {
            // Does not create a pusher; when there is none, there is nothing to stop.
            mPusher.stopCameraPreview(true);
        }
    }

    /**
     * 关闭摄像头时推出去的画面
     */
    public void setCameraMuteImage(Bitmap bitmap) {
        mCameraMuteImage = bitmap;
    }

    public void switchCamera() {
        // Creates the pusher if needed, as getBeautyManager does.
        getPusher().switchCamera();
    }

    public TXBeautyManager getBeautyManager() {
        return getPusher().getBeautyManager();
    }

    /**
     * 播放主播（或连麦观众）的画面
     */
    public void startRemoteView(final AnchorInfo anchorInfo, TXCloudVideoView view, final IMLVBLiveRoomListener.PlayCallback callback) {
        // One player per anchor user ID. Playing the same user again reuses the player and
        // replaces its view and listener.
        TXLivePlayer player = mPlayers.get(anchorInfo.userID);
        if (player == null) {
            player = new TXLivePlayer(mContext);
            mPlayers.put(anchorInfo.userID, player);
        }
        player.setPlayerView(view);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                // Begin, end and all other events go to the three callback methods, and end is
                // reported as an error.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    callback.onBegin();
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    callback.onError(event, "播放结束");
                } else {
                    callback.onEvent(event, param);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // A non-zero return from startPlay is reported as a missing address; the player stays in
        // mPlayers.
        if (player.startPlay(anchorInfo.accelerateURL, TXLiveConstants.PLAY_TYPE_LIVE_FLV) != 0) {
            postCallback(new Runnable() {
                @Override
                public void run() {
                    callback.onError(-1, "播放地址为空");
                }
            });
        }
    }

    public void stopRemoteView(AnchorInfo anchorInfo) {
        // Removed from the map first, so a later startRemoteView for this user builds a fresh
        // player.
        TXLivePlayer player = mPlayers.remove(anchorInfo.userID);
        if (player != null) {
            // The listener is detached before stopping, so the caller's callback hears nothing
            // from the stop.
            player.setPlayListener(null);
            player.stopPlay(true);
        }
    }

    private TXLivePusher getPusher() {
        if (mPusher == null) {
            mPusher = new TXLivePusher(mContext);
        }
        return mPusher;
    }

    /**
     * 自己的流地址
     */
    private String selfStreamUrl() {
        // This user's stream address, built by the same rule as the host's.
        return hostStreamUrl(mSelfUserID);
    }

    /**
     * 一个账号推的流的地址：LIVE_STREAM_URL + SDKAppID + "_" + 账号 + ".flv"（与直播列表里的地址规则相同）
     */
    private static String hostStreamUrl(String userID) {
        // For user u1 this is LIVE_STREAM_URL, then the SDKAppID digits, then _u1.flv.
        return URLConstant.LIVE_STREAM_URL + GenerateTestUserSig.SDKAppId() + "_" + userID + ".flv";
    }

    /**
     * The sender's name and avatar are copied now, so later setSelfProfile calls do not change a
     * message already built.
     */
    private RoomMsg newMsg(String type) {
        RoomMsg msg = new RoomMsg();
        msg.type = type;
        msg.userName = mSelfName;
        msg.userAvatar = mSelfAvatar;
        return msg;
    }

    private void sendGroupMsg(RoomMsg msg, final V2TIMCallback callback) {
        // Outside a room nothing is sent, and only a non-null callback hears -1.
        if (mRoomID == null) {
            if (callback != null) {
                postCallback(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(-1, "还没有进入房间");
                    }
                });
            }
            return;
        }
        // Sent as the UTF-8 bytes of the JSON inside a custom element; onGroupMessage decodes it
        // with the same charset.
        byte[] data = mGson.toJson(msg).getBytes(Charset.forName("UTF-8"));
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data);
        // Addressed to the group mRoomID with no single receiver and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(message, null, mRoomID, 0, true, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (callback != null) {
                            postCallback(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(final int code, final String desc) {
                        if (callback != null) {
                            postCallback(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(code, desc);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 收到群组消息：只处理本房间里别人发来的自定义消息
     */
    private void onGroupMessage(V2TIMMessage message) {
        // The room ID is read once, so the check and the later dispatch use the same value even if
        // exitRoom runs in between.
        final String roomID = mRoomID;
        // 自己发的消息：发送者是自己的账号
        if (roomID == null || !roomID.equals(message.getGroupID()) || message.getSender() == null || message.getSender().equals(mSelfUserID)
                || message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        final RoomMsg msg;
        try {
            // Data that is not valid JSON is dropped without a log, and so is a message with no
            // type.
            msg = mGson.fromJson(new String(message.getCustomElem().getData(), Charset.forName("UTF-8")), RoomMsg.class);
        } catch (Exception e) {
            return;
        }
        if (msg == null || msg.type == null) {
            return;
        }
        final String userID = message.getSender();
        // Parsed on the SDK's thread and dispatched on the main thread, where mJoinAnchorTask and
        // its timer are also handled.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(roomID, userID, msg);
            }
        });
    }

    private void dispatch(String roomID, String userID, RoomMsg msg) {
        IMLVBLiveRoomListener listener = mListener;
        switch (msg.type) {
            case TYPE_TEXT:
                if (listener != null) {
                    listener.onRecvRoomTextMsg(roomID, userID, msg.userName, msg.userAvatar, msg.msg);
                }
                break;
            case TYPE_CUSTOM:
                if (listener != null) {
                    listener.onRecvRoomCustomMsg(roomID, userID, msg.userName, msg.userAvatar, msg.cmd, msg.msg);
                }
                break;
            case TYPE_LINKMIC_RESPONSE:
                // A reply counts only if a request is pending, it comes from the room's host and
                // toUser names this user; replies meant for other viewers are ignored.
                RequestJoinAnchorTask task = mJoinAnchorTask;
                if (task != null && userID.equals(mHostUserID) && mSelfUserID != null && mSelfUserID.equals(msg.toUser)) {
                    mJoinAnchorTask = null;
                    // Cancels the timeout, so the same callback is not also told onTimeOut.
                    mMainHandler.removeCallbacks(task);
                    if (msg.accept) {
                        task.callback.onAccept();
                    } else {
                        task.callback.onReject(msg.msg);
                    }
                }
                break;
            case TYPE_LINKMIC_KICKOUT:
                // Uses the same sender and target checks as the link-mic reply.
                if (listener != null && userID.equals(mHostUserID) && mSelfUserID != null && mSelfUserID.equals(msg.toUser)) {
                    listener.onKickoutJoinAnchor();
                }
                break;
            case TYPE_ANCHOR_ENTER:
                if (listener != null) {
                    // Any member may announce co-hosting, and the announcement's own playUrl is
                    // passed on.
                    listener.onAnchorEnter(new AnchorInfo(userID, msg.userName, msg.userAvatar, msg.playUrl));
                }
                break;
            case TYPE_ANCHOR_EXIT:
                if (listener != null) {
                    // An exit carries no play URL.
                    listener.onAnchorExit(new AnchorInfo(userID, msg.userName, msg.userAvatar, null));
                }
                break;
            case TYPE_ROOM_DESTROY:
                // Only the host can close the room as far as this client is concerned.
                if (listener != null && userID.equals(mHostUserID)) {
                    listener.onRoomDestroy(roomID);
                }
                break;
            default:
                // 连麦请求、自定义字段由主播端处理
                break;
        }
    }

    private void postCallback(Runnable runnable) {
        // Results from OkHttp, IM and player threads all reach callers on the main thread this
        // way.
        mMainHandler.post(runnable);
    }
}
