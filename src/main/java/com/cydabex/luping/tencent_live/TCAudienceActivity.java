/*
 * Runs the viewer side of a live room. onCreate reads the room and anchor from the launching
 * Intent, builds the views, enters the room through MLVBLiveRoom and registers this activity as
 * the room's listener. onRecvRoomCustomMsg dispatches incoming room messages on a numeric cmd
 * string to handlers that append chat lines through notifyMsg, drive join and gift banners, bullet
 * comments and hearts, and update the viewer count and top-three ranking. Likes, chat, gifts and
 * leaving go out through the same room with matching cmd codes; gift purchases first pass through
 * MineSubscribe server calls. Full-screen gift animations run one at a time through
 * mAnimationQueue and mGiftAniHandler.
 */
package com.cydabex.luping.tencent_live;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.HomeSubscribe;
import com.cydabex.luping.mode1_home.entity.ReportReasonEntity;
import com.cydabex.luping.mode1_home.entity.ReportReqEntity;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.activity.MyWalletActivity;
import com.cydabex.luping.mode5_my.activity.NewUserAgreementActivity;
import com.cydabex.luping.mode5_my.entity.MarqueeEntity;
import com.cydabex.luping.mode5_my.entity.VirtualGoodsReqEntity;
import com.cydabex.luping.mode5_my.entity.VirtualGoodsResEntity;
import com.cydabex.luping.mode6_find_worker.adapter.GridImageAdapter;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.LoginTypeActivity;
import com.cydabex.luping.mode_Splash.entity.BaseInfoReqEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.Listener.QiniuUploadUitlsListener;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.eventbus.ExitAppAndReLoginEvent;
import com.cydabex.luping.mode_common.eventbus.NetworkChangeEvent;
import com.cydabex.luping.mode_common.holder.CensorDialogHolder;
import com.cydabex.luping.mode_common.holder.UpQiniuPublicHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.BottomBarUtil;
import com.cydabex.luping.mode_common.util.DialogUtils;
import com.cydabex.luping.mode_common.util.FullyGridLayoutManager;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.ScreenUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_common.view.FButton;
import com.cydabex.luping.tencent_im.chat.ChatActivity;
import com.cydabex.luping.tencent_im.contact.FriendProfileActivity;
import com.cydabex.luping.tencent_im.utils.StatusBar;
import com.cydabex.luping.tencent_live.adapter.LiveGiftListAdapter;
import com.cydabex.luping.tencent_live.adapter.LiveReportAdapter;
import com.cydabex.luping.tencent_live.adapter.TCChatMsgListAdapter;
import com.cydabex.luping.tencent_live.adapter.TCUserAvatarListAdapter;
import com.cydabex.luping.tencent_live.bean.AnchorInfo;
import com.cydabex.luping.tencent_live.bean.AudienceInfo;
import com.cydabex.luping.tencent_live.bean.BoxBean;
import com.cydabex.luping.tencent_live.bean.BuyGiftBean;
import com.cydabex.luping.tencent_live.bean.GetRoomInfoBean;
import com.cydabex.luping.tencent_live.bean.GiftRankBean;
import com.cydabex.luping.tencent_live.bean.GiftsListBean;
import com.cydabex.luping.tencent_live.bean.JoinRoomInfoBean;
import com.cydabex.luping.tencent_live.bean.LiveRoomInfoBean;
import com.cydabex.luping.tencent_live.bean.SendBoxGiftBean;
import com.cydabex.luping.tencent_live.bean.TCChatEntity;
import com.cydabex.luping.tencent_live.bean.TCSimpleUserInfo;
import com.cydabex.luping.tencent_live.holder.CustomViewHolder;
import com.cydabex.luping.tencent_live.listener.IMLVBLiveRoomListener;
import com.cydabex.luping.tencent_live.livecircle.LiveUserMainCicleActivity;
import com.cydabex.luping.tencent_live.manager.TCDanmuMgr;
import com.cydabex.luping.tencent_live.manager.TCELKReportMgr;
import com.cydabex.luping.tencent_live.manager.TCUserMgr;
import com.cydabex.luping.tencent_live.ui.ErrorDialogFragment;
import com.cydabex.luping.tencent_live.utils.ComparatorSort;
import com.cydabex.luping.tencent_live.utils.MLVBCommonDef;
import com.cydabex.luping.tencent_live.utils.TCGlideCircleTransform;
import com.cydabex.luping.tencent_live.utils.TCUtils;
import com.cydabex.luping.tencent_live.wedget.PageBoxGridView;
import com.cydabex.luping.tencent_live.wedget.PageGridView;
import com.cydabex.luping.tencent_live.wedget.TCInputTextMsgDialog;
import com.cydabex.luping.tencent_live.wedget.TCSwipeAnimationController;
import com.cydabex.luping.tencent_live.wedget.beauty.LiveRoomBeautyKit;
import com.cydabex.luping.tencent_live.wedget.joinroom.CustormJoinAnim;
import com.cydabex.luping.tencent_live.wedget.joinroom.JoinControl;
import com.cydabex.luping.tencent_live.wedget.joinroom.JoinModel;
import com.cydabex.luping.tencent_live.wedget.like.TCFrequeControl;
import com.cydabex.luping.tencent_live.wedget.like.TCHeartLayout;
import com.cydabex.luping.tencent_live.wedget.livelove.LoveView;
import com.cydabex.luping.tencent_live.wedget.sendgift.CustormAnim;
import com.cydabex.luping.tencent_live.wedget.sendgift.GiftControl;
import com.cydabex.luping.tencent_live.wedget.sendgift.GiftModel;
import com.cydabex.luping.tencent_live.wedget.sendgift.GiftMsgAdapter;
import com.cydabex.luping.tencent_live.wedget.video.TCVideoView;
import com.cydabex.luping.tencent_live.wedget.video.TCVideoViewMgr;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.liteav.demo.beauty.BeautyPanel;
import com.tencent.liteav.demo.beauty.BeautyParams;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ImUserInfoEntity;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.IDanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 观看直播界面
 */
public class TCAudienceActivity extends BaseActivity implements IMLVBLiveRoomListener, View.OnClickListener,
        TCInputTextMsgDialog.OnTextSendListener {

    private static final String TAG = TCAudienceActivity.class.getSimpleName();
    /**
     * Period in milliseconds at which showNoticeToast shows the link-mic notice again, so a
     * LENGTH_LONG toast keeps reappearing while the viewer waits for the anchor's answer.
     */
    private static final long LINK_MIC_INTERVAL = 3000;
    private Context mContext;
    private Handler mHandler;
    /**
     * True while this viewer publishes as a co-host. startLinkMic returns early when it is set,
     * stopLinkMic returns early when it is clear, and the camera switch button acts only while it
     * is set.
     */
    private boolean mIsBeingLinkMic;
    private long mLastLinkMicTime;
    private Button mBtnLinkMic;
    private PopupWindow mReportPopwindow;
    private PopupWindow mGiftsListPopwindow;
    private PopupWindow mBoxGiftPopwindow;
    private RelativeLayout mControlLayer; // 观众点击区域
    /**
     * The repeating notice pair is created lazily by showNoticeToast. hideNoticeToast cancels both
     * and sets them to null, so the next notice starts with a fresh Timer, since a cancelled
     * java.util.Timer accepts no new tasks.
     */
    private Timer mNoticeTimer;
    private Toast mNoticeToast;
    private TXCloudVideoView mTXCloudVideoView;//视频控件
    private TCSwipeAnimationController mTCSwipeAnimationController; // 上部区域动画控制器
    private BeautyPanel mBeautyControl;
    private TCHeartLayout mHeartLayout;
    private LoveView img_loveview;
    private SVGAImageView mSvgPlayer;
    private SVGAParser mSVGAParse;
    private SVGAParser.ParseCompletion parseCompletion;
    private TextView mTvPusherName;
    private PopupWindow mLiveListPopWindow;
    /**
     * Set by startPlay as soon as enterRoom is requested, before its callback arrives, and cleared
     * by stopPlay. This makes both calls idempotent, so onDestroy, exitRoom and showErrorAndQuit
     * can each call stopPlay without leaving the room twice.
     */
    private boolean mPlaying = false;
    /**
     * Wall-clock milliseconds taken in onCreate. onDestroy reports (now - this) / 1000 as the play
     * duration in whole seconds; for example, 95400 ms of viewing is reported as 95.
     */
    private long mStartPlayPts = 0;
    private MLVBLiveRoom mLiveRoom;
    private ImageView mIvOpenWindow;
    private ImageView mIvAvatar;
    private Button mBtnSwitchCamera;
    private TextView mMemberCount;
    private ListView mListViewMsg;
    private TextView tvLivenum;

    private RelativeLayout relativeLayout;
    private EditText et_input;
    private IDanmakuView mDanmuView;
    private ImageView mBgImageView;
    private TCDanmuMgr mDanmuMgr;
    /**
     * Seeded from the "heart_count" Intent extra. It rises by one for each of this viewer's
     * throttled likes and for each praise message received, and exitRoom hands it back in the
     * result Intent.
     */
    private long mHeartCount;
    private String mGroupId = "";
    private String mUserId = "";
    private String mNickname = "";
    private String mAvatar = "";
    /**
     * Compared with sender ids in the message handlers. The anchor's own join is not counted, only
     * the anchor's status messages (cmd 7) are applied, and the anchor is removed from the
     * audience ranking.
     */
    private String mPusherId;
    private String mFileId = "";
    /**
     * Together with mOpenId, identifies the room in server requests: room info, gift purchase and
     * backpack gift use send both values, and the follow call sends this one.
     */
    private int mHostId;
    private int mOpenId;
    /**
     * Set from the anchor's status message and shown in the end-of-live dialog, formatted by
     * TCUtils.formattedTime. It stays 0 when no status message has arrived.
     */
    private long mLiveTime;
    /**
     * Running total of bricks this user has spent, seeded from the stored user info. Each sent
     * gift adds its price, updateMyLevel derives the level from it, and exitRoom and
     * showEndLivePop write it back to the stored user info.
     */
    private int mLiveTotalGold = 0;
    /**
     * Bricks the anchor has received in this session, as reported in the anchor's status message;
     * showGitfNums formats it for the header.
     */
    private int mNowTotalGold;
    /**
     * Moves from 0 to 1 the first time the end dialog is shown. The enterRoom failure path,
     * onRoomDestroy and onError each check it, so the dialog appears at most once per activity.
     */
    private int isFirst = 0;//此直播间是否已经弹出过直播结束弹窗
    /**
     * Gift animation URLs waiting to play. The head entry is the one playing and is removed only
     * when it finishes. hasGiftAnimation stays true from the first play until the queue empties;
     * mGiftAniHandler is where both are checked and cleared.
     */
    private LinkedList<String> mAnimationQueue = new LinkedList<>();
    private boolean hasGiftAnimation = false;
    private String mCoverUrl = "";
    private String mTitle = "";
    private List<AnchorInfo> mPusherList = new ArrayList<>();
    private String mPusherAvatar;
    private String mPusherNickname;
    private String mTimeStamp = "";
    private Handler mGiftAniHandler;
    private LinearLayout ll_join_lists;
    private JoinControl joinControl;
    private JoinModel joinModel;
    private LinearLayout ll_gift_list;
    private GiftControl giftControl;
    private GiftModel giftModel;
    private GiftMsgAdapter giftAdapter;
    private UserInfoEntity mUserInfo;
    /**
     * Whether this user follows the anchor. It is taken from the room info response, flipped
     * locally after each successful FocusHost call, and mirrored into the icon by showFocusRes.
     */
    private boolean isFocusLive;
    private CommonDialog mtipsDialog;
    /**
     * Level thresholds loaded once by initLevels. mylevel holds the name of the highest threshold
     * reached and is parsed as an int in showGiftsList, so level names must be numeric. mylevelExp
     * is the 0-100 progress toward the next threshold.
     */
    private List<BaseInfoReqEntity.LiveLevelModelsBean> liveLevelModels;
    private String mylevel = "0";
    private int mylevelExp = 1;
    private GridImageAdapter adapter;
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    private Dialog dialog;
    private boolean currentStart;
    /**
     * Selected cell in the gift grid and in the backpack grid, with -1 meaning none. A first tap
     * on a cell selects it and a second tap on the same cell sends it. Both reset to -1 when the
     * gift popup closes or the grid's list is reloaded.
     */
    private int giftClickIndex = -1;
    private int boxClickIndex = -1;

    private boolean mShowLog;
    /**
     * Images picked for a report. onActivityResult replaces the list, upload2QINIU uploads only
     * its first entry, and a successful report clears it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Shop gifts of the live-room type are loaded once by getVirtualGoods and reused on later
     * opens. The box list groups backpack items by gift id and is rebuilt each time the backpack
     * tab is clicked.
     */
    private ArrayList<GiftsListBean> mGiftsList = new ArrayList<>();
    private ArrayList<GiftsListBean> mBoxMapGiftsList = new ArrayList<>();
    private RecyclerView mUserAvatarList;
    private TCUserAvatarListAdapter mAvatarListAdapter;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    /**
     * notifyMsg and notifyGiftMsg cap these two message lists: once a list passes 1000 entries, it
     * is trimmed from the oldest end down to 900.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    private ArrayList<TCChatEntity> mArrayGiftEntity = new ArrayList<>();
    private TextView tv_new_msgnum;
    private ImageView iv_like;
    /**
     * Viewer count shown in tvLivenum. It is set from the member list minus the anchor, raised on
     * each join, lowered on each quit without going below 0, and replaced by the anchor's status
     * message.
     */
    private long mCurrentAudienceCount = 0;

    /**
     * Room info from getLiveRoomGiftsRecord. reportInfo reads its user number, so a report needs
     * this response to have arrived.
     */
    private GiftRankBean mRoomInfo;
    private TextView tvRank1;
    private TextView tvRank2;
    private TextView tvRank3;
    private RelativeLayout rlRank1;
    private RelativeLayout rlRank2;
    private RelativeLayout rlRank3;
    private RelativeLayout rl_msg_list;
    private MarqueeView marqueeView;
    /**
     * This user's 1-based place in the gift ranking, or 0 when the user is absent or has spent
     * nothing. It travels with this user's join and chat messages.
     */
    private int myRank = 0;
    private TCVideoViewMgr mVideoViewMgr;
    /**
     * Report reason key picked in the reason grid. An empty key blocks submission, and a
     * successful report resets it.
     */
    private String dictKey = "";
    private TCFrequeControl mLikeFrequeControl;
    /**
     * Set once the user agrees to play on mobile data; after that, non-wifi network events no
     * longer raise the wifi dialog.
     */
    private boolean canPlay = false;
    private CommonDialog mWifiDialog;
    /**
     * Entries shown in the three rank badges; the badge click handlers and updateRankDatas check
     * the size before reading positions 0 to 2. Filled from the member list on entry and replaced
     * by the list in the anchor's status message.
     */
    List<TCSimpleUserInfo> mAvatarList = new ArrayList<>();
    private ImageView ivRank1, ivRank2, ivRank3;
    /**
     * Last avatar URL loaded into each badge, so updateRankDatas skips a Glide load when the same
     * user stays in that place.
     */
    private String ivUrl1 = "";
    private String ivUrl2 = "";
    private String ivUrl3 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStartPlayPts = System.currentTimeMillis();
        setContentView(R.layout.activity_audience);

        // 应用运行时，点亮屏幕并保持常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBar.setFullStatusBar(this);
        StatusBarUtil.setDarkMode(this);

        mContext = this;
        // A main-looper Handler. notifyMsg and notifyGiftMsg post through it, so list changes and
        // adapter refreshes run on the UI thread whatever thread a room callback arrives on.
        mHandler = new Handler(Looper.getMainLooper());
        EventBus.getDefault().register(this);
        // The stored user info is dereferenced just below and in many handlers, so this screen
        // expects a logged-in user to be saved in preferences.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        // 获取房间信息
        Intent intent = getIntent();
        mPusherId = intent.getStringExtra("pusher_id");
        mGroupId = intent.getStringExtra("group_id");
        mPusherNickname = intent.getStringExtra("pusher_name");
        mPusherAvatar = intent.getStringExtra("pusher_avatar");
        // Long.decode accepts decimal, a leading sign, and the 0x, # and leading-zero radix forms.
        // A missing or non-numeric "heart_count" extra throws here and ends onCreate.
        mHeartCount = Long.decode(intent.getStringExtra("heart_count"));
        mFileId = intent.getStringExtra("file_id");
        mTimeStamp = intent.getStringExtra("timestamp");
        mTitle = intent.getStringExtra("room_title");
        mHostId = intent.getIntExtra("host_id", 0);
        mOpenId = intent.getIntExtra("open_id", 0);
        mCoverUrl = getIntent().getStringExtra("cover_pic");
        mUserId = mUserInfo.getUserAccount();
        mNickname = mUserInfo.getNickName();
        mLiveTotalGold = mUserInfo.getLiveTotal();
        // Full avatar URL: the public URL prefix followed by the stored head picture path. It is
        // set as this user's room profile and used for this user's own gift banners and bullet
        // comments.
        mAvatar = URLConstant.QINIU_PUBLIC_URL + mUserInfo.getHeadPicture();
        mVideoViewMgr = new TCVideoViewMgr(this, null);
        if (TextUtils.isEmpty(mNickname)) {
            mNickname = mUserId;
        }
        // The steps below depend on each other. initView must run first because it finds
        // mBeautyControl and mTXCloudVideoView. initGiftSendQueue creates the handler that the
        // SVGA finish callback posts to. initLevels loads the thresholds updateMyLevel walks.
        // startPlay runs last, since enterRoom renders into the video view and its callbacks
        // update the other views.
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);

        initView();

        initGiftSendQueue();

        initLevels();

        LiveRoomBeautyKit beautyKit = new LiveRoomBeautyKit(mLiveRoom);
        mBeautyControl.setProxy(beautyKit);

        startPlay();

        //提示消息
        TCChatEntity entity2 = new TCChatEntity();
        entity2.setContent("欢迎来到直播间！本平台严禁未成年人进行直播或打赏，请大家共同遵守、监督。直播间内严禁出现违法违规、低俗色情、吸烟酗酒等内容，若有违规行为请及时举报。如主播在直播过程中以陪玩、送礼等方式进行诱导打赏、私下交易，请谨慎判断，以防人身或财产损失。请大家注意财产安全，谨防网络诈骗。");
        entity2.setType(4);
        entity2.setSenderName("");
        notifyMsg(entity2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // The check goes by the enum constant's name. No network does nothing and wifi does
        // nothing. Any other connected type asks the user to confirm mobile data, unless canPlay
        // is already set.
        NetworkUtils.NetworkType networkType = event.getNetworkType();
        if (networkType.name().equals("NETWORK_NO")) {
            return;
        }
        //可用网络状态
        if (!networkType.name().equals("NETWORK_WIFI")) {
            //不包含wifi
            if (!canPlay) {//不允许播放
                showWifiDialog();
            }
        }
    }

    /**
     * Reuses a single dialog and returns if it is already showing, so repeated network events do
     * not stack prompts. Confirming sets canPlay and keeps playing; cancelling leaves the room
     * through exitRoom.
     */
    private void showWifiDialog() {
        if (mWifiDialog == null) {
            mWifiDialog = new CommonDialog(mContext);
        }
        if (mWifiDialog.isShowing()) return;
        mWifiDialog.setMessage("无可用WIFI,使用移动网络继续播放？")
                .setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定")
                .setNegtive("取消")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                canPlay = true;
                mWifiDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                mWifiDialog.dismiss();
                exitRoom();
            }
        }).show();
    }

    private void initGiftSendQueue() {
        // new Handler() with no Looper argument binds to the calling thread's looper, which is the
        // main thread here because this runs from onCreate. Message 1 means a URL was queued and
        // message 2 means the current animation finished.
        mGiftAniHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        // A new URL starts playing only when nothing is playing. If an animation
                        // is running, the entry waits in the queue and case 2 picks it up later.
                        if (!hasGiftAnimation && mAnimationQueue.size() > 0) {
                            hasGiftAnimation = true;
                            String url = mAnimationQueue.get(0);
                            playGiftAnimation(url);
                        }
                    }
                    break;

                    case 2: {
                        // Example: the queue is [a, b] with a playing. When a finishes, a is
                        // removed and b starts. When b finishes the queue is empty and the busy
                        // flag drops, so the next message 1 starts at once.
                        if (mAnimationQueue.size() > 0) {
                            mAnimationQueue.remove(0);
                        }
                        if (mAnimationQueue.size() > 0) {
                            String url = mAnimationQueue.get(0);
                            playGiftAnimation(url);
                        } else {
                            hasGiftAnimation = false;
                        }
                    }
                }
            }
        };
    }

    /**
     * Reads the level table from the stored base info. The stored object must exist, since its
     * list is used directly.
     */
    private void initLevels() {
        BaseInfoReqEntity object = PreferencesUtil.getObject(BaseInfoReqEntity.class);
        liveLevelModels = object.getLiveLevelModels();
    }

    /**
     * Walks the thresholds in list order, so they must be ascending, and stops at the first one
     * above mLiveTotalGold. Example with values 0, 100, 300 and a total of 150: index 1 is the
     * last reached, so mylevel becomes its name and progress is (150-100)/(300-100)*100 = 25. At
     * the last threshold progress is 100. Below the first threshold, both fields keep their
     * previous values.
     */
    private void updateMyLevel() {
        for (int i = 0; i < liveLevelModels.size(); i++) {
            BaseInfoReqEntity.LiveLevelModelsBean bean = liveLevelModels.get(i);
            if (mLiveTotalGold < bean.getValue()) {
                break;
            } else {
                mylevel = bean.getLevelName();
                if (i == liveLevelModels.size() - 1) {
                    mylevelExp = 100;
                } else {
                    // Despite their names, max is the threshold just reached and min is the next
                    // one. Progress is their ratio times 100, truncated toward zero by the int
                    // cast.
                    int max = liveLevelModels.get(i).getValue();
                    int min = liveLevelModels.get(i + 1).getValue();
                    mylevelExp = (int) (((float) (mLiveTotalGold - max) / (float) (min - max)) * 100);
                }
            }
        }
    }

    private void initView() {
        relativeLayout = findViewById(R.id.audience_play_root);
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the root goes to the swipe controller, which moves the control
                // layer and the open-window button. Its return value decides whether the touch is
                // consumed.
                return mTCSwipeAnimationController.processEvent(event, mIvOpenWindow);
            }
        });

        rlRank1 = findViewById(R.id.rl_rank1);
        rlRank2 = findViewById(R.id.rl_rank2);
        rlRank3 = findViewById(R.id.rl_rank3);
        ivRank1 = findViewById(R.id.iv_avatar_rank1);
        ivRank2 = findViewById(R.id.iv_avatar_rank2);
        ivRank3 = findViewById(R.id.iv_avatar_rank3);
        tvRank1 = findViewById(R.id.tv_giftnum_rank1);
        tvRank2 = findViewById(R.id.tv_giftnum_rank2);
        tvRank3 = findViewById(R.id.tv_giftnum_rank3);
        // Each badge opens the profile of the viewer in that rank place. The size check skips taps
        // on a place that has no entry.
        rlRank1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarList.size() > 0) {
                    getClickUserInfo(mAvatarList.get(0).userid);
                }
            }
        });

        rlRank2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarList.size() > 1) {
                    getClickUserInfo(mAvatarList.get(1).userid);
                }
            }
        });

        rlRank3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarList.size() > 2) {
                    getClickUserInfo(mAvatarList.get(2).userid);
                }
            }
        });
        tv_new_msgnum = findViewById(R.id.tv_new_msgnum);
        iv_like = findViewById(R.id.iv_like);
        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow call's result body is not read. On success the local flag is flipped
                // and the icon redrawn; on failure the server message is shown.
                MineSubscribe.FocusHost(new EncodeJsonBean<>(mHostId), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        isFocusLive = !isFocusLive;
                        showFocusRes();
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        ToastUtil.toastShort(errorMsg);
                    }
                }));
            }
        });
        mControlLayer = (RelativeLayout) findViewById(R.id.anchor_rl_controllLayer);
        // The controller moves mControlLayer: the more menu's clear-window item calls
        // startAnimation(500), and iv_open_window calls startAnimation(-500). iv_open_window is
        // visible only while the layer is moved away.
        mTCSwipeAnimationController = new TCSwipeAnimationController(TCAudienceActivity.this);
        mTCSwipeAnimationController.setAnimationView(mControlLayer);

        // 直播区域
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.anchor_video_view);
        // log相关
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);
        rl_msg_list = (RelativeLayout) findViewById(R.id.rl_msg_list);
        mListViewMsg = (ListView) findViewById(R.id.im_msg_listview);
        mListViewMsg.setVisibility(View.VISIBLE);
        // 心形动画
        mHeartLayout = (TCHeartLayout) findViewById(R.id.heart_layout);
        // 主播昵称
        mTvPusherName = (TextView) findViewById(R.id.anchor_tv_broadcasting_time);
        // The header shows the anchor's name, shortened by TCUtils.getLimitString with a limit of
        // 10.
        mTvPusherName.setText(TCUtils.getLimitString(mPusherNickname, 10));

        mIvOpenWindow = (ImageView) findViewById(R.id.iv_open_window);
        img_loveview = findViewById(R.id.img_loveview);
        mSvgPlayer = findViewById(R.id.svg_player);
        // The parser and the completion built by initParseCompletion are reused for every gift
        // animation that playGiftAnimation starts.
        mSVGAParse = new SVGAParser(this);
        initParseCompletion();

        ll_join_lists = (LinearLayout) findViewById(R.id.ll_join_lists);
        //控件功能初始化
        joinControl = new JoinControl(this);
        // Join banners and gift banners each have their own control bound to their own container,
        // and neither hides itself when idle, since setHideMode is false.
        joinControl.setGiftLayout(ll_join_lists, 2)
                .setHideMode(false)
                .setCustormAnim(new CustormJoinAnim());

        ll_gift_list = (LinearLayout) findViewById(R.id.ll_gift_list);
        //控件功能初始化
        giftControl = new GiftControl(this);
        giftControl.setGiftLayout(ll_gift_list, 3)
                .setHideMode(false)
                .setCustormAnim(new CustormAnim());
        // ”更多“按钮区域
        findViewById(R.id.anchor_iv_record_ball).setVisibility(View.GONE);
        rl_msg_list.getHeight();
        ScreenUtil.dip2px(mContext, 60);
        // 输入框
        mInputTextMsgDialog = new TCInputTextMsgDialog(TCAudienceActivity.this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        // 房主头像
        mIvAvatar = (ImageView) findViewById(R.id.anchor_iv_head_icon);
        TCUtils.showPicWithUrl(TCAudienceActivity.this, mIvAvatar, mPusherAvatar, R.drawable.face);

        //本场获得的砖头数
        mMemberCount = (TextView) findViewById(R.id.anchor_tv_member_counts);
        tvLivenum = (TextView) findViewById(R.id.tv_livenum);
        et_input = (EditText) findViewById(R.id.et_input);
        // Counts are formatted with Locale.CHINA here and at every later update of tvLivenum.
        tvLivenum.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));

        LinearLayout ll_rankmeaure;
        ll_rankmeaure = (LinearLayout) findViewById(R.id.ll_rankmeasure);
        LinearLayout ll_levelmeasure = (LinearLayout) findViewById(R.id.ll_levelmeasure);

        // 评论消息列表
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity, tv_new_msgnum, ll_rankmeaure, ll_levelmeasure);
        mListViewMsg.setAdapter(mChatMsgListAdapter);

        // A long press on a chat line inserts an @mention of that sender into the input dialog and
        // opens it.
        mChatMsgListAdapter.setOnItemLongClickListener(new TCChatMsgListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(String userName) {
                showSoftInput(userName);
            }
        });


        // 弹幕
        mDanmuView = (IDanmakuView) findViewById(R.id.anchor_danmaku_view);
        mDanmuView.setVisibility(View.VISIBLE);
        mDanmuMgr = new TCDanmuMgr(TCAudienceActivity.this);
        mDanmuMgr.setDanmakuView(mDanmuView);

        // 背景图
        mBgImageView = (ImageView) findViewById(R.id.audience_background);
        mBgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 连麦按钮
        mBtnLinkMic = (Button) findViewById(R.id.audience_btn_linkmic);

        // 摄像头切换按钮
        mBtnSwitchCamera = (Button) findViewById(R.id.audience_btn_switch_cam);
        // Switching cameras affects only this viewer's own preview, so the button acts only while
        // linked.
        mBtnSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsBeingLinkMic) {
                    mLiveRoom.switchCamera();
                }
            }
        });

        mBeautyControl = (BeautyPanel) findViewById(R.id.beauty_panel);

        TCUtils.blurBgPic(this, mBgImageView, "", R.drawable.bg);
    }

    private void initParseCompletion() {
        // A finished parse shows the player, wraps the result in an SVGADrawable and starts it. A
        // parse error is only logged.
        parseCompletion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity mVideoItem) {
                mSvgPlayer.setVisibility(View.VISIBLE);
                SVGADrawable drawable = new SVGADrawable(mVideoItem);
                mSvgPlayer.setImageDrawable(drawable);
                mSvgPlayer.startAnimation();
            }

            @Override
            public void onError() {
                Log.e(TAG, "onError: 动画播放出错");
            }
        };
        // onFinished advances the gift queue: it posts message 2 to mGiftAniHandler and hides the
        // player. The other callbacks only log.
        mSvgPlayer.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                Log.e(TAG, "onPause: ");
            }

            @Override
            public void onFinished() {
                Message msg = new Message();
                msg.what = 2;
                mGiftAniHandler.sendMessage(msg);
                mSvgPlayer.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {
                Log.e(TAG, "onRepeat: ");
            }

            @Override
            public void onStep(int i, double v) {
                Log.e(TAG, "onStep: frame---" + i + "----percentage---" + v);
            }
        });
    }

    /**
     * Looks up a user by account and, on success, opens the profile popup as type 1 with the full
     * avatar URL. initAnchorHeadDialog uses that type to open the friend profile rather than the
     * anchor's page.
     */
    private void getClickUserInfo(String userAccount) {
        HomeSubscribe.getUserInfoByUserAccount(new EncodeJsonBean<String>(userAccount), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                if (result != null) {
                    ImUserInfoEntity entity = JSONUtils.fromJson(result, ImUserInfoEntity.class);
                    initAnchorHeadDialog(1, entity.getUserAccount(), entity.getNickName(), entity.getSex(), URLConstant.QINIU_PUBLIC_URL + entity.getHeadPicture());
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // A 404 whose text contains the not-found message is shown with that fixed text.
                // Any other failure shows the server text as it is.
                if (errorCode == 404 && errorMsg.contains("未找到该用户信息")) {
                    ToastUtil.toastLong("未找到该用户信息");
                } else {
                    ToastUtil.toastLong(errorMsg);
                }
            }
        }));
    }

    //////////////////////////////////////////////////////////////////////
    ///
    /// SECTION:Activity Lifecycle
    ///
    //////////////////////////////////////////////////////////////////////


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored user info on every resume, so values saved elsewhere while this
        // screen was hidden are used by later sends and reports.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        if (mDanmuMgr != null) {
            mDanmuMgr.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmuMgr != null) {
            mDanmuMgr.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: bullet comments are destroyed, the EventBus subscription is removed,
        // stopPlay leaves the room, then video views are recycled and the banner controls and SVGA
        // player are cleaned up.
        super.onDestroy();
        if (mDanmuMgr != null) {
            mDanmuMgr.destroy();
            mDanmuMgr = null;
        }
        EventBus.getDefault().unregister(this);
        stopPlay();
        // mVideoViewMgr is set to null right after recycling, so the stopLinkMic call below skips
        // its own view recycle and only resets link-mic state.
        mVideoViewMgr.recycleVideoView();
        mVideoViewMgr = null;
        if (giftControl != null) {
            giftControl.cleanAll();
        }
        if (joinControl != null) {
            joinControl.cleanAll();
        }
        if (mSvgPlayer != null) {
            mSvgPlayer.stopAnimation();
        }
        stopLinkMic();
        hideNoticeToast();
        long mLiveDuration = (System.currentTimeMillis() - mStartPlayPts) / 1000;
        // Reports the duration computed just above, in whole seconds, under the
        // "live_play_duration" key for the current TCUserMgr user.
        TCELKReportMgr.getInstance().reportELK("live_play_duration", TCUserMgr.getInstance().getUserId(), mLiveDuration, "直播播放时长", null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 starts linking only when every result is granted; a single denial
        // returns with no message. An empty result array passes the loop and also starts linking.
        if (requestCode == 100) {
            for (int ret : grantResults) {
                if (PackageManager.PERMISSION_GRANTED != ret) {
                    return;
                }
            }
            startLinkMic();
        }
    }

    //////////////////////////////////////////////////////////////////////
    ///
    /// SECTION:直播播放
    ///
    //////////////////////////////////////////////////////////////////////
    private void startPlay() {
        // Sets this user's profile and the listener before enterRoom so that the room's events
        // reach this activity. A failed enter shows the end dialog once; a successful enter loads
        // the member list with isFirstIn true, which also broadcasts this user's join.
        if (mPlaying) {
            return;
        }
        mLiveRoom.setSelfProfile(mNickname, mAvatar);
        mLiveRoom.setListener(this);

        mLiveRoom.enterRoom(mGroupId, mTXCloudVideoView, new EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                if (isFirst == 0) {
                    showEndLivePop();
                    isFirst = 1;
                }
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -10001, "进入LiveRoom失败", null);
            }

            @Override
            public void onSuccess() {
                getLiveRoomMenberList(true, null, null);
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), 10000, "进入LiveRoom成功", null);
            }
        });

        // Set before the enter callback arrives, so a failed enter still counts as playing until
        // stopPlay runs.
        mPlaying = true;
    }


    /**
     * Fetches the room's member list and passes it to getLiveRoomGiftsRecord, which joins it with
     * the server's spending ranking. startPlay calls this with isFirstIn true; the audience popup
     * calls it with false and passes its own RecyclerView and gold label.
     */
    private void getLiveRoomMenberList(boolean isFirstIn, RecyclerView rc_Livelist, TextView tvMineGold) {
        mLiveRoom.getAudienceList(new GetAudienceListCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                ToastUtil.toastShort(errInfo);
                TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + errCode + "|desc: " + errInfo);
            }

            @Override
            public void onSuccess(ArrayList<AudienceInfo> infos) {
                int size = infos.size();
                // The list includes the anchor, so 6 members give 5 viewers; a list of 1 or 0
                // leaves the count unchanged.
                if (size > 1) {
                    // 列表中包含房主本身，需要减去
                    mCurrentAudienceCount = size - 1;
                    tvLivenum.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));
                }
                getLiveRoomGiftsRecord(isFirstIn, infos, rc_Livelist, tvMineGold);
                TUIKitLog.e(TAG, "loadGroupMembers onSuccess, ");
            }
        });
    }

    private void getLiveRoomGiftsRecord(boolean isFirstIn, ArrayList<AudienceInfo> mObserverList, RecyclerView rc_live_list, TextView tvMineGold) {
        GetRoomInfoBean bean = new GetRoomInfoBean();
        bean.setHostId(mHostId);
        bean.setOpenId(mOpenId);
        // Asks the server for room info, then merges it into the member list: the anchor is
        // dropped, ranked viewers get their spending, and the list is sorted and cut to 50. The
        // result sets myRank and the level, fills the popup list when one is given, and on first
        // entry broadcasts the join and fills the top-three badges.
        MineSubscribe.GetHostRoomInfo(new EncodeJsonBean<GetRoomInfoBean>(bean), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("", "" + result);
                mRoomInfo = JSONUtils.fromJson(result, GiftRankBean.class);
                isFocusLive = mRoomInfo.isIsFocus();
                showFocusRes();
                List<GiftRankBean.RoomCostRankingBean> mRoomCostRanking = mRoomInfo.getRoomCostRanking();
                Map<String, GiftRankBean.RoomCostRankingBean> rankingMap = new HashMap<>();
                // Later entries for the same account overwrite earlier ones in the map.
                for (GiftRankBean.RoomCostRankingBean rank : mRoomCostRanking) {
                    rankingMap.put(rank.getUserAccount(), rank);
                }
                // The member list passed in is changed in place: the anchor is removed and each
                // ranked viewer gets the server's totalCost. Viewers with no spending record keep
                // whatever totalCost they already carry.
                Iterator<AudienceInfo> iterator = mObserverList.iterator();
                int myGold = 0;
                while (iterator.hasNext()) {
                    AudienceInfo audienceInfo = iterator.next();
                    if (audienceInfo.userID.equals(mPusherId)) {//剔除房主
                        iterator.remove();
                        continue;
                    }

                    GiftRankBean.RoomCostRankingBean rank = rankingMap.get(audienceInfo.userID);
                    if (rank == null) {//没有送礼记录的用户
                        continue;
                    }
                    if (audienceInfo.userID.equals(mUserInfo.getUserAccount())) {
                        myGold = rank.getTotalCost();
                        if (tvMineGold != null) {
                            tvMineGold.setText("已送出 " + myGold + "砖头");
                        }
                    }
                    audienceInfo.totalCost = rank.getTotalCost();
                }

                // ComparatorSort defines the order; the code below treats index 0 as the top rank.
                Collections.sort(mObserverList, new ComparatorSort());
                ArrayList<AudienceInfo> mFinalList = new ArrayList<>();
                // Longer lists are cut to the first 50 entries. Otherwise mFinalList is the same
                // object as the member list.
                if (mObserverList.size() > 50) {//取前50名
                    for (int i = 0; i < mObserverList.size(); i++) {
                        if (i < 50) {
                            mFinalList.add(mObserverList.get(i));
                        }
                    }
                } else {
                    mFinalList = mObserverList;
                }
                // Example: this user at index 2 with a cost above 0 gives myRank 3. At the same
                // index with cost 0, or absent from the list, myRank is 0.
                for (int i = 0; i < mFinalList.size(); i++) {
                    if (mUserInfo.getUserAccount().equals(mFinalList.get(i).getUserID())) {
                        if (mFinalList.get(i).getTotalCost() > 0) {
                            myRank = i + 1;
                        } else {
                            myRank = 0;
                        }
                    }
                }
                // The level is refreshed here so the join message below carries the current level.
                updateMyLevel();
                if (rc_live_list != null) {
                    LiveGiftListAdapter listAdapter = new LiveGiftListAdapter(TCAudienceActivity.this, mFinalList);
                    rc_live_list.setAdapter(listAdapter);
                    listAdapter.setOnItemClickListener(new LiveGiftListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(AudienceInfo info) {
                            getClickUserInfo(info.userID);
                        }
                    });
                }
                // The cmd 2 join message carries this user's level, rank and bricks spent as JSON;
                // other viewers read it in handleAudienceJoinMsg. An empty ranked list returns
                // before the badges are touched, so mAvatarList keeps its previous entries.
                if (isFirstIn) {
                    JoinRoomInfoBean bean = new JoinRoomInfoBean(mylevel, myRank, myGold);
                    String json = JSONUtils.toJson(bean);
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(2), json, null);
                    if (mFinalList.size() == 0) return;
                    // Copies up to three entries: with 7 ranked viewers the first three are taken,
                    // with 2 viewers both are taken.
                    int size = mFinalList.size() > 3 ? 3 : mFinalList.size();
                    mAvatarList.clear();
                    for (int i = 0; i < size; i++) {
                        AudienceInfo info = mFinalList.get(i);
                        String userAvatar = info.userAvatar;
                        String userID = info.userID;
                        String userName = info.userName;
                        int totalCost = info.totalCost;
                        TCSimpleUserInfo tcSimpleUserInfo = new TCSimpleUserInfo(userID, userName, userAvatar, totalCost);
                        mAvatarList.add(tcSimpleUserInfo);
                    }
                    updateRankDatas();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.toastLong(errorMsg);
            }
        }));
    }

    private void showFocusRes() {
        // Picks the selected or plain follow icon from isFocusLive.
        if (isFocusLive) {
            iv_like.setImageResource(R.mipmap.guanzhu_select);
        } else {
            iv_like.setImageResource(R.mipmap.guanzhu);
        }
    }

    private void updateRankDatas() {
        RequestOptions options = new RequestOptions().transform(new TCGlideCircleTransform(mContext));
        RequestManager glide = Glide.with(mContext);
        // The branches cover sizes 0 to 3, and each shows that many badges and hides the rest.
        // Avatars load through TCGlideCircleTransform and are skipped when the URL equals the one
        // last loaded into that badge; counts are formatted by getGitfNums.
        if (mAvatarList.size() == 0) {
            rlRank1.setVisibility(View.GONE);
            rlRank2.setVisibility(View.GONE);
            rlRank3.setVisibility(View.GONE);
        } else if (mAvatarList.size() == 1) {
            rlRank1.setVisibility(View.VISIBLE);
            rlRank2.setVisibility(View.GONE);
            rlRank3.setVisibility(View.GONE);
            String avatar = mAvatarList.get(0).avatar;
            if (!ivUrl1.equals(avatar)) {
                glide.load(avatar).apply(options).into(ivRank1);
                ivUrl1 = avatar;
            }
            tvRank1.setText(getGitfNums(mAvatarList.get(0).getNowGold()));
        } else if (mAvatarList.size() == 2) {
            rlRank1.setVisibility(View.VISIBLE);
            rlRank2.setVisibility(View.VISIBLE);
            rlRank3.setVisibility(View.GONE);
            String avatar1 = mAvatarList.get(0).avatar;
            if (!ivUrl1.equals(avatar1)) {
                glide.load(avatar1).apply(options).into(ivRank1);
                ivUrl1 = avatar1;
            }
            tvRank1.setText(getGitfNums(mAvatarList.get(0).getNowGold()));
            String avatar2 = mAvatarList.get(1).avatar;
            if (!ivUrl2.equals(avatar2)) {
                glide.load(avatar2).apply(options).into(ivRank2);
                ivUrl2 = avatar2;
            }
            tvRank2.setText(getGitfNums(mAvatarList.get(1).getNowGold()));
        } else if (mAvatarList.size() == 3) {
            rlRank1.setVisibility(View.VISIBLE);
            rlRank2.setVisibility(View.VISIBLE);
            rlRank3.setVisibility(View.VISIBLE);
            String avatar1 = mAvatarList.get(0).avatar;
            if (!ivUrl1.equals(avatar1)) {
                glide.load(avatar1).apply(options).into(ivRank1);
                ivUrl1 = avatar1;
            }
            tvRank1.setText(getGitfNums(mAvatarList.get(0).getNowGold()));
            String avatar2 = mAvatarList.get(1).avatar;
            if (!ivUrl2.equals(avatar2)) {
                glide.load(avatar2).apply(options).into(ivRank2);
                ivUrl2 = avatar2;
            }
            tvRank2.setText(getGitfNums(mAvatarList.get(1).getNowGold()));
            String avatar3 = mAvatarList.get(2).avatar;
            if (!ivUrl3.equals(avatar3)) {
                glide.load(avatar3).apply(options).into(ivRank3);
                ivUrl3 = avatar3;
            }
            tvRank3.setText(getGitfNums(mAvatarList.get(2).getNowGold()));
        }
    }

    private void stopPlay() {
        // Only acts while playing, and only with a room instance. The leave message goes out
        // before exitRoom so other viewers lower their count; the exit result is only logged.
        if (mPlaying) {
            if (mLiveRoom != null) {
                //发送离开直播间消息
                mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);
                mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        TXLog.w(TAG, "exit room error : " + errInfo);
                    }

                    @Override
                    public void onSuccess() {
                        TXLog.d(TAG, "exit room success ");
                    }
                });
                // The flag and the listener are cleared at once, without waiting for the exit
                // callback, so room events stop reaching this activity after it leaves.
                mPlaying = false;
                mLiveRoom.setListener(null);
            }
        }
    }

    //////////////////////////////////////////////////////////////////////
    ///
    /// SECTION:连麦相关
    ///
    //////////////////////////////////////////////////////////////////////


    /**
     * 开始连麦
     * 1.检查当前是否已经开始连麦
     * 2.检查camera和mic 权限
     * 3.向主播发起连麦请求
     */
    private void startLinkMic() {
        if (mIsBeingLinkMic) {
            return;
        }
        if (!TCUtils.checkRecordPermission(this)) {
            showNoticeToast("请先打开摄像头与麦克风权限");
            return;
        }
        // 不允许重复点击,避免因点击过快造成创建多次连麦，且回调顺序不一致导致连麦失败
        mBtnLinkMic.setEnabled(false);
        mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_off);
        // The wait notice repeats every LINK_MIC_INTERVAL until one of the callbacks below calls
        // hideNoticeToast.
        showNoticeToast("等待主播接受......");
        mLiveRoom.requestJoinAnchor("", new RequestJoinAnchorCallback() {
            // Accepting leaves the button disabled; joinPusher's callbacks enable it again.
            // Reject, timeout and error each re-enable the button and restore its icon.
            @Override
            public void onAccept() {
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, "主播接受了您的连麦请求，开始连麦", Toast.LENGTH_SHORT).show();
                joinPusher();
            }

            @Override
            public void onReject(String reason) {
                mBtnLinkMic.setEnabled(true);
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, reason, Toast.LENGTH_SHORT).show();
                mIsBeingLinkMic = false;
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
            }

            @Override
            public void onTimeOut() {
                mBtnLinkMic.setEnabled(true);
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
                hideNoticeToast();
                Toast.makeText(TCAudienceActivity.this, "连麦请求超时，主播没有做出回应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errCode, String errInfo) {
                Toast.makeText(TCAudienceActivity.this, "连麦请求发生错误，" + errInfo, Toast.LENGTH_SHORT).show();
                hideNoticeToast();
                mBtnLinkMic.setEnabled(true);
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
            }
        });
    }

    /**
     * 视频连麦，推流
     */
    private void joinPusher() {
        // Claims the first room view for this user, stores mUserId on it so stopLinkMic can free
        // it by id, and starts the local camera preview. Beauty settings come from a fresh
        // BeautyParams. The mute image is set before joinAnchor publishes.
        TCVideoView videoView = mVideoViewMgr.getFirstRoomView();
        videoView.setUsed(true);
        videoView.userID = mUserId;
        mLiveRoom.startLocalPreview(true, videoView.videoView);
        mLiveRoom.setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));
        BeautyParams mBeautyParams = new BeautyParams();
        mLiveRoom.getBeautyManager().setBeautyStyle(mBeautyParams.mBeautyStyle);
        mLiveRoom.getBeautyManager().setBeautyLevel(mBeautyParams.mBeautyLevel);
        mLiveRoom.getBeautyManager().setWhitenessLevel(mBeautyParams.mWhiteLevel);
        mLiveRoom.getBeautyManager().setRuddyLevel(mBeautyParams.mRuddyLevel);
        mLiveRoom.joinAnchor(new JoinAnchorCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                // The flag is set first because stopLinkMic returns at once when it is clear. This
                // lets stopLinkMic stop the preview started above and free the view, after which
                // the flag is cleared again.
                mIsBeingLinkMic = true;
                stopLinkMic();
                mBtnLinkMic.setEnabled(true);
                mIsBeingLinkMic = false;
                mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
                Toast.makeText(TCAudienceActivity.this, "连麦失败：" + errInfo, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                mBtnLinkMic.setEnabled(true);
                // The linked state and the camera switch are turned on only after the join
                // succeeds.
                mIsBeingLinkMic = true;
                if (mBtnSwitchCamera != null) {
                    mBtnSwitchCamera.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 停止连麦
     */
    private void stopLinkMic() {
        // Returns unless linked. Clears the flag before teardown, resets the button and hides the
        // camera switch, then stops the preview, leaves co-hosting and frees this viewer's video
        // view. The quit result is ignored.
        if (!mIsBeingLinkMic) {
            return;
        }
        mIsBeingLinkMic = false;
        if (mBtnLinkMic != null) {
            mBtnLinkMic.setEnabled(true);
            mBtnLinkMic.setBackgroundResource(R.drawable.linkmic_on);
        }
        if (mBtnSwitchCamera != null) {
            mBtnSwitchCamera.setVisibility((View.INVISIBLE));
        }

        mLiveRoom.stopLocalPreview();
        mLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
            }

            @Override
            public void onSuccess() {
            }
        });
        if (mVideoViewMgr != null) {
            mVideoViewMgr.recycleVideoView(mUserId);
            // The pusher list is cleared together with this viewer's own view, so anchors recorded
            // before unlinking are dropped.
            mPusherList.clear();
        }
    }


    //////////////////////////////////////////////////////////////////////
    ///
    /// SECTION:房间回调
    ///
    //////////////////////////////////////////////////////////////////////

    @Override
    public void onQuitRoomPK(AnchorInfo pusherInfo) {

    }


    @Override
    public void onRequestJoinAnchor(AnchorInfo pusherInfo, String reason) {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo pusherInfo) {

    }

    @Override
    public void onAnchorEnter(AnchorInfo pusherInfo) {
        // Ignores anchors with no id, and returns without playing when applyVideoView gives no
        // view.
        if (pusherInfo == null || pusherInfo.userID == null) {
            return;
        }
        TCVideoView videoView = mVideoViewMgr.applyVideoView(pusherInfo.userID);
        if (videoView == null) {
            return;
        }
        // 将主播记录到列表中
        boolean isPusherExist = false;
        // An anchor is added to mPusherList at most once; ids are compared without regard to case.
        if (mPusherList != null) {
            for (AnchorInfo item : mPusherList) {
                if (pusherInfo.userID.equalsIgnoreCase(item.userID)) {
                    isPusherExist = true;
                    break;
                }
            }
            if (!isPusherExist) {
                mPusherList.add(pusherInfo);
            }
        }
        // 开始播放主播的视频
        videoView.startLoading();
        mLiveRoom.startRemoteView(pusherInfo, videoView.videoView, new IMLVBLiveRoomListener.PlayCallback() {
            @Override
            public void onBegin() {
                videoView.stopLoading(false);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                videoView.stopLoading(false);
                onDoAnchorExit(pusherInfo);
            }

            @Override
            public void onEvent(int event, Bundle param) {
                // Player events go to report, which records a fixed set of codes and ignores the
                // rest.
                report(event);
            }
        });
    }

    @Override
    public void onAnchorExit(AnchorInfo pusherInfo) {
        // 主播离开，停止播放该主播的视频
        onDoAnchorExit(pusherInfo);
    }

    /**
     * Removes the first list entry whose id matches without regard to case, then stops that
     * anchor's remote video and frees its view by id.
     */
    private void onDoAnchorExit(AnchorInfo pusherInfo) {
        // 将主播移除列表
        if (mPusherList != null) {
            Iterator<AnchorInfo> iterator = mPusherList.iterator();
            while (iterator.hasNext()) {
                AnchorInfo info = iterator.next();
                if (pusherInfo.userID.equalsIgnoreCase(info.userID)) {
                    iterator.remove();
                    break;
                }
            }
        }
        // 停止播放主播的视频
        mLiveRoom.stopRemoteView(pusherInfo);
        mVideoViewMgr.recycleVideoView(pusherInfo.userID);
    }

    @Override
    public void onAudienceEnter(AudienceInfo viewerInfo) {

    }

    @Override
    public void onAudienceExit(AudienceInfo viewerInfo) {

    }

    @Override
    public void onKickoutJoinAnchor() {
        // Being removed by the anchor ends this viewer's co-hosting through the normal teardown.
        Toast.makeText(getApplicationContext(), "不好意思，您被主播踢开", Toast.LENGTH_LONG).show();
        stopLinkMic();
    }

    @Override
    public void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message) {
        // Plain room text messages carry the JSON that onTextSend builds, so they share
        // handleTextMsg with cmd 1.
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
        handleTextMsg(userInfo, message);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
        // Integer.valueOf throws on a non-numeric cmd. Codes: 1 text, 2 join, 3 quit, 4 like, 5
        // bullet comment, 6 gift, 7 anchor status. Unknown codes are ignored. This activity itself
        // sends 2, 3, 4, 5 and 6.
        switch (Integer.valueOf(cmd)) {
            case 2: {
                handleAudienceJoinMsg(userInfo, message);
                break;
            }
            case 4: {
                handlePraiseMsg(userInfo);
                break;
            }
            case 5: {
                handleDanmuMsg(userInfo, message);
                break;
            }
            case 1: {
                handleTextMsg(userInfo, message);
                break;
            }
            case 3: {
                handleAudienceQuitMsg(userInfo);
                break;
            }
            case 7: {
                handleAnchorToAudienceMsg(userInfo, message);
                break;
            }
            case 6: {
                handleGiftMsg(userInfo, message);
                break;
            }
        }
    }

    private void showEndLivePop() {
        // Saves a positive spending total, closes any open gift, box or audience popup and clears
        // its field, then shows the end dialog with the live time and the anchor's name and round
        // avatar.
        if (mLiveTotalGold > 0) {
            mUserInfo.setLiveTotal(mLiveTotalGold);
            PreferencesUtil.saveObject(mUserInfo);
        }
        if (mGiftsListPopwindow != null && mGiftsListPopwindow.isShowing()) {
            mGiftsListPopwindow.dismiss();
            mGiftsListPopwindow = null;
        }
        if (mBoxGiftPopwindow != null && mBoxGiftPopwindow.isShowing()) {
            mBoxGiftPopwindow.dismiss();
            mBoxGiftPopwindow = null;
        }
        if (mLiveListPopWindow != null && mLiveListPopWindow.isShowing()) {
            mLiveListPopWindow.dismiss();
            mLiveListPopWindow = null;
        }
        // The dialog is not cancellable, so its only way out is the back-to-main text. That button
        // leaves the room and finishes with the ended message.
        final Dialog dialog = new Dialog(this, R.style.endlivedialog);
        dialog.setContentView(R.layout.live_end_list);
        dialog.setCancelable(false);
        TextView backmain = (TextView) dialog.findViewById(R.id.tv_backmain);
        backmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showErrorAndQuit("直播已结束");
            }
        });
        TextView tvLivetime = (TextView) dialog.findViewById(R.id.tv_livetime);
        TextView tvName = (TextView) dialog.findViewById(R.id.tv_nickname);
        ImageView iv_head = (ImageView) dialog.findViewById(R.id.iv_head);
        tvLivetime.setText("直播时长：" + TCUtils.formattedTime(mLiveTime));
        tvName.setText(mPusherNickname);
        String headurl = URLConstant.QINIU_PUBLIC_URL + mPusherAvatar;
        Glide.with(this).load(headurl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head);
        dialog.show();
    }

    //收到消息解散直播间
    @Override
    public void onRoomDestroy(String roomId) {
        // Co-hosting is stopped before the end dialog is shown, and the dialog appears only once.
        stopLinkMic();
        if (isFirst == 0) {
            showEndLivePop();
            isFirst = 1;
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        // Error code -7 goes to TCUtils.showKickOut. Every other error ends viewing with the end
        // dialog, shown at most once.
        if (errorCode == -7) {
            TCUtils.showKickOut(this);
        } else {
            if (isFirst == 0) {
                showEndLivePop();
                isFirst = 1;
            }
        }

    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    @Override
    public void onDebugLog(String log) {
        Log.d(TAG, log);
    }


    //////////////////////////////////////////////////////////////////////
    ///
    /// SECTION: 处理各种消息
    ///
    //////////////////////////////////////////////////////////////////////


    public void handleAudienceJoinMsg(TCSimpleUserInfo userInfo, String message) {
        // The anchor's own join is ignored. For anyone else, the count rises, a type 1 line shows
        // the nickname (or the id when the nickname is empty) with the level and rank from the
        // join JSON, and an entrance banner plays.
        String user = userInfo.userid;
        if (user.equals(mPusherId)) {
            return;
        }
        mCurrentAudienceCount++;
        tvLivenum.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));
        JoinRoomInfoBean fromJson = JSONUtils.fromJson(message, JoinRoomInfoBean.class);
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("");
        if (TextUtils.isEmpty(userInfo.nickname)) {
            entity.setContent(userInfo.userid + "闪亮登场！");
        } else {
            entity.setContent(userInfo.nickname + "闪亮登场！");
        }
        entity.setType(1);
        entity.setUserLevel(fromJson.getUserLevel());
        entity.setUserRank(fromJson.getUserRank());
        notifyMsg(entity);
        showJoinAnimation(userInfo.nickname, userInfo.avatar, fromJson);
    }

    public void handleAudienceQuitMsg(TCSimpleUserInfo userInfo) {
        // The count never goes below 0; extra quit messages only log.
        if (mCurrentAudienceCount > 0) {
            mCurrentAudienceCount--;
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数");
        }
        tvLivenum.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));
    }

    public void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        // Plays one heart and raises the like count; nothing is sent back to the room.
        if (mHeartLayout != null) {
            mHeartLayout.addFavor();
        }
        mHeartCount++;
    }

    public void handleDanmuMsg(TCSimpleUserInfo userInfo, String message) {
        // A bullet comment carries the bare text (see onTextSend); handleTextMsg reads a JoinRoomInfoBean.
        handleTextMsg(userInfo, JSONUtils.toJson(new JoinRoomInfoBean(null, 0, message)));
        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(userInfo.avatar, userInfo.nickname, message);
        }
    }

    public void handleAnchorToAudienceMsg(TCSimpleUserInfo userInfo, String message) {
        // Applied only when the anchor sent it, and an empty body is ignored. The status JSON
        // replaces the live time, viewer count and session bricks, recomputes myRank from its list
        // order, and makes that list the rank badge source.
        String user = userInfo.userid;
        if (!user.equals(mPusherId)) {
            return;
        }
        if (TextUtils.isEmpty(message)) return;
        LiveRoomInfoBean bean = JSONUtils.fromJson(message, LiveRoomInfoBean.class);
        mLiveTime = bean.getLiveTime();
        mCurrentAudienceCount = bean.getLiveNum();
        mNowTotalGold = bean.getNowGold();
        tvLivenum.setText(String.format(Locale.CHINA, "%d", mCurrentAudienceCount));
        showGitfNums();
        LinkedList<TCSimpleUserInfo> tcInfoList = bean.getTcInfoList();
        myRank = 0;
        for (int i = 0; i < tcInfoList.size(); i++) {
            if (tcInfoList.get(i).getUserid().equals(mUserInfo.getUserAccount())) {
                if (tcInfoList.get(i).getNowGold() > 0) {
                    myRank = i + 1;
                } else {
                    myRank = 0;
                }
            }
        }
        mAvatarList = tcInfoList;
        updateRankDatas();
    }

    private void showGitfNums() {
        // Values of 10000 or more are shown in units of w with two decimals: 12345 becomes 1.23w.
        // 9999 is shown as 9999.
        if (mNowTotalGold >= 10000) {
            DecimalFormat format = new DecimalFormat("0.00");
            String w = format.format((float) mNowTotalGold / 10000);
            mMemberCount.setText("本场获得" + w + "w砖头");
        } else {
            mMemberCount.setText("本场获得" + mNowTotalGold + "砖头");
        }
    }

    /**
     * Same scale as showGitfNums without the label: 10000 gives "1.00w" and 850 gives "850".
     */
    private String getGitfNums(int gitfNum) {
        if (gitfNum >= 10000) {
            DecimalFormat format = new DecimalFormat("0.00");
            String w = format.format((float) gitfNum / 10000);
            return w + "w";
        } else {
            return gitfNum + "";
        }
    }

    public void handleTextMsg(TCSimpleUserInfo userInfo, String message) {
        // The body is the JSON from onTextSend or the wrapper built in handleDanmuMsg. The line is
        // type 0 with the sender's nickname, level and rank.
        JoinRoomInfoBean jsonBean = JSONUtils.fromJson(message, JoinRoomInfoBean.class);
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent(jsonBean.getContent());
        entity.setType(0);
        entity.setUserRank(jsonBean.getUserRank());
        entity.setUserLevel(jsonBean.getUserLevel());
        notifyMsg(entity);
    }


    public void handleGiftMsg(TCSimpleUserInfo userInfo, String message) {
        // A received gift becomes a type 5 line in both the chat list and the gift list and plays
        // a gift banner. A gift marked with an animation also joins the full-screen animation
        // queue.
        TCChatEntity entityGift = new TCChatEntity();
        entityGift.setSenderName(userInfo.nickname);
        entityGift.setHeadUrl(userInfo.avatar);
        entityGift.setType(5);
        GiftsListBean fromJson = JSONUtils.fromJson(message, GiftsListBean.class);
        entityGift.setGiftUrl(fromJson.getGiftUrl());
        entityGift.setGiftName(fromJson.getGiftName());
        entityGift.setUserLevel("0");
        entityGift.setUserRank(0);
        notifyMsg(entityGift);
        showGiftAnimation(userInfo.nickname, userInfo.avatar, fromJson);
        notifyGiftMsg(entityGift);
        if (fromJson.isHaveAnimation()) {
            addGiftAnimationQueue(fromJson.getGiftUrl());
        }
    }

    public void huiXianGiftMsg(String url) {
        // Adds a gift line from this user to the gift list only; unlike handleGiftMsg it adds no
        // chat line, banner or animation.
        TCChatEntity entityGift = new TCChatEntity();
        entityGift.setSenderName("我");
        entityGift.setGiftUrl(url);
        entityGift.setType(5);
        notifyGiftMsg(entityGift);
    }

    private void notifyMsg(final TCChatEntity entity) {
        // Runs on the main thread through mHandler. Example: at 1001 entries, the oldest 101 are
        // removed before the add, leaving 901.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void notifyGiftMsg(final TCChatEntity entity) {
        // Same trim rule as notifyMsg, but no adapter is refreshed because mArrayGiftEntity has no
        // view bound in the code shown.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mArrayGiftEntity.size() > 1000) {
                    while (mArrayGiftEntity.size() > 900) {
                        mArrayGiftEntity.remove(0);
                    }
                }
                mArrayGiftEntity.add(entity);
            }
        });
    }

    private void showErrorAndQuit(String errorMsg) {
        // Leaves the room, then finishes with result code 100 and the message under
        // "activity_result" for the launching screen.
        stopPlay();
        Intent intent = new Intent();
        intent.putExtra("activity_result", errorMsg);
        setResult(100, intent);
        finish();
    }


    //////////////////////////////////////////////////////////////////////
    ///
    /// SECTION: 点击事件
    ///
    //////////////////////////////////////////////////////////////////////
    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, and ids not listed are ignored; the video view and the
        // like button share the like branch.
        switch (v.getId()) {
            case R.id.anchor_iv_head_icon:
                initAnchorHeadDialog(0, mPusherId, mPusherNickname, 0, mPusherAvatar);
                break;
            case R.id.btn_log:
                showLog();
                break;

            case R.id.frm_back:
                // 退出播放界面
                exitRoom();
                break;
            case R.id.frm_gift:
                showGiftsList();
                break;
            case R.id.frm_more:
                showMorePopWindow();
                break;
            case R.id.iv_open_window:
                // Brings the control layer back, undoing the clear-window move from the more menu,
                // and hides the button until the next clear.
                mTCSwipeAnimationController.startAnimation(-500);
                mIvOpenWindow.setVisibility(View.GONE);
                break;
            case R.id.tv_livenum:
                showLiveList();
                break;
            case R.id.anchor_video_view:
            case R.id.frm_like:
                //点赞动画
                if (mHeartLayout != null) {
                    mHeartLayout.addFavor();
                }
                // Created on the first like and then reused; init(2, 1) sets its limits, and
                // canTrigger decides whether a tap is also sent to the room.
                if (mLikeFrequeControl == null) {
                    mLikeFrequeControl = new TCFrequeControl();
                    mLikeFrequeControl.init(2, 1);
                }
                // The heart plays on every tap. Only allowed taps raise the count, add 1 to the
                // room's "praise" custom field and send cmd 4 to other viewers.
                if (mLikeFrequeControl.canTrigger()) {
                    // 向主播发送点赞消息
                    ++mHeartCount;
                    //更新该主播获赞数
                    mLiveRoom.setCustomInfo(MLVBCommonDef.CustomFieldOp.INC,"praise",1,null);
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(4), "", null);
                }
                break;
            case R.id.tv_message_input:
                showInputMsgDialog();
                break;
        }
    }

    private void exitRoom() {
        // Saves the spending total, returns counts and ids to the caller as RESULT_CANCELED,
        // leaves the room and finishes.
        mUserInfo.setLiveTotal(mLiveTotalGold);
        PreferencesUtil.saveObject(mUserInfo);
        Intent intent = new Intent();
        // The returned count is one less than the shown count and never negative: 12 gives 11, and
        // 0 gives -1, which is clamped to 0.
        long audience_count = mCurrentAudienceCount - 1;
        if (audience_count < 0) audience_count = 0;
        intent.putExtra("member_count", audience_count); // 观众数量
        intent.putExtra("heart_count", mHeartCount);  // 点赞数量
        intent.putExtra("pusher_id", mPusherId);
        intent.putExtra("group_id", mGroupId);
        setResult(RESULT_CANCELED, intent);
        stopPlay();
        finish();
    }

    private void showMorePopWindow() {
        // Shows a bottom sheet with close, clear-window and report items; each item dismisses the
        // sheet after acting.
        View view = LayoutInflater.from(this).inflate(R.layout.live_more_list, null);
        LinearLayout ll_clearwindow = (LinearLayout) view.findViewById(R.id.ll_clearwindow);
        LinearLayout ll_report_user = (LinearLayout) view.findViewById(R.id.ll_report_user);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close_more);
        final PopupWindow mPopWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        ll_clearwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the control layer away and shows iv_open_window, whose click runs the
                // opposite animation.
                mTCSwipeAnimationController.startAnimation(500);
                mIvOpenWindow.setVisibility(View.VISIBLE);
                mPopWindow.dismiss();
            }
        });
        ll_report_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportWindow();
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setAnimationStyle(R.style.popwin_anim_style);
        mPopWindow.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, BottomBarUtil.getBottomHeight(this, relativeLayout));
    }

    private void showReportWindow() {
        // Builds a report sheet with a reason grid, a remark box and a photo grid. Sending needs a
        // chosen reason and goes through submitData.
        View view = LayoutInflater.from(this).inflate(R.layout.live_reportuser, null);
        RelativeLayout iv_close = (RelativeLayout) view.findViewById(R.id.iv_close_livenumlist);
        RecyclerView rcReport = (RecyclerView) view.findViewById(R.id.rc_reportlist);
        EditText et_mark = (EditText) view.findViewById(R.id.et_mark);
        RecyclerView rc_photo = (RecyclerView) view.findViewById(R.id.rc_photo);
        TextView tv_send = (TextView) view.findViewById(R.id.tv_mine_sendgift);
        // The remark input is limited through StringUtils.getEditTextFilter with 200.
        et_mark.setFilters(StringUtils.getEditTextFilter(200, mContext));

        // An open report window is dismissed before a new one replaces it, since mReportPopwindow
        // holds only the latest window.
        if (mReportPopwindow != null && mReportPopwindow.isShowing()) {
            mReportPopwindow.dismiss();
        }
        mReportPopwindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        initPhotoRc(rc_photo);
        initReportRc(rcReport);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reason must be chosen first; initReportRc's item listener sets dictKey.
                if (TextUtils.isEmpty(dictKey)) {
                    ToastUtil.toastLong("请选择举报类型");
                    return;
                }
                submitData(et_mark.getText().toString(), mReportPopwindow);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReportPopwindow.dismiss();
            }
        });
        mReportPopwindow.setAnimationStyle(R.style.popwin_anim_style);
        mReportPopwindow.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, BottomBarUtil.getBottomHeight(this, relativeLayout));
    }

    private void submitData(String mark, PopupWindow mPopWindow) {
        // With no picked images the report goes out at once. Otherwise the first image is uploaded
        // and checked before reporting.
        if (selectList.size() == 0) {
            reportInfo(mark, mPopWindow);
        } else {
            upload2QINIU(mark, mPopWindow);
        }
    }

    private void upload2QINIU(String mark, PopupWindow mPopWindow) {
        // Uploads the compressed file of the first picked image only, then passes its full URL to
        // CensorDialogHolder. A status of 1 reports with the image path appended to the remark;
        // any other status just hides loading. An upload error hides loading and asks for a retry.
        showLoading();
        String faceImg = selectList.get(0).getCompressPath();
        UpQiniuPublicHolder publicHolder = new UpQiniuPublicHolder(faceImg);
        publicHolder.setmQiniuUploadUitlsListener(new QiniuUploadUitlsListener() {
            @Override
            public void onSucess(String mImagUrl, boolean isAbleHttps) {
                String url = URLConstant.QINIU_PUBLIC_URL + mImagUrl;
                CensorDialogHolder holder = new CensorDialogHolder(TCAudienceActivity.this, url);
                holder.setCensorListener(new CensorDialogHolder.CensorListener() {
                    @Override
                    public void onCensor(int status) {
                        if (status == 1) {
                            // Example: the remark "spam" with path "a1.jpeg" becomes
                            // "spam<pic>a1.jpeg</pic>".
                            String text = mark + "<pic>" + mImagUrl + "</pic>";
                            reportInfo(text, mPopWindow);
                        } else {
                            hideLoading();
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideLoading();
                ToastUtil.toastShort("上传图片失败，请重新上传");
            }

            @Override
            public void onProgress(int percent) {
            }
        });
        publicHolder.getToken(false, null, ".jpeg");
    }

    private void initReportRc(RecyclerView rcReport) {
        // Reasons come from the "report_live_reason_list" preference as JSON; an empty value
        // leaves the grid empty. The grid has 4 columns, and a tap stores that reason's key in
        // dictKey.
        String dictJson = "";
        List<ReportReasonEntity> reasonList = new ArrayList<>();
        dictJson = PreferencesUtil.getStringPreference("report_live_reason_list");
        if (!TextUtils.isEmpty(dictJson)) {
            reasonList = JSONUtils.fromJsonList(dictJson, ReportReasonEntity.class);
        }
        rcReport.setLayoutManager(new GridLayoutManager(TCAudienceActivity.this, 4));
        LiveReportAdapter reportAdapter = new LiveReportAdapter(TCAudienceActivity.this, reasonList);
        rcReport.setAdapter(reportAdapter);
        // A separate final variable is needed because the anonymous listener can capture only
        // effectively final locals, and reasonList is reassigned above.
        List<ReportReasonEntity> finalReasonList = reasonList;
        reportAdapter.setOnItemListener(new LiveReportAdapter.ItemClickListener() {
            @Override
            public void OnItem(int position) {
                dictKey = finalReasonList.get(position).getDictKey();
            }
        });

    }

    private void reportInfo(String remark, PopupWindow mPopWindow) {
        // Sends a report of type 4 with the room's user number as both target and business number,
        // the chosen reason key and the remark. Success clears the picked images and the reason;
        // both outcomes hide loading and close the window.
        showLoading();
        ReportReqEntity reportReqEntity = new ReportReqEntity();
        reportReqEntity.setUserNo(mRoomInfo.getUserNo());
        reportReqEntity.setReportType(4);
        reportReqEntity.setReportContentDictKey(dictKey);
        reportReqEntity.setRemark(remark);
        reportReqEntity.setBusinessNo(mRoomInfo.getUserNo());
        HomeSubscribe.report(new EncodeJsonBean<ReportReqEntity>(reportReqEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                ToastUtil.toastShort("举报成功");
                selectList.clear();
                dictKey = "";
                hideLoading();
                mPopWindow.dismiss();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.toastShort(errorMsg);
                hideLoading();
                mPopWindow.dismiss();
            }
        }));
    }

    private void initPhotoRc(RecyclerView rc_photo) {
        // A 3-column photo grid backed by selectList with at most 3 images; the add cell opens the
        // picker through onAddPicClickListener.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rc_photo.setLayoutManager(manager);
        adapter = new GridImageAdapter(TCAudienceActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        rc_photo.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Only media that PictureMimeType.pictureToVideo maps to 1 open the
                    // full-screen preview; other types do nothing on tap.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片 可自定长按保存路径
                            PictureSelector.create(TCAudienceActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Opens the gallery for up to three images with the current selection preselected and
     * compression on. The result returns to onActivityResult under request code 1.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(TCAudienceActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式
                    .maxSelectNum(3)// 最大图片选择数量 int
                    .minSelectNum(0)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .withAspectRatio(3, 4)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .compress(true)// 是否压缩
                    .isGif(false)// 是否显示gif图片 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .cropCompressQuality(70)// 裁剪压缩质量 默认90 int
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .forResult(1);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a RESULT_OK result for request code 1: it replaces selectList with the
        // picker's list and refreshes the photo grid.
        switch (resultCode) {
            case RESULT_OK:
                // 图片选择结果回调
                if (requestCode == 1) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList) {

                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void showJoinAnimation(String sendUserName, String userPic, JoinRoomInfoBean fromJson) {
        // Builds a JoinModel from the join message's level and rank plus the sender's name and the
        // current time, and hands it to joinControl, which shows the entrance banner.
        joinModel = new JoinModel();
        JoinModel joinModel = this.joinModel.setUserLevel(fromJson.getUserLevel())
                .setUserRank(fromJson.getUserRank())
                .setSendUserName(sendUserName)
                .setSendGiftTime(System.currentTimeMillis())
                .setGiftId(mUserInfo.getSysNo() + "");
        if (currentStart) {
            joinModel.setHitCombo(1);
        }
        joinControl.loadGift(this.joinModel);
        Log.d("TAG", "onClick: " + giftControl.getShowingGiftLayoutCount());
    }

    private void showGiftAnimation(String sendUserName, String userPic, GiftsListBean fromJson) {
        // Each call loads one GiftModel with a count of 1. The sender's name fills both the id and
        // the name, and giftControl shows it in the gift banner area.
        giftModel = new GiftModel();
        String giftName = fromJson.getGiftName();
        String giftId = fromJson.getGiftId() + "";
        String showPic = fromJson.getGiftUrl();
        GiftModel model = giftModel.setGiftId(giftId)
                .setGiftName(giftName)
                .setGiftCount(1)
                .setGiftPic(showPic)
                .setSendUserId(sendUserName)
                .setSendUserName(sendUserName)
                .setSendUserPic(userPic)
                .setSendGiftTime(System.currentTimeMillis())
                .setCurrentStart(currentStart);
        if (currentStart) {
            model.setHitCombo(1);
        }
        giftControl.loadGift(giftModel);
        Log.d("TAG", "onClick: " + giftControl.getShowingGiftLayoutCount());
    }

    private void showGiftsList() {
        // Builds the gift sheet with two tabs, a shop gift grid and a backpack grid, plus level,
        // balance, recharge and privilege controls. Selection and sending happen inside the grids'
        // click listeners, and closing the sheet resets the selections and stores the gift order.
        View view = LayoutInflater.from(this).inflate(R.layout.live_gifts_list, null);
        TextView tv_close_gift = (TextView) view.findViewById(R.id.tv_close_gift);
        TextView tv_listtv = (TextView) view.findViewById(R.id.tv_listtv);
        LinearLayout ll_level = (LinearLayout) view.findViewById(R.id.ll_level);
        RelativeLayout rl_rulers = (RelativeLayout) view.findViewById(R.id.rl_rulers);
        RelativeLayout rlGift = (RelativeLayout) view.findViewById(R.id.rl_sendgift_gift);
        RelativeLayout rlMh = (RelativeLayout) view.findViewById(R.id.rl_mh);
        View lineGift = view.findViewById(R.id.line_gift);
        RelativeLayout rlBoxGift = (RelativeLayout) view.findViewById(R.id.rl_box_gift);
        RelativeLayout rl_boxshow = view.findViewById(R.id.rl_boxshow);
        FrameLayout fr_bg = view.findViewById(R.id.fr_bg);
        LinearLayout ll_nodata = view.findViewById(R.id.ll_nodata);
        TextView tv_boxgift = view.findViewById(R.id.tv_boxgift);
        ImageView iv_boxgift = view.findViewById(R.id.iv_boxgift);
        View line_box = view.findViewById(R.id.line_box);
        TextView tv_sendgift_gold = (TextView) view.findViewById(R.id.tv_sendgift_gold);
        TextView tv_sendgift_recharge = (TextView) view.findViewById(R.id.tv_sendgift_recharge);
        TextView tv_sendgift_look = (TextView) view.findViewById(R.id.tv_sendgift_look);
        ProgressBar progress_privilege_level = (ProgressBar) view.findViewById(R.id.progress_privilege_level);
        PageGridView vp_grid_view = (PageGridView) view.findViewById(R.id.vp_grid_view);
        PageBoxGridView vp_box_grid_view = (PageBoxGridView) view.findViewById(R.id.vp_box_grid_view);
        // The box entry opens the box popup, and the rules entry opens the agreement page with the
        // "Blindbox.html" key.
        rlMh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBoxPopwindow();

            }
        });
        rl_rulers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewUserAgreementActivity.class);
                intent.putExtra("user_url_key", "Blindbox.html");
                startActivity(intent);
            }
        });
        // The shop tab shows its grid and underline, hides the backpack grid, its cover and the
        // empty view, then loads or reuses the shop list.
        rlGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineGift.setVisibility(View.VISIBLE);
                vp_grid_view.setVisibility(View.VISIBLE);
                line_box.setVisibility(View.INVISIBLE);
                vp_box_grid_view.setVisibility(View.GONE);
                fr_bg.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.GONE);
                getVirtualGoods(vp_grid_view, tv_sendgift_gold, tv_listtv, progress_privilege_level);
            }
        });
        // The backpack tab clears the grouped list and refetches the backpack into the box grid.
        rlBoxGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineGift.setVisibility(View.INVISIBLE);
                vp_grid_view.setVisibility(View.GONE);
                line_box.setVisibility(View.VISIBLE);
                vp_box_grid_view.setVisibility(View.VISIBLE);
                fr_bg.setVisibility(View.GONE);
                mBoxMapGiftsList.clear();
                getBoxGoods(vp_box_grid_view, tv_sendgift_gold, tv_listtv, progress_privilege_level, ll_nodata);
            }
        });
        // performClick opens the sheet on the shop tab and loads or reuses its list.
        rlGift.performClick();//默认走礼物
        vp_grid_view.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Example: tapping cell 3 selects it, and tapping cell 3 again sends it. Tapping
                // cell 5 instead moves the selection without sending.
                if (giftClickIndex == position) {
                    if (giftClickIndex < 0) {
                        ToastUtil.toastShort("请先选择礼物");
                        return;
                    }
                    sendGifts(tv_sendgift_gold, tv_listtv, progress_privilege_level, tv_boxgift, iv_boxgift, rl_boxshow);
                } else {
                    giftClickIndex = position;
                }

            }
        });
        vp_box_grid_view.setOnItemClickListener(new PageBoxGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (boxClickIndex == position) {
                    if (boxClickIndex < 0) {
                        ToastUtil.toastShort("请先选择礼物");
                        return;
                    }
                    // The cover fr_bg is shown while a backpack gift is sent; every outcome in
                    // sendBoxGifts hides it.
                    fr_bg.setVisibility(View.VISIBLE);
                    sendBoxGifts(boxClickIndex, tv_listtv, progress_privilege_level, vp_box_grid_view,fr_bg,ll_nodata);
                } else {
                    boxClickIndex = position;
                }

            }
        });

        // Background by numeric level: below 20 uses level1, below 30 level2, below 40 level3,
        // otherwise level4. For example, "25" gets level2.
        if (Integer.parseInt(mylevel) < 20) {
            ll_level.setBackgroundResource(R.drawable.message_background_block_level1);
        } else if (Integer.parseInt(mylevel) < 30) {
            ll_level.setBackgroundResource(R.drawable.message_background_block_level2);
        } else if (Integer.parseInt(mylevel) < 40) {
            ll_level.setBackgroundResource(R.drawable.message_background_block_level3);
        } else {
            ll_level.setBackgroundResource(R.drawable.message_background_block_level4);
        }
        tv_listtv.setText("lv." + mylevel);
        progress_privilege_level.setMax(100);
        progress_privilege_level.setProgress(mylevelExp);
        // An open gift sheet is dismissed before the new one replaces it in mGiftsListPopwindow.
        if (mGiftsListPopwindow != null && mGiftsListPopwindow.isShowing()) {
            mGiftsListPopwindow.dismiss();
        }
        mGiftsListPopwindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        // On close, both selections reset, and mGiftsList is sorted by GiftsListBean's natural
        // order and stored; getVirtualGoods reuses that stored order when the sizes match.
        mGiftsListPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                giftClickIndex = -1;
                boxClickIndex = -1;
                Collections.sort(mGiftsList);
                PreferencesUtil.saveListObject(mGiftsList);
            }
        });
        // The balance comes from the "my_gold" preference, which updateBuyGoodsDate lowers after
        // each shop gift.
        tv_sendgift_gold.setText(PreferencesUtil.getIntPreference("my_gold") + "");
        tv_sendgift_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TCAudienceActivity.this, MyWalletActivity.class));
                mGiftsListPopwindow.dismiss();
            }
        });
        tv_sendgift_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TCAudienceActivity.this, PrivilegeActivity.class);
                intent.putExtra("nickName", mUserInfo.getNickName());
                intent.putExtra("headUrl", mUserInfo.getHeadPicture());
                intent.putExtra("myLevel", mylevel);
                intent.putExtra("myLevelExp", mylevelExp);
                startActivity(intent);
            }
        });
        tv_close_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGiftsListPopwindow.dismiss();
            }
        });
        mGiftsListPopwindow.setAnimationStyle(R.style.popwin_anim_style);
        mGiftsListPopwindow.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, BottomBarUtil.getBottomHeight(TCAudienceActivity.this, relativeLayout));
    }

    private void showBoxPopwindow() {
        // Builds the box popup with a marquee, a banner and three count buttons whose highlight is
        // set by updateClickBg.
        View view = LayoutInflater.from(this).inflate(R.layout.box_gifts_pop, null);
        marqueeView = view.findViewById(R.id.marqueeView);
        Banner banner = view.findViewById(R.id.banner);
        FButton btn_one = (FButton) view.findViewById(R.id.btn_one);
        FButton btn_ten = (FButton) view.findViewById(R.id.btn_ten);
        FButton btn_hundred = (FButton) view.findViewById(R.id.btn_hundred);
        btn_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateClickBg(0, btn_one, btn_ten, btn_hundred);
            }
        });
        btn_ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateClickBg(1, btn_one, btn_ten, btn_hundred);
            }
        });
        btn_hundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateClickBg(2, btn_one, btn_ten, btn_hundred);
            }
        });
        List<MarqueeEntity> entities = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            MarqueeEntity marqueeEntity = new MarqueeEntity();
            marqueeEntity.setGoodsName("AAA" + i);
            entities.add(marqueeEntity);
        }
        marqueeView.startWithList(entities);

        List<String> list = new ArrayList<>();
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic.90sjimg.com%2Fdesign%2F00%2F07%2F85%2F23%2F5a351878f23fa.png&refer=http%3A%2F%2Fpic.90sjimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1612427800&t=0c675140c363d8777398812b92524df2");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fbpic.588ku.com%2Felement_origin_min_pic%2F17%2F01%2F15%2F18f33516bb7160d2e2fb3e8fb93a1cb5.jpg%21%2Ffwfh%2F804x657%2Fquality%2F90%2Funsharp%2Ftrue%2Fcompress%2Ftrue&refer=http%3A%2F%2Fbpic.588ku.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1612427800&t=0c09abfba8261bf46dce4c3a5fadd17a");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fku.90sjimg.com%2Felement_origin_min_pic%2F17%2F10%2F17%2F82240a05337648652c032b3393face61.jpg%21%2Ffwfh%2F804x861%2Fquality%2F90%2Funsharp%2Ftrue%2Fcompress%2Ftrue&refer=http%3A%2F%2Fku.90sjimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1612427800&t=4f6a4c6c50c5a1caf94521e19e846e02");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwww.juimg.com%2Ftuku%2Fyulantu%2F131204%2F328538-131204103a013.jpg&refer=http%3A%2F%2Fwww.juimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1612427800&t=76e39f0c29f5bbff267fa200efdab77c");
        // The banner does not scroll by itself, and each page change shows the page index in a
        // toast.
        banner.setAutoPlay(false)
                .setPages(list, new CustomViewHolder())
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                ToastUtil.toastShort(i + "");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // An open box popup is dismissed before the new one replaces it in mBoxGiftPopwindow.
        if (mBoxGiftPopwindow != null && mBoxGiftPopwindow.isShowing()) {
            mBoxGiftPopwindow.dismiss();
        }
        mBoxGiftPopwindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        mBoxGiftPopwindow.setAnimationStyle(R.style.popwin_anim_style);
        mBoxGiftPopwindow.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, BottomBarUtil.getBottomHeight(TCAudienceActivity.this, relativeLayout));
    }

    private void updateClickBg(int position, FButton btn_one, FButton btn_ten, FButton btn_hundred) {
        // The chosen button (0, 1 or 2) gets text_notify and the other two get page_button_color.
        // Any other position changes nothing.
        if (position == 0) {
            btn_one.setButtonColor(getResources().getColor(R.color.text_notify));
            btn_ten.setButtonColor(getResources().getColor(R.color.page_button_color));
            btn_hundred.setButtonColor(getResources().getColor(R.color.page_button_color));
        } else if (position == 1) {
            btn_ten.setButtonColor(getResources().getColor(R.color.text_notify));
            btn_one.setButtonColor(getResources().getColor(R.color.page_button_color));
            btn_hundred.setButtonColor(getResources().getColor(R.color.page_button_color));
        } else if (position == 2) {
            btn_hundred.setButtonColor(getResources().getColor(R.color.text_notify));
            btn_one.setButtonColor(getResources().getColor(R.color.page_button_color));
            btn_ten.setButtonColor(getResources().getColor(R.color.page_button_color));
        }
    }

    private void getBoxGoods(PageBoxGridView<GiftsListBean> vp_box_grid_view, TextView tv_sendgift_gold, TextView tv_listtv, ProgressBar progress_privilege_level, LinearLayout ll_nodata) {
        // Clears the backpack selection, fetches the backpack, converts each item to a
        // GiftsListBean with its box id and animation flag, and groups the items by gift id. An
        // empty result or a failure shows the empty view.
        boxClickIndex = -1;
        MineSubscribe.GetMyBackPack(new EncodeJsonBean<Integer>(mUserInfo.getSysNo()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                if (TextUtils.isEmpty(result)) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    return;
                }
                List<VirtualGoodsResEntity> virtualGoodsResEntities = JSONUtils.fromJsonList(result, VirtualGoodsResEntity.class);
                ArrayList<GiftsListBean> list = new ArrayList<>();
                for (int i = 0; i < virtualGoodsResEntities.size(); i++) {
                    GiftsListBean bean = new GiftsListBean();
                    bean.setChecked(false);
                    bean.setGiftId(virtualGoodsResEntities.get(i).getSysNo());
                    bean.setNeedGold(virtualGoodsResEntities.get(i).getGoldPrice() + "");
                    bean.setGiftUrl(virtualGoodsResEntities.get(i).getGoodsPicture());
                    bean.setGiftName(virtualGoodsResEntities.get(i).getVirtualGoodName());
                    bean.setBoxId(virtualGoodsResEntities.get(i).getBoxNo());
                    if (virtualGoodsResEntities.get(i).getFuncType() == 7) {//是否有动画
                        bean.setHaveAnimation(true);
                    } else {
                        bean.setHaveAnimation(false);
                    }
                    list.add(bean);
                }
                // Items with the same gift id merge into the first bean seen, which collects every
                // box id. Example: gift 7 with box 11, gift 7 with box 12 and gift 9 with box 13
                // give {7: [11, 12], 9: [13]}.
                HashMap<Integer, GiftsListBean> boxMap = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    GiftsListBean bean1 = list.get(i);
                    if (boxMap.containsKey(bean1.getGiftId())) {//存在
                        GiftsListBean bean2 = boxMap.get(bean1.getGiftId());
                        ArrayList<Integer> integers = bean2.getBoxIds();
                        if (integers == null) {
                            integers = new ArrayList<>();
                        }
                        integers.add(bean1.getBoxId());
                        bean2.setBoxIds(integers);
                        boxMap.put(bean1.getGiftId(), bean2);
                    } else {
                        ArrayList<Integer> integers = new ArrayList<>();
                        integers.add(bean1.getBoxId());
                        bean1.setBoxIds(integers);
                        boxMap.put(bean1.getGiftId(), bean1);
                    }
                }
                updateBoxListData(boxMap);
                vp_box_grid_view.setData(mBoxMapGiftsList);
                if (list.size() > 0) {
                    ll_nodata.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.toastShort(errorMsg);
                vp_box_grid_view.setData(mBoxMapGiftsList);
                ll_nodata.setVisibility(View.VISIBLE);
            }
        }));
    }

    private void updateBoxListData(HashMap<Integer, GiftsListBean> boxMap) {
        // Rebuilds the grouped list from the map, and each entry's count becomes its number of box
        // ids. Entries follow HashMap iteration order, so their order is not fixed.
        mBoxMapGiftsList = new ArrayList<>();
        Set<Map.Entry<Integer, GiftsListBean>> entries = boxMap.entrySet();
        for (Map.Entry<Integer, GiftsListBean> entry : entries) {
            GiftsListBean value = entry.getValue();
            value.setBoxGiftNum(value.getBoxIds().size());
            value.setChecked(false);
            mBoxMapGiftsList.add(value);
        }
    }

    private void sendBoxGifts(int position, TextView tv_listtv, ProgressBar progress_privilege_level, PageBoxGridView<GiftsListBean> vp_box_grid_view,FrameLayout fr_bg, LinearLayout ll_nodata) {
        // Sends one backpack item by using the first box id of the chosen entry; an entry with no
        // ids is reported as missing. On success the gift is broadcast, that id is removed, and an
        // entry with no ids left leaves the grid and clears the selection.
        GiftsListBean giftsListBean = mBoxMapGiftsList.get(position);
        SendBoxGiftBean bean = new SendBoxGiftBean();
        if (giftsListBean.getBoxIds() == null || giftsListBean.getBoxIds().size() == 0) {
            fr_bg.setVisibility(View.GONE);
            Toast.makeText(mContext, "该礼物不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        bean.setBoxId(giftsListBean.getBoxIds().get(0));
        bean.setHostId(mHostId);
        bean.setOpenId(mOpenId);
        bean.setUserNo(mUserInfo.getSysNo());
        MineSubscribe.ExpenseBox(new EncodeJsonBean<SendBoxGiftBean>(bean), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // The broadcast and level update read the entry before its first box id is removed
                // below.
                updateBuyGoodsDate(1, position, null, tv_listtv, progress_privilege_level);
                ArrayList<Integer> boxIds = mBoxMapGiftsList.get(position).getBoxIds();
                boxIds.remove(0);
                if (boxIds.size() == 0) {
                    mBoxMapGiftsList.remove(position);
                    boxClickIndex = -1;
                } else {
                    mBoxMapGiftsList.get(position).setBoxIds(boxIds);
                }
                vp_box_grid_view.setData(mBoxMapGiftsList);
                if (mBoxMapGiftsList.size() > 0) {
                    ll_nodata.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                }
                fr_bg.setVisibility(View.GONE);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                fr_bg.setVisibility(View.GONE);
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    private void sendGifts(TextView tv_sendgift_gold, TextView tv_listtv, ProgressBar progress_privilege_level, TextView tv_boxgift, ImageView iv_boxgift, RelativeLayout rl_boxshow) {
        // Builds a purchase of one unit of the selected shop gift, with the room ids as JSON in
        // bData. Blind boxes go to buyBoxGoods; other gifts go to buyNormalGoods.
        VirtualGoodsReqEntity goodsReqEntity = new VirtualGoodsReqEntity();
        goodsReqEntity.setGoodsId(mGiftsList.get(giftClickIndex).getGiftId());
        goodsReqEntity.setGoldPrice(mGiftsList.get(giftClickIndex).getNeedGold());
        goodsReqEntity.setCount(1);
        BuyGiftBean bean = new BuyGiftBean();
        bean.setHostId(mHostId);
        bean.setOpenId(mOpenId);
        goodsReqEntity.setbData(JSONUtils.toJson(bean));
        EncodeJsonBean encodeJsonBean = new EncodeJsonBean(goodsReqEntity);
        if (mGiftsList.get(giftClickIndex).isBlindBox()) {//是盲盒
            buyBoxGoods(giftClickIndex, encodeJsonBean, tv_sendgift_gold, tv_listtv, progress_privilege_level, tv_boxgift, iv_boxgift, rl_boxshow);
        } else {
            buyNormalGoods(giftClickIndex, encodeJsonBean, tv_sendgift_gold, tv_listtv, progress_privilege_level);
        }
    }

    private void buyBoxGoods(int position, EncodeJsonBean encodeJsonBean, TextView tv_sendgift_gold, TextView tv_listtv, ProgressBar progress_privilege_level, TextView tv_boxgift, ImageView iv_boxgift, RelativeLayout rl_boxshow) {
        // An empty result is ignored. Otherwise the purchased box gift is broadcast and charged
        // like a normal gift, and the item it opened is shown by name and picture.
        MineSubscribe.BuyBox(encodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                if (TextUtils.isEmpty(result)) return;
                updateBuyGoodsDate(0, position, tv_sendgift_gold, tv_listtv, progress_privilege_level);
                BoxBean boxBean = JSONUtils.fromJson(result, BoxBean.class);
                String virtualGoodName = boxBean.getVirtualGoodName();
                rl_boxshow.setVisibility(View.VISIBLE);
                tv_boxgift.setText("恭喜您开出 " + virtualGoodName);
                String goodsPicture = boxBean.getGoodsPicture();
                String url = URLConstant.QINIU_PUBLIC_URL + goodsPicture;
                Glide.with(mContext).load(url).into(iv_boxgift);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void buyNormalGoods(int position, EncodeJsonBean encodeJsonBean, TextView tv_sendgift_gold, TextView tv_listtv, ProgressBar progress_privilege_level) {
        // The server reports success as the string "true"; any other result shows the message with
        // a failure prefix.
        MineSubscribe.BuyGoods(encodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                if (result.equals("true")) {
                    updateBuyGoodsDate(0, position, tv_sendgift_gold, tv_listtv, progress_privilege_level);
                } else {
                    Toast.makeText(mContext, "送礼物失败：" + msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    private void updateBuyGoodsDate(int type, int position, TextView tv_sendgift_gold, TextView tv_listtv, ProgressBar progress_privilege_level) {
        // Type 0 is a shop gift from mGiftsList, which also gets its buy count raised; type 1 is a
        // backpack entry. The gift is stamped with this user's account, broadcast as cmd 6, added
        // to the spending total, reflected in the level display and this user's own banner, and
        // queued for animation when flagged.
        GiftsListBean gift;
        if (type == 0) {
            mGiftsList.get(position).setBuyCount(mGiftsList.get(position).getBuyCount() + 1);
            gift = mGiftsList.get(position);
        } else {
            gift = mBoxMapGiftsList.get(position);
        }
        gift.setUserId(mUserInfo.getUserAccount());
        String json = JSONUtils.toJson(gift);
        mLiveRoom.sendRoomCustomMsg(String.valueOf(6), json, null);
        mLiveTotalGold = mLiveTotalGold + Integer.parseInt(gift.getNeedGold());
        updateMyLevel();
        tv_listtv.setText("lv." + mylevel);
        progress_privilege_level.setMax(100);
        progress_privilege_level.setProgress(mylevelExp);
        showGiftAnimation("我", mAvatar, gift);
        if (type == 0) {
            // Only shop gifts take bricks from the stored balance, clamped at 0: a balance of 500
            // and a price of 520 give 0. Type 1 callers pass a null gold label, which is used only
            // here.
            int myGold = PreferencesUtil.getIntPreference("my_gold") - Integer.parseInt(gift.getNeedGold());
            if (myGold < 0) myGold = 0;
            mUserInfo.getUserProperty().setGold(myGold);
            tv_sendgift_gold.setText("" + myGold);
            PreferencesUtil.saveIntPreference("my_gold", myGold);
        }
        if (gift.isHaveAnimation()) {
            addGiftAnimationQueue(gift.getGiftUrl());
        }
    }

    private void getVirtualGoods(PageGridView<GiftsListBean> vp_grid_view, TextView tv_sendgift_gold, TextView tv_listtv, ProgressBar progress_privilege_level) {
        // Clears the selection. A loaded list is reused with every check mark cleared; otherwise
        // the shop is fetched and filtered to type 5 items. Function type 7 marks an animation and
        // 8 marks a blind box.
        giftClickIndex = -1;
        if (mGiftsList.size() > 0) {
            for (int i = 0; i < mGiftsList.size(); i++) {
                mGiftsList.get(i).setChecked(false);
            }
            vp_grid_view.setData(mGiftsList);
        } else {
            MineSubscribe.GetVirtualGoods(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result, String msg) {
                    mGiftsList = new ArrayList<>();
                    List<VirtualGoodsResEntity> virtualGoodsResEntities = JSONUtils.fromJsonList(result, VirtualGoodsResEntity.class);
                    for (int i = 0; i < virtualGoodsResEntities.size(); i++) {
                        if (virtualGoodsResEntities.get(i).getVirtualGoodType() == 5) {//直播间礼物
                            GiftsListBean bean = new GiftsListBean();
                            bean.setChecked(false);
                            bean.setGiftId(virtualGoodsResEntities.get(i).getSysNo());
                            bean.setNeedGold(virtualGoodsResEntities.get(i).getGoldPrice() + "");
                            bean.setGiftUrl(virtualGoodsResEntities.get(i).getGoodsPicture());
                            bean.setGiftName(virtualGoodsResEntities.get(i).getVirtualGoodName());
                            if (virtualGoodsResEntities.get(i).getFuncType() == 7) {//是否有动画
                                bean.setHaveAnimation(true);
                            } else {
                                bean.setHaveAnimation(false);
                            }
                            if (virtualGoodsResEntities.get(i).getFuncType() == 8) {//是否是盲盒
                                bean.setBlindBox(true);
                            } else {
                                bean.setBlindBox(false);
                            }
                            mGiftsList.add(bean);
                        }
                    }
                    // A stored order of the same size replaces the fresh list. Otherwise the fresh
                    // list is shuffled and stored, so later openings keep that order.
                    ArrayList<GiftsListBean> sort = PreferencesUtil.getListObject(GiftsListBean.class);
                    if (sort != null && sort.size() == mGiftsList.size()) {
                        mGiftsList = sort;
                    } else {
                        Collections.shuffle(mGiftsList);
                        PreferencesUtil.saveListObject(mGiftsList);
                    }
                    for (int i = 0; i < mGiftsList.size(); i++) {
                        mGiftsList.get(i).setChecked(false);
                    }
                    vp_grid_view.setData(mGiftsList);
                    Log.e("", "" + mGiftsList.size());
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {
                    ToastUtil.toastShort(errorMsg);
                }
            }));
        }

    }

    private void initAnchorHeadDialog(int type, String userAccount, String nickName, int sex, String url) {
        // Shows a centred profile popup. Type 0 is the anchor and type 1 is another user; the type
        // changes only where the main-page button leads. The send-message button opens a
        // one-to-one chat, and @TA inserts a mention.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_anchorhead, null);
        TextView tv_anchorhead_report = (TextView) view.findViewById(R.id.tv_anchorhead_report);
        ImageView iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
        TextView tv_anchorhead_devote = (TextView) view.findViewById(R.id.tv_anchorhead_devote);
        TextView tv_anchorhead_fans = (TextView) view.findViewById(R.id.tv_anchorhead_fans);
        TextView tv_anchorhead_address = (TextView) view.findViewById(R.id.tv_anchorhead_address);
        TextView tv_anchorhead_roomnumber = (TextView) view.findViewById(R.id.tv_anchorhead_roomnumber);
        TextView tv_anchorhead_nickname = (TextView) view.findViewById(R.id.tv_anchorhead_nickname);
        ImageView tv_anchorhead_sex = (ImageView) view.findViewById(R.id.tv_anchorhead_sex);
        TextView tv_anchorhead_likeit = (TextView) view.findViewById(R.id.tv_anchorhead_likeit);
        TextView tv_anchorhead_sendmsg = (TextView) view.findViewById(R.id.tv_anchorhead_sendmsg);
        TextView tv_anchorhead_atit = (TextView) view.findViewById(R.id.tv_anchorhead_atit);
        TextView tv_anchorhead_main = (TextView) view.findViewById(R.id.tv_anchorhead_main);
        final PopupWindow mPopWindow = new PopupWindow(view, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);

        tv_anchorhead_atit.setText("@TA");
        tv_anchorhead_nickname.setText(nickName);
        tv_anchorhead_fans.setText("5893个粉丝");
        tv_anchorhead_roomnumber.setText("账号：" + userAccount);
        tv_anchorhead_address.setText("四川 成都");
        Glide.with(this).load(url).into(iv_bg);

        tv_anchorhead_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.toastLong("举报");
            }
        });

        tv_anchorhead_devote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.toastLong("贡献榜");
            }
        });

        tv_anchorhead_likeit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.toastLong("关注");
            }
        });

        tv_anchorhead_sendmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                startConversation(userAccount, nickName);
            }
        });

        // The audience popup is closed too, so the input dialog is not hidden behind it.
        tv_anchorhead_atit.setOnClickListener((View v) -> {
            if (mLiveListPopWindow != null && mLiveListPopWindow.isShowing()) {
                mLiveListPopWindow.dismiss();
            }
            mPopWindow.dismiss();
            showSoftInput(nickName);
        });

        // Type 0 opens the anchor's circle page with the host and user ids; type 1 opens the
        // friend profile through the application context.
        tv_anchorhead_main.setOnClickListener((View v) -> {
            mPopWindow.dismiss();
            if (type == 0) {//主播
                Intent intent = new Intent(this, LiveUserMainCicleActivity.class);
                intent.putExtra("host_id", mHostId);
                intent.putExtra("user_id", mPusherId);
                startActivity(intent);
            } else if (type == 1) {//点击用户名主页
                ChatInfo info = new ChatInfo();
                info.setId(userAccount);
                Intent intent = new Intent(LuShangApplication.getContext(), FriendProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", info);
                intent.putExtra("im_click_type", 3);
                LuShangApplication.getContext().startActivity(intent);
            }
        });

        mPopWindow.setBackgroundDrawable(DialogUtils.getTransparentDrawable(mContext));
        mPopWindow.setAnimationStyle(R.style.popwin_anim_style);
        mPopWindow.showAtLocation(relativeLayout, Gravity.CENTER, 0, 0);

    }

    private void showSoftInput(String userName) {
        // Appends "@name " to the current input and highlights that part, then opens the dialog
        // with the cursor at the end. Example: the text "hi" with the name "Bob" gives "hi@Bob "
        // plus two spaces, highlighted from 2 to 7. Any exception is only logged.
        try {
            EditText et_input = mInputTextMsgDialog.getTextView();
            String str = et_input.getText().toString();
            String msg = str + "@" + userName + " ";
            SpannableString spannableString = new SpannableString(msg + "  ");
            BackgroundColorSpan colorSpan = new BackgroundColorSpan(getResources().getColor(R.color.page_button_color));//设置背景色
            spannableString.setSpan(colorSpan, str.length(), msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置样式
            et_input.setText(spannableString);
            et_input.setSelection(et_input.getText().length());
            showInputMsgDialog();
        } catch (Exception e) {
            Log.e(TAG, "@人弹起键盘报错showSoftInput: " + e.getMessage());
        }

    }

    private void startConversation(String id, String chatName) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1); // 单聊
        chatInfo.setId(id);
        chatInfo.setChatName(chatName);

        // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK, which
        // is added below.
        Intent intent = new Intent(LuShangApplication.getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LuShangApplication.getContext().startActivity(intent);
    }

    private void showLiveList() {
        // Shows the audience sheet with this user's own row and a ranked list. The list and the
        // gold label are filled by getLiveRoomMenberList with isFirstIn false, so no join is
        // broadcast and the badges stay as they are.
        View view = LayoutInflater.from(this).inflate(R.layout.live_num_list, null);
        RelativeLayout iv_close_livenumlist = (RelativeLayout) view.findViewById(R.id.iv_close_livenumlist);
        RecyclerView rcLivenum = (RecyclerView) view.findViewById(R.id.rc_livenumlist);
        ImageView iv_mine_head = (ImageView) view.findViewById(R.id.iv_mine_head);
        TextView tv_mine_name = (TextView) view.findViewById(R.id.tv_mine_name);
        TextView tv_mine_gold = (TextView) view.findViewById(R.id.tv_mine_gold);
        TextView tv_mine_sendgift = (TextView) view.findViewById(R.id.tv_mine_sendgift);
        if (mLiveListPopWindow != null && mLiveListPopWindow.isShowing()) {
            mLiveListPopWindow.dismiss();
        }
        mLiveListPopWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);

        LinearLayoutManager lm = new LinearLayoutManager(TCAudienceActivity.this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rcLivenum.setLayoutManager(lm);
        // A placeholder of 0 shows until getLiveRoomGiftsRecord writes this user's own spending.
        tv_mine_gold.setText("已送出 0砖头");
        getLiveRoomMenberList(false, rcLivenum, tv_mine_gold);
        String userPic = URLConstant.QINIU_PUBLIC_URL + mUserInfo.getHeadPicture();
        Glide.with(TCAudienceActivity.this).load(userPic).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_mine_head);
        tv_mine_name.setText(mUserInfo.getNickName());
        tv_mine_sendgift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftsList();
                mLiveListPopWindow.dismiss();
            }
        });
        iv_close_livenumlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLiveListPopWindow.dismiss();
            }
        });
        mLiveListPopWindow.setAnimationStyle(R.style.popwin_anim_style);
        mLiveListPopWindow.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, BottomBarUtil.getBottomHeight(TCAudienceActivity.this, relativeLayout));
    }

    private void showLog() {
        // Toggles the debug overlay on the main video view and on every managed view, and swaps
        // the button icon to match.
        mShowLog = !mShowLog;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.showLog(mShowLog);
        }
        ImageView btnLog = (ImageView) findViewById(R.id.btn_log);
        if (mShowLog) {
            if (btnLog != null) {
                btnLog.setBackgroundResource(R.drawable.icon_log_on);
            }
        } else {
            if (btnLog != null) {
                btnLog.setBackgroundResource(R.drawable.icon_log_off);
            }
        }
        mVideoViewMgr.showLog(mShowLog);
    }

    //////////////////////////////////////////////////////////////////////
    ///
    /// SECTION:弹幕相关逻辑
    ///
    //////////////////////////////////////////////////////////////////////
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private int mSoftInputHeight = 0;

    private void showInputMsgDialog() {
        // Sets the input dialog to the full screen width and asks for the soft keyboard to show as
        // it opens.
        Display display = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高

        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow()
                .getAttributes(); //获取对话框当前的参值

        lp.width = display.getWidth(); //宽度为屏幕全宽

        mInputTextMsgDialog.getWindow().setAttributes(lp);

        mInputTextMsgDialog.setCancelable(true);

        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    @Override
    public void onTextSend(final String msg, boolean isDanmu) {
        // Empty text is ignored. Text over 160 UTF-8 bytes is refused with a toast, for example 60
        // Chinese characters at 3 bytes each, which is 180 bytes. Accepted text is echoed locally
        // as a type 0 line with this user's level and rank.
        if (msg.length() == 0) return;
        byte[] utf8;
        try {
            utf8 = msg.getBytes("utf8");
            if (utf8.length > 160) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我");
        entity.setContent(msg);
        entity.setType(0);
        entity.setUserLevel(mylevel);
        entity.setUserRank(myRank);
        notifyMsg(entity);
        // A bullet comment is shown locally and sent as raw text under cmd 5. Plain chat is sent
        // as room text wrapped in JoinRoomInfoBean JSON, which handleTextMsg on receivers expects.
        if (isDanmu) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(mAvatar, mNickname, msg);
            }
            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.w(TAG, "sendRoomDanmuMsg error: " + errInfo);
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomDanmuMsg success");
                }
            });
        } else {
            JoinRoomInfoBean bean = new JoinRoomInfoBean(mylevel, myRank, msg);
            String json = JSONUtils.toJson(bean);
            mLiveRoom.sendRoomTextMsg(json, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.d(TAG, "sendRoomTextMsg error:");
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomTextMsg success:");
                }
            });
        }
    }


    //////////////////////////////////////////////////////////////////////
    ///
    /// SECTION:底部动画区域
    ///
    //////////////////////////////////////////////////////////////////////
    private void addGiftAnimationQueue(String url) {
        // Adds the URL to the queue and posts message 1; the handler starts it only when nothing
        // else is playing.
        if (mAnimationQueue != null) {
            mAnimationQueue.add(url);
        }
        Message msg = new Message();
        msg.what = 1;
        mGiftAniHandler.sendMessage(msg);
    }

    private void playGiftAnimation(String url) {
        // The SVGA file name is the URL text before the first dot plus ".svga", so "gift/rose.png"
        // becomes "gift/rose.svga". An empty URL parses an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(url)) {
            String[] split = url.split("\\.");
            if (split.length > 0) {
                stringBuilder.append(split[0]).append(".svga");
            }
        }
        mSVGAParse.parse(stringBuilder.toString(), parseCompletion);
    }

    //////////////////////////////////////////////////////////////////////
    ///
    /// SECTION:连麦提示
    ///
    //////////////////////////////////////////////////////////////////////

    // 循环展示连麦提示toast
    private void showNoticeToast(String message) {
        // One toast and one Timer are shared. Each call updates the text and schedules another
        // repeating task that shows the toast every LINK_MIC_INTERVAL, starting at once.
        if (mNoticeToast == null) {
            mNoticeToast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        }
        if (mNoticeTimer == null) {
            mNoticeTimer = new Timer();
        }
        mNoticeToast.setText(message);
        final Toast noticeToast = mNoticeToast;
        // The task captures the toast in a local variable, so a later hideNoticeToast that sets
        // the field to null does not affect a run already in progress.
        mNoticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                noticeToast.show();
            }
        }, 0, LINK_MIC_INTERVAL);
    }

    private void hideNoticeToast() {
        // Cancels the toast and every task on the timer, then clears both fields so the next
        // notice builds new ones.
        if (mNoticeToast != null) {
            mNoticeToast.cancel();
            mNoticeToast = null;
        }
        if (mNoticeTimer != null) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }


    private void report(int event) {
        // Maps player events to report codes: -2301 to -2306 become -1 to -6, and 2003 (playback
        // started) becomes 0. Other events are not reported.
        switch (event) {
            case -2301:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -1, "网络断连,且经多次重连抢救无效,可以放弃治疗,更多重试请自行重启播放", null);
                break;
            case -2302:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -2, "获取加速拉流地址失败", null);
                break;
            case -2303:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -3, "播放文件不存在", null);
                break;
            case -2304:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -4, "H265解码失败", null);
                break;
            case -2305:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -5, "HLS解码Key获取失败", null);
                break;
            case -2306:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -6, "获取点播文件信息失败", null);
                break;
            case 2003:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), 0, "视频播放成功", null);
                break;
        }
    }


    /**
     * 账号在其他设备登录或需要重新登录时的处理
     *
     * @param event 重新登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLogin(ExitAppAndReLoginEvent event) {
        // A login on another device shows a confirmation first; any other re-login event logs out
        // immediately.
        if (event.isSqueeze()) {
            initTipsDialog();
        } else {
            exitLogin();
        }
    }

    private void initTipsDialog() {
        // Returns while a prompt is showing, so repeated events give one dialog. The dialog is
        // single-button and not cancellable, and confirming logs out.
        if (mtipsDialog != null && mtipsDialog.isShowing()) return;
        mtipsDialog = new CommonDialog(this);
        mtipsDialog.setCancelable(false);
        mtipsDialog.setMessage("你的账号已在其他设备登录！")
                .setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定")
                .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                mtipsDialog.dismiss();
                exitLogin();
            }

            @Override
            public void onNegtiveClick() {
                mtipsDialog.dismiss();
            }
        }).show();
    }

    private void exitLogin() {
        ((LuShangApplication) getApplication()).finishAPP();
        startActivity(new Intent(this, LoginTypeActivity.class));
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee exists only after the box popup has been built; it flips only while shown,
        // and onStop stops it again.
        if (marqueeView != null && marqueeView.isShown()) {
            marqueeView.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (marqueeView != null && marqueeView.isShown()) {
            marqueeView.stopFlipping();
        }
    }

    public void sendGiftSucess(TCChatEntity entity) {
    }
}
