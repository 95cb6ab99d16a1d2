/*
 * Shows one work-circle post in detail and lets the user like it, comment on it, reply to others'
 * comments, delete their own comments and delete their own post. The post id comes from the
 * intent, and InitData fetches the post and hands it to ShowData for rendering. After a comment is
 * posted or deleted, InitData runs again, which redraws the whole post and resets comment paging.
 * Taps on comment rows arrive as CommentEvent over EventBus and switch the input between
 * plain-comment and reply mode through mIsReply. A global layout listener watches the keyboard
 * height and scrolls the post or the chosen comment into view.
 */
package com.cydabex.luping.mode7_circle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.WorkerCircleSubscribe;
import com.cydabex.luping.mode7_circle.adapter.NoScrollGridAdapter;
import com.cydabex.luping.mode7_circle.entity.CircleActionEntity;
import com.cydabex.luping.mode7_circle.entity.CirclePhotoEntity;
import com.cydabex.luping.mode7_circle.entity.CommentConfig;
import com.cydabex.luping.mode7_circle.entity.CommentReqEntity;
import com.cydabex.luping.mode7_circle.entity.WorkerCircleEntity;
import com.cydabex.luping.mode7_circle.eventbus.CommentEvent;
import com.cydabex.luping.mode7_circle.eventbus.DeleteCircleEvent;
import com.cydabex.luping.mode7_circle.eventbus.OnLikeEvent;
import com.cydabex.luping.mode7_circle.holder.CopyDialog;
import com.cydabex.luping.mode7_circle.holder.DialogDeleteCommentHolder;
import com.cydabex.luping.mode7_circle.view.CommentListView;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.MaxTextLengthFilter;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_common.view.NoScrollableGridView;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in fields shared by the network callbacks. mWorkerCircleEntity stays unset
 * until the first InitData success, so the handlers that read it depend on that load having
 * finished.
 */
public class CircleDetailActivity extends BaseActivity {

    @BindView(R.id.bar_circle_detail)
    TitleBar bar_circle_detail;
    @BindView(R.id.imgbg_worker_avatar)
    CircleImageView imgbg_worker_avatar;
    @BindView(R.id.tv_worker_name)
    EmojiTextView tv_worker_name;
    @BindView(R.id.tv_worker_content)
    TextView tv_worker_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_dianzan)
    TextView tv_dianzan;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_look_more_comment)
    TextView tv_look_more_comment;
    @BindView(R.id.ll_pinglun_info)
    LinearLayout ll_pinglun_info;
    @BindView(R.id.lst_pinglun_info)
    CommentListView lst_pinglun_info;
    @BindView(R.id.tvbtn_send_msg)
    TextView tvbtn_send_msg;
    @BindView(R.id.edt_input_msg)
    EditText edt_input_msg;
    @BindView(R.id.gv_circle_photos)
    NoScrollableGridView gv_circle_photos;
    @BindView(R.id.ll_commtent)
    RelativeLayout ll_commtent;
    @BindView(R.id.scl_layout)
    ScrollView scl_layout;
    @BindView(R.id.ll_main)
    RelativeLayout ll_main;

    /**
     * Holds the activity itself; it is used as the context for dialogs, Glide, adapters and the
     * image viewer.
     */
    private Context mContext;
    NoScrollGridAdapter mNoScrollGridAdapter;
    private int mNewsId;
    private int mType;
    private CommentConfig mCommentConfig;
    private CommentEvent mCommentEvent;
    /**
     * Keyboard height seen on the last layout pass. It starts at 0, so a first pass with the
     * keyboard hidden (height 0) returns early.
     */
    private int currentKeyboardH;
    /**
     * Top of the tapped comment row minus the dp_44 dimension. It is set in
     * measureCircleItemHighAndCommentItemOffset and used by the reply-mode scroll in the layout
     * listener.
     */
    private int selectCommentItemOffset;
    /**
     * Offset from the previous reply measurement. A new smooth scroll starts only when the new
     * offset differs from it.
     */
    private int lastSelectCommentItemOffset;//相对状态栏距离

    List<CirclePhotoEntity> mCirclePhotoList;
    List<WorkerCircleEntity.CommentsListBean> mCommentsListBean;
    UserInfoEntity mUserInfoEntity;
    WorkerCircleEntity mWorkerCircleEntity;
    @BindView(R.id.ll_content)
    RelativeLayout ll_content;
    /**
     * True only while the input targets one specific comment. The send handler reads it to pick
     * between a plain comment and a reply.
     */
    private boolean mIsReply=false;
    /**
     * Keeps the last post-delete dialog so that a second tap on delete while it is showing does
     * nothing.
     */
    private CommonDialog mDeleteDialog;
    private int mUserId;
    private int mPosition;
    /**
     * Page number for the next extra comment request. Every InitData success sets it back to 2, so
     * the first extra request asks for page 2 of 10-item pages.
     */
    private int mIndex=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        mContext = this;
        // Missing extras default to 0. mUserId is compared with the logged-in user's SysNo to
        // decide whether delete is offered, and mPosition is echoed back in OnLikeEvent.
        mNewsId = getIntent().getIntExtra("circle_news_id", 0);
        mType = getIntent().getIntExtra("circle_news_detail_type", 0);
        mUserId = getIntent().getIntExtra("circle_news_userid", 0);
        mPosition = getIntent().getIntExtra("circle_news_position", 0);


        // Type 1 only changes the hint to show the named user. mIsReply stays false here, so
        // sending still posts a plain comment unless a CommentEvent switches the mode.
        if (mType==1){
            String user_name = getIntent().getStringExtra("circle_news_id_name");
            edt_input_msg.setHint("回复"+user_name+":");
        }else{
            edt_input_msg.setHint("评论…");
        }
        edt_input_msg.setFilters(new InputFilter[]{new MaxTextLengthFilter(300, mContext)});//最大不能超出300字
        // User info must be loaded before InitView, which reads its SysNo right away.
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
        InitView();
        InitData();
        // Registers for CommentEvent delivery. This is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The listener is attached once and then fires on every later layout pass.
        setViewTreeObserver();
    }

    private void InitView() {
        // The delete action stays visible only when the intent's user id equals the logged-in
        // user's SysNo.
        if (mUserId != mUserInfoEntity.getSysNo()) {//他人动态不能删除
            tv_delete.setVisibility(View.GONE);
        }
        bar_circle_detail.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Send starts disabled. The watcher below enables it whenever the input holds any
        // character, spaces included, and OnActionComment trims the text later.
        tvbtn_send_msg.setClickable(false);
        edt_input_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    tvbtn_send_msg.setBackgroundResource(R.drawable.bg_quick_login_breakground);
                    tvbtn_send_msg.setClickable(true);
                } else {
                    tvbtn_send_msg.setBackgroundResource(R.drawable.bg_no_select_breakground);
                    tvbtn_send_msg.setClickable(false);
                }
            }
        });

        // mCirclePhotoList has not been assigned yet at this point. ShowData supplies the parsed
        // list later through updateListView.
        mNoScrollGridAdapter = new NoScrollGridAdapter(mContext, mCirclePhotoList, false);
        gv_circle_photos.setAdapter(mNoScrollGridAdapter);
        gv_circle_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the raw resources JSON string and the tapped index to the image viewer
                // rather than the parsed list.
                imageBrower(position, mWorkerCircleEntity.getResources());
            }
        });

        gv_circle_photos.setFocusable(false);

        ll_content.setClickable(true);
        // Any touch on the content resets the hint and hides the keyboard. Returning false lets
        // the touch continue to normal handling. Hiding the keyboard then lets the layout listener
        // clear the reply state and the text.
        ll_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edt_input_msg.setHint("评论…");
                if (KeyboardUtils.isSoftInputVisible(CircleDetailActivity.this)) {
                    KeyboardUtils.hideSoftInput(CircleDetailActivity.this);
                }
                return false;
            }
        });
    }

    /**
     * Opens the full-screen pager with the image list string and the index to show first.
     */
    protected void imageBrower(int position, String urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    private void InitData() {
        // Fetches the post by mNewsId. On success it replaces mWorkerCircleEntity, resets paging
        // and redraws everything, so it also serves as the refresh after a comment is added or
        // deleted.
        WorkerCircleSubscribe.GetWorkersCircleById(new EncodeJsonBean(mNewsId), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String t, String message) {
                mWorkerCircleEntity = JSONUtils.fromJson(t, WorkerCircleEntity.class);
                mIndex = 2;
                ShowData();
                Log.e("消息详情", t);
            }

            @Override
            public void onFault(int errorNo, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                // A toast is always shown. Only the fixed deleted-post message also hides the post
                // body and the comment bar.
                if ("该工友圈已被删除".equals(message)){
                    ll_main.setVisibility(View.GONE);
                    ll_commtent.setVisibility(View.GONE);
                }
            }
        }));
    }

    private void ShowData() {
        // With no head picture, roles 1 and 2 get their own placeholder images. Any other role
        // leaves the avatar view unchanged.
        if (TextUtils.isEmpty(mWorkerCircleEntity.getHeadPicture())) {
            int roleNo = mWorkerCircleEntity.getRoleNo();
            if (roleNo == 1) {
                Glide.with(mContext).load(R.mipmap.bg_user_role_1).into(imgbg_worker_avatar);
            } else if (roleNo == 2) {
                Glide.with(mContext).load(R.mipmap.bg_user_role_2).into(imgbg_worker_avatar);
            }
        } else {
            // The head picture value is a relative path, which is appended to the public URL base.
            Glide.with(mContext).load(URLConstant.QINIU_PUBLIC_URL + mWorkerCircleEntity.getHeadPicture()).into(imgbg_worker_avatar);
        }
        tv_worker_name.setText(mWorkerCircleEntity.getUserNickName());
        tv_worker_content.setText(mWorkerCircleEntity.getRemark());
        //文字长按复制
        tv_worker_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyDialog copyDialog=new CopyDialog(mContext,mWorkerCircleEntity.getRemark());
                copyDialog.show();
                return false;
            }
        });
        // Fewer than 3 photos use 2 columns, otherwise 3 columns. For example, 2 photos show in a
        // 2-wide grid and 5 photos in a 3-wide grid. A null parse result skips the column change.
        mCirclePhotoList = JSONUtils.fromJsonList(mWorkerCircleEntity.getResources(), CirclePhotoEntity.class);
        if (mCirclePhotoList!=null){
            if (mCirclePhotoList.size() < 3) {
                gv_circle_photos.setNumColumns(2);
            } else {
                gv_circle_photos.setNumColumns(3);
            }
        }
        mNoScrollGridAdapter.updateListView(mCirclePhotoList);

        // inDate is parsed as a millisecond timestamp string and cut to seconds. For example, 59 s
        // old shows the just-now text, 150 s old gives 150/60 = 2 minutes ago, and 3600 s or more
        // shows the full date from DateUtils.
        long start_time = Long.valueOf(mWorkerCircleEntity.getInDate()) / 1000;
        long end_time = System.currentTimeMillis() / 1000;
        long l = end_time - start_time;
        String timeString = null;
        if (l < 60) {
            timeString = "刚刚";
        } else if (60 <= l && l < 60 * 60) {
            timeString = (int) (l / 60) + "分钟前";
        } else {
            timeString = DateUtils.stampToYMDHSM(start_time * 1000);
        }
        tv_time.setText(timeString);

        // The icon follows the server's liked flag. Bounds must be set before
        // setCompoundDrawables, because that call draws at the given bounds.
        if (!mWorkerCircleEntity.isNowIsGiveLike()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.img_friends_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_dianzan.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.img_friends_have_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_dianzan.setCompoundDrawables(drawable, null, null, null);
        }
        tv_dianzan.setText("赞:" + mWorkerCircleEntity.getGiveLikeCount());

        // The detail response carries the first comments. The more button appears only when the
        // server's total count is above 10.
        mCommentsListBean = mWorkerCircleEntity.getCommentsList();
        if (mCommentsListBean != null&&mCommentsListBean.size()>0) {
            ll_pinglun_info.setVisibility(View.VISIBLE);
            lst_pinglun_info.setDatas(mContext,  mCommentsListBean, 0, CommentEvent.FromWhere.Detail,0);
            if (mWorkerCircleEntity.getCommentsCount()>10){
                //如果评论大于10条才显示，更多评论查看按钮
                tv_look_more_comment.setVisibility(View.VISIBLE);
            }else{
                tv_look_more_comment.setVisibility(View.GONE);
            }
        } else {
            ll_pinglun_info.setVisibility(View.GONE);
            tv_look_more_comment.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.tv_look_more_comment,R.id.tv_delete, R.id.tv_dianzan, R.id.tvbtn_send_msg, R.id.ll_pinglun_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_more_comment:
            // A tap anywhere on the comment list block also loads the next page.
            case R.id.ll_pinglun_info://点击整个评论列表，加载更多评论
                getMoreCommentData();
                break;
            case R.id.tv_delete://删除
                DeleteDialog();
                break;
            case R.id.tv_dianzan://点赞
                // A post already liked only shows a toast. A like request is sent only when the
                // flag is false.
                if (mWorkerCircleEntity.isNowIsGiveLike()) {
                    ToastUtil.toastShort("今天已经点赞过了，明天继续！");
                } else {
                    OnActionLike(mWorkerCircleEntity);
                }
                break;
            case R.id.tvbtn_send_msg://发布
                // Debounces repeated taps. A plain comment passes 0, which OnActionComment treats
                // as having no target, while a reply passes the tapped comment's user number.
                if (ToolUtil.isNotFastClick()) {
                    if (!mIsReply) {
                        OnActionComment(0);
                    } else if (mIsReply) {
                        OnActionComment(mCommentEvent.getmCommentsBean().getUserNo());
                    }
                }
                break;
        }
    }

    /*
     * 发起点赞
     * */
    private void OnActionLike(WorkerCircleEntity workerCircleEntity) {
        // Operation type 1 marks a like, and type 2 in OnActionComment marks a comment.
        CircleActionEntity mCircleActionEntity=new CircleActionEntity();
        mCircleActionEntity.setWorkersCircleNo(workerCircleEntity.getSysNo());
        mCircleActionEntity.setUserNo(mUserInfoEntity.getSysNo());
        mCircleActionEntity.setOperationType(1);

        WorkerCircleSubscribe.GiveLikeLog(new EncodeJsonBean(mCircleActionEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String t, String message) {
                // Only the literal "true" counts as success. The count and flag are updated
                // locally without a refetch, and OnLikeEvent carries the intent position so other
                // screens can update that item.
                if ("true".equals(t)){
                    int giveLikeCount = workerCircleEntity.getGiveLikeCount()+1;
                    workerCircleEntity.setGiveLikeCount(giveLikeCount);
                    workerCircleEntity.setNowIsGiveLike(true);
                    tv_dianzan.setText("赞:" + workerCircleEntity.getGiveLikeCount());
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.img_friends_have_like);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_dianzan.setCompoundDrawables(drawable, null, null, null);
                    EventBus.getDefault().post(new OnLikeEvent(true,mPosition));
                }
                Log.e("",t);
            }

            @Override
            public void onFault(int errorNo, String message) {
                ToastUtil.toastShort(message);
            }
        }));
    }

    /*
     * 点击发布---评论
     * */
    private void OnActionComment(int commenterNo) {
        // The text is trimmed before it is sent.
        String strContent = edt_input_msg.getText().toString().trim();
        CircleActionEntity mCircleActionEntity=new CircleActionEntity();
        mCircleActionEntity.setWorkersCircleNo(mWorkerCircleEntity.getSysNo());
        mCircleActionEntity.setUserNo(mUserInfoEntity.getSysNo());
        mCircleActionEntity.setOperationType(2);
        mCircleActionEntity.setComments(strContent);
        // A commenterNo of 0 means a plain comment, so CommentsNo is left unset.
        if (commenterNo!=0){//被评论者Id
            mCircleActionEntity.setCommentsNo(commenterNo);
        }

        WorkerCircleSubscribe.CommentsLog(new EncodeJsonBean(mCircleActionEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String t, String message) {
                // A non-blank response clears the input and the reply mode, then refetches the
                // post so the new comment shows up.
                if (StringUtils.isNotBlank(t)) {
                    updateEditTextBodyVisible(View.GONE, false);
                    InitData();
                    Log.e("",t);
                }
            }

            @Override
            public void onFault(int errorNo, String message) {
                ToastUtil.toastShort(message);
            }
        }));
    }

    /**
     * Runs on the main thread. The event and its config are stored whatever their type, but only
     * events from the Detail screen act here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCommentEvent(CommentEvent mCommentEvent) {
        this.mCommentEvent = mCommentEvent;
        mCommentConfig = mCommentEvent.getmCommentConfig();
        if (mCommentEvent.getType() == CommentEvent.FromWhere.Detail) {//详情页评论条目的点击
            // Someone else's comment switches the input to reply mode. The user's own comment
            // clears the input instead and builds a delete prompt that deletes by that comment's
            // SysNo once confirmed.
            if (mUserInfoEntity.getSysNo() != mCommentEvent.getmCommentsBean().getUserNo()) { //如果不是自己的评论才可以回复。
                updateEditTextBodyVisible(View.VISIBLE, true);
            } else {
                updateEditTextBodyVisible(View.GONE, false);
                //提示是否删除评论
                DialogDeleteCommentHolder dialogDeleteCommentHolder = new DialogDeleteCommentHolder(mContext);
                dialogDeleteCommentHolder.setDeleteCommentListener(new DialogDeleteCommentHolder.DeleteCommentListener() {
                    @Override
                    public void onDeleteOk() {
                        OnActionDelete(mCommentEvent.getmCommentsBean().getSysNo());
                    }
                });
            }
        }
    }

    private void setViewTreeObserver() {
        // Watches the content's layout to infer keyboard height from the visible window frame.
        final ViewTreeObserver swipeRefreshLayoutVTO = ll_content.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                ll_content.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();//状态栏高度
                int screenH = ll_content.getRootView().getHeight();
                // The top is always replaced by the dp_44 value. It is only logged and does not
                // enter keyboardH.
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                // Whatever lies below the visible frame counts as keyboard. For example, with
                // screenH 2000 and bottom 2000, keyboardH is 0, which reads as hidden. With bottom
                // at 1200 it is 2000 - 1200 = 800.
                int keyboardH = screenH - r.bottom;
                Log.d("", "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);

                if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }
                currentKeyboardH = keyboardH;
                // A gap under 150 px is treated as a hidden keyboard, which clears the input and
                // the reply state. With the 800 px example above, the keyboard counts as shown.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, false);
                    return;
                }

                // A plain comment scrolls to the bottom where the input sits. A reply scrolls to
                // the measured comment offset plus the photo grid's height.
                if (!mIsReply) {
                    scl_layout.fullScroll(View.FOCUS_DOWN);
                    edt_input_msg.requestFocus();
                } else {
                    //偏移距离 = 选中评论偏移 + 图片区域高度
                    scl_layout.smoothScrollTo(0, selectCommentItemOffset+gv_circle_photos.getHeight());
                }
            }
        });
    }

    /**
     * 更新commentText显示或隐藏
     * 更新回复和普通评论状态
     */
    private void updateEditTextBodyVisible(int visibility, boolean updateHint) {
        // Showing focuses the input and opens the keyboard. Reply mode needs mCommentEvent set,
        // because it reads the target's nickname and then measures the scroll offset. Hiding
        // always drops the reply mode, clears the text and restores the plain hint.
        if (View.VISIBLE == visibility) {
            edt_input_msg.requestFocus();
            KeyboardUtils.showSoftInput();
            if (updateHint) {//true是回复状态，false不是
                mIsReply = true;
                edt_input_msg.setHint("回复" + mCommentEvent.getmCommentsBean().getUserNickName() + ":");
                measureCircleItemHighAndCommentItemOffset(mCommentConfig);
            } else {
                mIsReply = false;
                edt_input_msg.setHint("评论…");
            }
        } else {
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(edt_input_msg);//隐藏键盘
            }
            mIsReply = false;
            edt_input_msg.setText("");
            edt_input_msg.setHint("评论…");
        }
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Returns the dp_44 dimension, not the system status bar size. The layout listener and the
        // offset measurement both subtract this value.
        int statusBarH = 0;
        statusBarH = getResources().getDimensionPixelSize(R.dimen.dp_44);
        return statusBarH;
    }

    /**
     * Does nothing for a null config or a non-REPLY type. getChildAt indexes the list view's
     * current child views, and a missing child leaves the offsets unchanged.
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig config) {
        if (config == null)
            return;
        if (config.commentType == CommentConfig.Type.REPLY) {//回复
            if (lst_pinglun_info != null) {
                View selectCommentItem = lst_pinglun_info.getChildAt(config.commentPosition);
                if (selectCommentItem != null) {
                    // For example, a row top of 300 px with dp_44 at 132 px gives an offset of
                    // 168. The scroll runs only if the last offset was different.
                    selectCommentItemOffset = selectCommentItem.getTop() - getStatusBarHeight();
                    if (lastSelectCommentItemOffset != selectCommentItemOffset) {
                        scl_layout.smoothScrollTo(0, selectCommentItemOffset);
                    }
                    lastSelectCommentItemOffset = selectCommentItemOffset;
                }
            }
        }
    }

    /**
     * 删除评论
     */
    private void OnActionDelete(String sysNo) {
        // Deletes one comment by its SysNo. On a "true" result it refetches the whole post; other
        // results are only logged.
        WorkerCircleSubscribe.DeleteComments(new EncodeJsonBean(sysNo), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String t, String message) {
                if ("true".equals(t)){
                    InitData();
                }
                Log.e("",t);
            }

            @Override
            public void onFault(int errorNo, String message) {
                ToastUtil.toastShort(message);
            }
        }));
    }
    //删除工友圈dialog

    private void DeleteDialog() {
        // Ignores the tap while the earlier dialog is still showing.
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
            return;
        }
        // A new dialog is built on each call. Confirming starts the post deletion and closes the
        // dialog, and cancelling only closes it.
        CommonDialog mDialog = new CommonDialog(mContext);
        mDeleteDialog = mDialog;
        mDialog.setMessage("确定需要删除此条工友圈？")
                .setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定")
                .setNegtive("取消")
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        DeleteCircle( );
                        mDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mDialog.dismiss();
                    }
                }).show();
    }

    /*
     * 删除工友圈
     * */
    private void DeleteCircle() {
        // Deletes the post by its SysNo. On a "true" result it broadcasts DeleteCircleEvent and
        // closes the screen; any other result is only logged.
        WorkerCircleSubscribe.DeleteWorkersCircle(new EncodeJsonBean(mWorkerCircleEntity.getSysNo()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String t, String message) {
                if ("true".equals(t)){

                    EventBus.getDefault().post(new DeleteCircleEvent(true));
                    finish();
                }
                Log.e("删除工友圈",t);
            }

            @Override
            public void onFault(int errorNo, String message) {
                ToastUtil.toastShort(message);
            }
        }));

    }


    /*
   * 评论分页查询
   * */
    private void getMoreCommentData() {
        // Requests page mIndex with 10 comments per page for this post.
        CommentReqEntity mCommentReqEntity = new CommentReqEntity();
        mCommentReqEntity.setPageIndex(mIndex);
        mCommentReqEntity.setPageSize(10);
        mCommentReqEntity.setWorkersCircleNo(mWorkerCircleEntity.getSysNo());

            WorkerCircleSubscribe.GetCommentsList(new EncodeJsonBean(mCommentReqEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String t, String message) {
                    // The page number advances on every success, even when the page comes back
                    // empty.
                    mIndex++;
                    int commentsCount = mWorkerCircleEntity.getCommentsCount();

                    List<WorkerCircleEntity.CommentsListBean> commentsListBeans = JSONUtils.fromJsonList(t, WorkerCircleEntity.CommentsListBean.class);
                    if (commentsListBeans != null && commentsListBeans.size() > 0) {
                        mCommentsListBean.addAll(commentsListBeans);
                        mWorkerCircleEntity.setCommentsList(mCommentsListBean);
                        lst_pinglun_info.setDatas(mContext, mCommentsListBean, 0, CommentEvent.FromWhere.Detail,0);
                    }
                    // The more button hides once the loaded count equals the server total. For
                    // example, with a total of 23: the detail gives 10, page 2 adds 10 to make 20
                    // so it stays shown, and page 3 adds 3 to make 23 so it hides.
                    if (mCommentsListBean.size()==commentsCount){
                        tv_look_more_comment.setVisibility(View.GONE);
                    }else{
                        tv_look_more_comment.setVisibility(View.VISIBLE);
                    }
                    Log.e("详情评论—单独接口",t);
                }

                @Override
                public void onFault(int errorNo, String message) {
                    ToastUtil.toastShort(message);
                }
            }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops CommentEvent delivery to this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
