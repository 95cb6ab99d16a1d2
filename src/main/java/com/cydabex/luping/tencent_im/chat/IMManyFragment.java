/*
 * Shows a group chat inside a fragment, taking the group from the application object and, for
 * users with role number 1, a strip of job notices above the chat. Messages typed in the input bar
 * are posted on the event bus and sent by sendGroupmsgEventBus only after a mute check, which for
 * a timed ban first fetches server time. Job notices are kept in two lists: mNotifyList stores up
 * to eight, and mNotifyListCache is the subset the adapter shows, chosen by expandFlag. Leaving
 * the group, whether chosen in the confirm dialog or caused by a logout event, runs through
 * refreshUI. Setup in initPrepare reads every view from rootView, so it depends on onCreateView
 * having inflated it first.
 */
package com.cydabex.luping.tencent_im.chat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.adapter.ReportAdapter;
import com.cydabex.luping.mode1_home.entity.NewWorkEntity;
import com.cydabex.luping.mode1_home.entity.ReportReasonEntity;
import com.cydabex.luping.mode2_im_news.adapter.JobNotifyAdapter;
import com.cydabex.luping.mode3_find_work.FindWorkSubscribe.FindWorkSubscribe;
import com.cydabex.luping.mode3_find_work.entity.PageEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkEntity;
import com.cydabex.luping.mode5_my.event.ExitLoginEvent;
import com.cydabex.luping.mode_Splash.BaseLazyFragment;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.eventbus.IMChatGroupEvent;
import com.cydabex.luping.mode_common.eventbus.NewWorkEvent;
import com.cydabex.luping.mode_common.eventbus.SendGroupmsgEvent;
import com.cydabex.luping.mode_common.eventbus.ShockAndVoiceEvent;
import com.cydabex.luping.mode_common.holder.GetServerTimeHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.tencent_im.contact.FriendProfileActivity;
import com.cydabex.luping.tencent_im.helper.ChatLayoutHelper;
import com.tencent.app.AppUserinfoEntity;
import com.tencent.app.IMStringUtil;
import com.tencent.app.TuikitPreferenceUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazy-loading fragment whose setup is in initPrepare; initData and onInvisible are empty, so
 * later updates come from event-bus handlers and onHiddenChanged.
 */
public class IMManyFragment extends BaseLazyFragment {


    /**
     * Tag for the quit-group error log and the hideLoading failure log.
     */
    private static final String TAG = "IMActivity";
    /**
     * Inflated only while null, so a repeated onCreateView returns the same view tree and the
     * views found by findViewByIds stay valid.
     */
    private View rootView;
    private ChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;
    /**
     * Group now shown, read from the application object in initIMList; while it is null, refreshUI
     * skips quitting.
     */
    private ChatInfo mChatInfo;
    RelativeLayout rl_list,rl_more;
    LinearLayout ll_anotation,ll_parent;
    private UserInfoEntity mUserInfo;
    private UserInfoEntity.WorkerInfoBean mWorkerInfo;
    RecyclerView rc_jobnotify;
    TextView tv_jobnotify_more,tv_page_name,tv_exitroom;
    public TextView tv_jobnotify_close;
    LinearLayout ll_jobnotify_more;
    /**
     * As the code below uses it: 0 after closeRec hides the shown list, 1 shows at most the first
     * three notices, 2 shows all of mNotifyList.
     */
    private int expandFlag = 1;  //展开标志 0无新消息,1关闭状态,2展开状态
    /**
     * Stored notices, capped at eight: each add first drops the last entry once the size has
     * reached eight.
     */
    private List<NewWorkEntity> mNotifyList = new ArrayList<>();
    /**
     * The list the adapter was built with; after initAnotation it is only cleared and refilled,
     * never reassigned, so the adapter keeps seeing this same instance.
     */
    private List<NewWorkEntity> mNotifyListCache = new ArrayList<>();
    JobNotifyAdapter jobNotifyAdapter;
    ImageView img_jobnotify,iv_back;
    /**
     * Voice and vibration switches from preferences, reread in onCreateView and on each
     * ShockAndVoiceEvent, and passed to PhoneUtil when a new-work event arrives.
     */
    private Boolean voiceNotify;
    private Boolean shockNotify;
    public  View fake_status_bar;
    public RelativeLayout rl_title_bar;
    /**
     * Report dialog built and shown by initReportDialog.
     */
    private Dialog dialog;

    @Override
    protected void initPrepare() {

        // The role number of this stored user decides below whether the job-notice strip is set
        // up.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);

        // Views must be bound before initIMList and initAnotation use them.
        findViewByIds();
        initIMList();


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull turns a detached fragment into an immediate exception instead of
                // a later null dereference.
                Objects.requireNonNull(getActivity()).finish();
            }
        });

        // Role 1 gets the notice strip; initAnotation creates the adapter that initWorkData then
        // refreshes, so this order is needed. Other roles get the strip hidden.
        if(mUserInfo.getRoleNo()==1){
            initAnotation();
            initWorkData();
        }else{
            ll_anotation.setVisibility(View.GONE);
        }


        // Posted so it runs after layout, once rl_more has a measured height; read earlier it
        // would be zero. The chat layout is then given a top margin equal to that height so it
        // starts below the header.
        rl_more.post(new Runnable() {
            @Override
            public void run() {
                int titleHeight = rl_more.getHeight();//这就是要获取的标题栏高度
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, titleHeight, 0, 0);
                mChatLayout.setLayoutParams(params);
            }
        });


        tv_exitroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the group first asks for confirmation.
                initDialog();
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_imgroup, container, false);
        }
        // Notification switches are reread each time the view is created.
        getNotifyStatus();
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(IMChatGroupEvent messageEventBus){
        // Only type 3 reloads the chat from the group info held by the application object.
        if(messageEventBus.getType()==3){
            initIMList();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shockAnVoiceStatus(ShockAndVoiceEvent shockAndVoiceEvent){
        // Picks up changed voice and vibration settings for the next new-work alert.
        getNotifyStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendGroupmsgEventBus(SendGroupmsgEvent sendGroupmsgEvent){
        // Handles each SendGroupmsgEvent, including those posted by the input handler: banned type
        // 2 blocks the send, type 3 checks the ban end against server time, and any other type
        // sends at once.
        AppUserinfoEntity mAppUserinfoEntity = TuikitPreferenceUtil.getUserInfo();
        //判断是否禁言
        if(mAppUserinfoEntity.getBannedType()==2){
            ToastUtil.toastShort("您已经被永久禁言了");
            return;
        }else if(mAppUserinfoEntity.getBannedType()==3){  //判断临时是否禁言
            // The ban end is compared with time fetched from the server, not the device clock; the
            // message is sent later inside the callback, or dropped.
            GetServerTimeHolder getServerTimeHolder = new GetServerTimeHolder();
            getServerTimeHolder.setTimeListener(new GetServerTimeHolder.TimeListener() {
                @Override
                public void onGetTime(long time) {
                    // Strictly greater: with a ban end of 5000, server time 4999 blocks the
                    // message and 5000 lets it through.
                    if(mAppUserinfoEntity.getBannedDate()>time){
                        ToastUtil.toastShort("您还处在禁言期间");
                        return;
                    }else{
                        //不在禁言期，可以发言,发送其他IM群信息
                        mChatLayout.sendMessage(sendGroupmsgEvent.getMessageInfo(),false);
                    }
                }
            });
        }else{
            //发送其他IM群信息
            mChatLayout.sendMessage(sendGroupmsgEvent.getMessageInfo(),false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newWorkEventBus(NewWorkEvent newWorkEvent){
        // Hidden fragments ignore the event entirely, so the notice is not stored either;
        // onHiddenChanged reloads from the server when the fragment is shown again.
        if(isHidden()){
            return;
        }
        PhoneUtil.shockAndVoice(voiceNotify,shockNotify,getActivity());
        // The shown subset is rebuilt from scratch after the new notice is stored.
        mNotifyListCache.clear();
        //黄色消息
        NewWorkEntity newWorkEntity = new NewWorkEntity(newWorkEvent.getId(), newWorkEvent.getTitle());

        //List最大保存8条消息
        if(mNotifyList.size()>= 8){
            // With eight stored, the last (oldest) one is removed before the new one goes to the
            // front, so the size goes 8, 7, 8.
            mNotifyList.remove(mNotifyList.size()-1);
        }
        mNotifyList.add(0,newWorkEntity);
        // Expanded shows every notice, collapsed the first three, closed none; in the closed state
        // the notice is still kept in mNotifyList and appears after showHideRec.
        if(expandFlag == 2){
            mNotifyListCache.addAll(mNotifyList);
        }
        if(expandFlag == 1){
            for(int i=0;i<mNotifyList.size();i++){
                if(i<3){
                    mNotifyListCache.add(mNotifyList.get(i));
                }
            }
        }
        if(expandFlag == 0){
            //关闭状态下前端不显示
            mNotifyListCache.clear();
        }
        jobNotifyAdapter.notifyDataSetChanged();
    }

    private void getNotifyStatus(){
        // Boxed values as returned by PreferencesUtil for these keys.
        voiceNotify = PreferencesUtil.getBooleanPreference("notify_voice");
        shockNotify = PreferencesUtil.getBooleanPreference("notify_shock");
    }


    private void initIMList(){
        // Group info is shared through the application object; with none set, the chat layout is
        // left as it was.
        mChatInfo = LuShangApplication.getChatGroupInfo();
        if(mChatInfo == null){
            return;
        }

        tv_page_name.setText(mChatInfo.getChatName());

        mChatLayout.initDefault();
        // 群里发言先经禁言检查（sendGroupmsgEventBus）再发出
        mChatLayout.getInputLayout().setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                // Posting on the default bus reaches this fragment's own subscriber while it is
                // registered.
                EventBus.getDefault().post(new SendGroupmsgEvent(msg));
            }
        });
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Only one-to-one chats get a right-button listener opening the profile screen; group
        // chats get none here.
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LuShangApplication.getContext(), FriendProfileActivity.class);
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("content", mChatInfo);
                    LuShangApplication.getContext().startActivity(intent);
                }
            });
        }

        //设置各组件事件监听
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                //因为adapter中第一条为加载条目，位置需减1
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }

                // Senders whose id contains the admin id open no profile.
                if(messageInfo.getFromUser().contains(IMStringUtil.getIMAdminId())){
                    return;
                }

                // This local ChatInfo shadows the field, so opening a profile never changes the
                // group being shown.
                ChatInfo mChatInfo = new ChatInfo();
                mChatInfo.setId(messageInfo.getFromUser());
                Intent intent = new Intent(LuShangApplication.getContext(), FriendProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", mChatInfo);
                LuShangApplication.getContext().startActivity(intent);
            }

            @Override
            public void onUserIconLongClick(View view, int position, MessageInfo messageInfo) {
                //长按用户头像，@Ta
                if (messageInfo == null) {
                    return;
                }
                showSoftInput(messageInfo);
            }
        });

        new ChatLayoutHelper(getActivity()).customizeChatLayout(mChatLayout);
    }

    /**
     * Appends "@" plus the sender's nickname and a space to what is already typed, adds two more
     * spaces, moves the cursor to the end and opens the keyboard; for example "hi" and nickname
     * Bob give "hi@Bob" followed by three spaces. Any exception is logged instead of crashing the
     * screen.
     */
    private void showSoftInput(MessageInfo messageInfo) {
        try {
            EditText editText = mChatLayout.getInputLayout().getInputText();
            String faceKey = editText.getText().toString() + "@" + messageInfo.getTimMessage().getNickName() + " ";
            SpannableString spannableString = new SpannableString(faceKey + "  ");
            editText.setText(spannableString);
            editText.setSelection(editText.getText().length());
            mChatLayout.getInputLayout().showSoftInput();
        } catch (Exception ex) {
            Log.e("IMActivity", "@人弹起键盘报错showSoftInput: " + ex.getMessage());
        }
    }

    /**
     * Reloads job notices from the server: both lists are cleared and the adapter refreshed first,
     * then a request is built from the worker's area prefix, work-type group numbers and a fixed
     * page entity, and each returned job becomes one formatted notice.
     */
    private void initWorkData() {

        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        mWorkerInfo = mUserInfo.getWorkerInfo();
        mNotifyList.clear();
        mNotifyListCache.clear();
        jobNotifyAdapter.notifyDataSetChanged();
        Map<String, Object> requestBodyMap = new HashMap<>();
        String hopeAreaSortCode = mWorkerInfo.getHopeAreaSortCode();
        // Longer area codes are cut to their first four characters, e.g. "410105" becomes "4101";
        // null or shorter codes are sent unchanged.
        if (hopeAreaSortCode != null && hopeAreaSortCode.length() > 4){
            hopeAreaSortCode = hopeAreaSortCode.substring(0,4);
        }
        requestBodyMap.put("addressCode",hopeAreaSortCode);
        List<Integer> list = new ArrayList<>();
        // One group number per registered work type, in order; duplicates are kept.
        for (int i = 0; i < mWorkerInfo.getWorkerTypes().size(); i++) {
            list.add(mWorkerInfo.getWorkerTypes().get(i).getTypeWorkGroupNo());
        }


        requestBodyMap.put("typeWorkNos", list);


        PageEntity pageEntity = new PageEntity(1, 3, 0);
        requestBodyMap.put("pageInfo", pageEntity);
        FindWorkSubscribe.getMannyWorkTypeWork(new EncodeJsonBean<Map<String, Object>>(requestBodyMap),new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String resp_msg) {
                List<WorkEntity> workEntityList = JSONUtils.fromJsonList(result, WorkEntity.class);
                // A null or empty result leaves both lists empty and the close button as it was.
                if (workEntityList == null || workEntityList.size() == 0) {
                    return;
                }
                tv_jobnotify_close.setVisibility(View.VISIBLE);
                for (int i = 0; i < workEntityList.size(); i++) {
                    String notifyContent = "";
                    notifyContent = addContent(workEntityList.get(i));

                    NewWorkEntity newWorkEntity = new NewWorkEntity(workEntityList.get(i).getOfferSysNo(), notifyContent);
                    // Same eight-item cap as for events, but items are appended here, so the
                    // server's order is kept.
                    if(mNotifyList.size()>= 8){
                        mNotifyList.remove(mNotifyList.size()-1);
                    }
                    mNotifyList.add(newWorkEntity);
                }
                // Every loaded notice is shown, whatever expandFlag currently holds.
                mNotifyListCache.addAll(mNotifyList);
                jobNotifyAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFault(int code, String resp_msg) {
                // Failures are only logged; the cleared lists stay empty.
                Log.i("TAG", "招聘信息拉取失败");
            }
        }));

    }


    /**
     * Builds a line of area name, the hire word, work name and a comma, then either the negotiable
     * wording when price is 0 or price, "元/" and unit; e.g. price 300 with unit 天 ends in
     * "300元/天".
     */
    private String addContent(WorkEntity workEntity){

        StringBuilder builder = new StringBuilder();
        String areaSortName = "";
        String priceName = "";
        String workName = "";
        String addressCode = workEntity.getAreaSortCode();
        areaSortName = StringUtils.getCityAreaName(getActivity(), addressCode);
        int price = workEntity.getPrice();
        String priceUnit = workEntity.getPriceUnit();
        workName = workEntity.getTypeWorkName();

        builder.append(areaSortName);
        builder.append("招");
        builder.append(workName);
        builder.append(",");
        if (price == 0){
            builder.append("面议");
        }else{
            builder.append(price);
            builder.append("元/");
            builder.append(priceUnit);
        }
        return builder.toString();
    }


    /**
     * Creates fresh lists and binds the adapter to mNotifyListCache, which is why later code
     * mutates that list instead of assigning a new one.
     */
    private void initAnotation() {
        mNotifyList = new ArrayList<>();
        mNotifyListCache = new ArrayList<>();
        jobNotifyAdapter = new JobNotifyAdapter(getActivity(),mNotifyListCache);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_jobnotify.setLayoutManager(linearLayoutManager);
        rc_jobnotify.setAdapter(jobNotifyAdapter);

        tv_jobnotify_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the button and clears what is shown; stored notices remain for a
                // later expand.
                tv_jobnotify_close.setVisibility(View.GONE);
                closeRec();
            }
        });

        ll_jobnotify_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding or collapsing makes the close button visible again.
                tv_jobnotify_close.setVisibility(View.VISIBLE);
                showHideRec();
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, role-1 users get a fresh server load, which also
        // drops notices added by events.
        if(!hidden) {
            //刷新招工信息
            if (mUserInfo.getRoleNo() == 1) {
                initWorkData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }

    private void findViewByIds(){
        tv_page_name = rootView.findViewById(R.id.tv_page_name);
        iv_back = rootView.findViewById(R.id.iv_back);
        tv_exitroom = rootView.findViewById(R.id.tv_exitroom);
        ll_anotation = rootView.findViewById(R.id.ll_anotation);
        rc_jobnotify = rootView.findViewById(R.id.rc_jobnotify);
        img_jobnotify = rootView.findViewById(R.id.img_jobnotify);
        tv_jobnotify_more = rootView.findViewById(R.id.tv_jobnotify_more);
        tv_jobnotify_close = rootView.findViewById(R.id.tv_jobnotify_close);
        rl_title_bar = rootView.findViewById(R.id.rl_title_bar);
        ll_jobnotify_more = rootView.findViewById(R.id.ll_jobnotify_more);
        ll_parent = rootView.findViewById(R.id.ll_parent);
        rl_list = rootView.findViewById(R.id.rl_list);
        fake_status_bar = rootView.findViewById(R.id.fake_status_bar);
        rl_more = rootView.findViewById(R.id.rl_more);
        mChatLayout = rootView.findViewById(R.id.chat_layout);
    }

    /**
     * Kept so that a second tap while the confirm dialog is open does nothing.
     */
    private CommonDialog mDialog;
    private void initDialog() {
        if(mDialog!=null&&mDialog.isShowing()){
            return;
        }
        mDialog = new CommonDialog(getActivity());
        if (mDialog != null){
            mDialog.setMessage("将退出本群,是否退出？")
                    .setImageResId(-1)
                    .setTitle("提示")
                    .setPositive("确定")
                    .setNegtive("取消")
                    .setSingle(false)
                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // Confirming leaves the group through refreshUI.
                            mDialog.dismiss();
                            refreshUI();
                        }

                        @Override
                        public void onNegtiveClick() {
                            mDialog.dismiss();
                        }
                    }).show();
        }
    }



    /**
     * Resets the strip to state 1, clears role-1 notices and quits the current group through the
     * IM SDK; on success, or on error code 10007, the shared group info is set to null and an
     * IMChatGroupEvent is posted. Any other error is only logged.
     */
    private void refreshUI(){
        expandFlag = 1;

        //如果是灵工，全局变量赋空
        if(mUserInfo.getRoleNo() == 1){
            mNotifyList.clear();
            mNotifyListCache.clear();
            jobNotifyAdapter.notifyDataSetChanged();
        }
        //退出IM群
        if(mChatInfo != null){
            showLoading();
            V2TIMManager.getInstance().quitGroup(mChatInfo.getId(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    hideLoading();
                    //quit group failed, code: 10007|desc: Can not quit this group.
                    if (code == 10007) {
                        //不能退出本群，直接隐藏群组
                        LuShangApplication.setChatGroupInfo(null);
                        EventBus.getDefault().post(new IMChatGroupEvent(1,0));
                    }
                    TUIKitLog.e(TAG, "quitGroup failed, code: " + code + "|desc: " + desc);
                }

                @Override
                public void onSuccess() {
                    // A failure in hideLoading is logged so that clearing the group info below
                    // still runs.
                    try{
                        hideLoading();
                    }catch (Exception ex){
                        Log.e(TAG, "onSuccess: hideLoading报错");
                    }

                    LuShangApplication.setChatGroupInfo(null);
                    EventBus.getDefault().post(new IMChatGroupEvent(1,0));
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitLoginEventBus(ExitLoginEvent exitLoginEvent){
        // Logging out runs the same path as leaving the group.
        refreshUI();
    }


    /**
     * Cycles the strip: from state 1, fewer than four notices are all shown with a "no more" toast
     * and the state stays 1, otherwise all are shown and the state becomes 2; from 2, the first
     * three are shown and the state returns to 1; from 0, an empty list only gives a toast,
     * otherwise at most three are shown and the state becomes 1. E.g. five notices go 3, 5, 3.
     */
    private void showHideRec() {
        mNotifyListCache.clear();
        if(expandFlag == 1){
            if(mNotifyList.size()<4){
                //展开后总条数为3条，只展开list中3条数据，不显示收起
                mNotifyListCache.addAll(mNotifyList);
                ToastUtil.toastShort("暂无更多招聘");
            }else{
                mNotifyListCache.addAll(mNotifyList);
                expandFlag = 2;
                tv_jobnotify_more.setText("收起");
                img_jobnotify.setImageDrawable(getResources().getDrawable(R.mipmap.btn_up_more));
            }
        }else if(expandFlag == 2){
            // Copies indices 0 to 2 only, so at most three notices are shown.
            for(int i=0;i<mNotifyList.size();i++){
                if(i<3){
                    mNotifyListCache.add(mNotifyList.get(i));
                }
            }
            expandFlag = 1;
            tv_jobnotify_more.setText("更多");
            img_jobnotify.setImageDrawable(getResources().getDrawable(R.mipmap.btn_down_more));
        }else{
            if(mNotifyList.size() == 0){
                ToastUtil.toastShort("暂无更多招聘");
            }else{
                if(mNotifyList.size()<4){
                    //展开后总条数为3条，只展开list中3条数据，不显示收起
                    mNotifyListCache.addAll(mNotifyList);
                    expandFlag = 1;
                    tv_jobnotify_more.setText("更多");
                    img_jobnotify.setImageDrawable(getResources().getDrawable(R.mipmap.btn_down_more));
                }else{
                    //从关闭状态过来，只显示前3条
                    for(int i=0;i<mNotifyList.size();i++){
                        if(i<3){
                            mNotifyListCache.add(mNotifyList.get(i));
                        }
                    }
                    expandFlag = 1;
                    tv_jobnotify_more.setText("更多");
                    img_jobnotify.setImageDrawable(getResources().getDrawable(R.mipmap.btn_down_more));
                }
            }
        }
        jobNotifyAdapter.notifyDataSetChanged();
    }

    /**
     * State 0 keeps notices arriving in newWorkEventBus out of view until showHideRec runs; label
     * and arrow are reset to the "more" look for that.
     */
    public void closeRec(){
        mNotifyListCache.clear();
        tv_jobnotify_more.setText("更多");
        img_jobnotify.setImageDrawable(getResources().getDrawable(R.mipmap.btn_down_more));
        expandFlag = 0;
        jobNotifyAdapter.notifyDataSetChanged();
    }

    /**
     * Builds and shows a report dialog whose spinner is filled from the reason list cached in
     * preferences as JSON; picking a reason stores its dict key in dictKey, and both the submit
     * and delete views dismiss the dialog.
     */
    private void initReportDialog(){

        // Single-element array so the anonymous listener can write the chosen key.
        final String[] dictKey = {""};

        dialog = new Dialog(getActivity(), R.style.dialog_full);
        dialog.setContentView(R.layout.dialog_reportinfo);
        final TextView submit = dialog.findViewById(R.id.btn_submit);
        final EditText et_info = dialog.findViewById(R.id.et_info);
        final TextView delete = dialog.findViewById(R.id.iv_delete);
        final TextView tv_title = dialog.findViewById(R.id.tv_title);
        final Spinner spinnerReprotReasson = dialog.findViewById(R.id.spinner);
        tv_title.setText("举报：");

        String reportContent = "";
        reportContent = PreferencesUtil.getStringPreference("ReportReasonList");
        List<ReportReasonEntity> reasonList = new ArrayList<>();

        // With nothing cached, the spinner gets an empty list.
        if(!TextUtils.isEmpty(reportContent)){
            reasonList = JSONUtils.fromJsonList(reportContent,ReportReasonEntity.class);
        }

        ReportAdapter spinnerAdapter = new ReportAdapter(getActivity(), reasonList);
        spinnerReprotReasson.setAdapter(spinnerAdapter);

        //set dialog size
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        // These attributes replace the MATCH_PARENT size set just above.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        //设置宽度
        p.width = d.getWidth();
        //设置高度 0.8
        p.height = (int) (d.getHeight() * 0.8);
        dialog.getWindow().setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);
        dialog.show();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Effectively final copy for the listener; the selected position indexes this same list
        // that fed the adapter.
        final List<ReportReasonEntity> finalReasonList = reasonList;
        spinnerReprotReasson.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int flower, long arg3) {
                dictKey[0] = finalReasonList.get(flower).getDictKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view goes, so bus events stop reaching this fragment's handlers.
        EventBus.getDefault().unregister(this);
    }
}
