/*
 * Shows one live-circle post and lets the user like it, comment on it or reply to a comment, page
 * through more comments, and delete their own post. onCreate reads the intent extras, InitView
 * wires the input and the photo grid, and InitData fetches the post by id; its success handler
 * stores the entity and calls ShowData to render it. Taps on comment items arrive as
 * CommentLiveEvent through EventBus and switch the input into reply mode. A global layout listener
 * tracks the keyboard height to scroll the page or reset the input. Successful comment and
 * comment-delete calls re-run InitData, while like and post deletion broadcast events for other
 * screens.
 */
package com.cydabex.luping.tencent_live.livecircle;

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

import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.activity.ImagePagerActivity;
import com.cydabex.luping.mode7_circle.adapter.NoScrollGridAdapter;
import com.cydabex.luping.mode7_circle.entity.CirclePhotoEntity;
import com.cydabex.luping.mode7_circle.entity.CommentReqEntity;
import com.cydabex.luping.mode7_circle.holder.CopyDialog;
import com.cydabex.luping.mode7_circle.holder.DialogDeleteCommentHolder;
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
import com.cydabex.luping.tencent_live.livecircle.entity.CircleLiveActionEntity;
import com.cydabex.luping.tencent_live.livecircle.entity.CommentLiveConfig;
import com.cydabex.luping.tencent_live.livecircle.entity.LiveCircleEntity;
import com.cydabex.luping.tencent_live.livecircle.eventbus.CommentLiveEvent;
import com.cydabex.luping.tencent_live.livecircle.eventbus.DeleteLiveCircleEvent;
import com.cydabex.luping.tencent_live.livecircle.eventbus.OnLiveLikeEvent;
import com.cydabex.luping.tencent_live.livecircle.view.CommentLiveListView;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bound views are wired by annotation, so they are usable only once the base activity has
 * bound them after setContentView.
 */
public class LiveCircleDetailActivity extends BaseActivity {
    @BindView(R.id.bar_circle_detail)
    TitleBar bar_circle_detail;
    @BindView(R.id.gv_circle_photos)
    NoScrollableGridView gv_circle_photos;
    @BindView(R.id.tv_dianzan)
    TextView tv_dianzan;
    @BindView(R.id.tv_look_more_comment)
    TextView tv_look_more_comment;
    @BindView(R.id.lst_pinglun_info)
    CommentLiveListView lst_pinglun_info;
    @BindView(R.id.edt_input_msg)
    EditText edt_input_msg;
    @BindView(R.id.tvbtn_send_msg)
    TextView tvbtn_send_msg;
    @BindView(R.id.imgbg_worker_avatar)
    CircleImageView imgbg_worker_avatar;
    @BindView(R.id.tv_worker_name)
    EmojiTextView tv_worker_name;
    @BindView(R.id.tv_worker_content)
    TextView tv_worker_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_pinglun_info)
    LinearLayout ll_pinglun_info;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.ll_content)
    RelativeLayout ll_content;
    @BindView(R.id.scl_layout)
    ScrollView scl_layout;
    @BindView(R.id.ll_commtent)
    RelativeLayout ll_commtent;
    private Context mContext;

    /**
     * Null until the first InitData success; the like, delete and more-comments handlers all
     * dereference it.
     */
    LiveCircleEntity mLiveCircleEntity;
    UserInfoEntity mUserInfoEntity;
    List<CirclePhotoEntity> mCirclePhotoList;
    /**
     * The same list object that ShowData takes from the entity; getMoreCommentData appends to it
     * in place.
     */
    List<LiveCircleEntity.CommentsListBean> mCommentsListBean;
    NoScrollGridAdapter mNoScrollGridAdapter;
    /**
     * Post id from the "circle_news_id" extra, 0 when the extra is missing; used as the detail
     * request key.
     */
    private int mNewsId;
    private int mType;
    /**
     * Author id of the post, compared with the logged-in user's SysNo to decide whether the delete
     * button stays visible.
     */
    private int mUserId;
    /**
     * List position of the post on the calling screen, sent back inside OnLiveLikeEvent.
     */
    private int mPosition;
    /**
     * Chooses what the send button posts: false posts a plain comment, true posts a reply to the
     * comment in mCommentLiveEvent.
     */
    private boolean mIsReply = false;
    private CommentLiveConfig mCommentLiveConfig;
    /**
     * Last CommentLiveEvent received; the reply hint and the reply id are read from its comment
     * bean.
     */
    private CommentLiveEvent mCommentLiveEvent;
    /**
     * Scroll target for the selected comment, computed in
     * measureCircleItemHighAndCommentItemOffset; the keyboard listener adds the photo grid height
     * to it.
     */
    private int selectCommentItemOffset;
    /**
     * Previous scroll target, kept so the same offset is not scrolled to twice in a row.
     */
    private int lastSelectCommentItemOffset;
    /**
     * Keyboard height from the last layout pass, starting at 0; the listener acts only when the
     * new height differs.
     */
    private int currentKeyboardH;
    /**
     * Kept so that a second tap on delete while the dialog is showing opens no new dialog.
     */
    private CommonDialog mDeleteDialog;
    /**
     * Next comment page to request, starting at 2 so the first "more" request asks for the page
     * after the first ten comments; InitData resets it to 2 on every reload.
     */
    private int mIndex = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_circle_detail);
        mContext = this;
        // Each getIntExtra falls back to 0 when its extra is absent.
        mNewsId = getIntent().getIntExtra("circle_news_id", 0);
        mType = getIntent().getIntExtra("circle_news_detail_type", 0);
        mUserId = getIntent().getIntExtra("circle_news_userid", 0);
        mPosition = getIntent().getIntExtra("circle_news_position", 0);
        // Type 1 only changes the hint to a reply prompt with the passed nickname; mIsReply stays
        // false, so sending still posts a plain comment.
        if (mType == 1) {
            String mNickName = getIntent().getStringExtra("circle_news_id_name");
            edt_input_msg.setHint("回复" + mNickName + ":");
        } else {
            edt_input_msg.setHint("评论…");
        }
        // Caps the input at 300 characters through the custom filter.
        edt_input_msg.setFilters(new InputFilter[]{new MaxTextLengthFilter(300, mContext)});//限制长度
        // Must be loaded before InitView, which reads its SysNo.
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
        // InitView runs before InitData so the grid adapter exists by the time ShowData calls
        // updateListView on it.
        InitView();
        InitData();
        //注册EventBus与软键盘监听
        EventBus.getDefault().register(this);
        setViewTreeObserver();
    }

    private void InitView() {
        // The delete button stays visible only when the post author id from the intent equals the
        // logged-in user's id.
        if (mUserId != mUserInfoEntity.getSysNo()) {
            tv_delete.setVisibility(View.GONE);
        }
        bar_circle_detail.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Send starts disabled; the watcher below enables it once the input holds at least one
        // character.
        tvbtn_send_msg.setClickable(false);
        edt_input_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any length above zero counts, including spaces only, although OnActionComment
                // later trims the text.
                if (editable.length() > 0) {
                    tvbtn_send_msg.setBackgroundResource(R.drawable.bg_quick_login_breakground);
                    tvbtn_send_msg.setClickable(true);
                } else {
                    tvbtn_send_msg.setBackgroundResource(R.drawable.bg_no_select_breakground);
                    tvbtn_send_msg.setClickable(false);
                }
            }
        });
        //设置照片展示ui
        mNoScrollGridAdapter = new NoScrollGridAdapter(mContext, mCirclePhotoList, false);
        gv_circle_photos.setAdapter(mNoScrollGridAdapter);
        gv_circle_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the post's raw resources string, not the parsed list, together with the
                // tapped index.
                imageBrower(position, mLiveCircleEntity.getResources());
            }
        });
        gv_circle_photos.setFocusable(false);

        ll_content.setClickable(true);
        // A touch anywhere in the content area resets the hint and hides the keyboard; returning
        // false lets the touch continue to normal handling.
        ll_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edt_input_msg.setHint("评论…");
                if (KeyboardUtils.isSoftInputVisible(LiveCircleDetailActivity.this)) {
                    KeyboardUtils.hideSoftInput(LiveCircleDetailActivity.this);
                }
                return false;
            }
        });
    }

    /**
     * Opens the image pager at the tapped index, passing the URL data under the "image_urls" and
     * "image_index" keys.
     */
    protected void imageBrower(int position, String urls2) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    private void InitData() {
        // The post id is wrapped in EncodeJsonBean as the request body; failures only show the
        // server message as a toast.
        LiveCircleSubscribe.GetLiveCircleById(new EncodeJsonBean<>(mNewsId),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String response) {
                        // Replaces the entity object, so an older reference held elsewhere in this
                        // class no longer matches the shown data.
                        mLiveCircleEntity = JSONUtils.fromJson(result, LiveCircleEntity.class);
                        mIndex = 2;
                        ShowData();
                        Log.e("消息详情", result);
                    }

                    @Override
                    public void onFault(int errorType, String msg) {
                        ToastUtil.toastShort(msg);
                    }
                }));
    }

    private void ShowData() {
        //头像
        if (TextUtils.isEmpty(mLiveCircleEntity.getHeadPicture())) {
            int mRoleNo = mLiveCircleEntity.getRoleNo();
            if (mRoleNo == 1) {
                Glide.with(mContext).load(R.mipmap.bg_user_role_1).into(imgbg_worker_avatar);
            } else if (mRoleNo == 2) {
                Glide.with(mContext).load(R.mipmap.bg_user_role_2).into(imgbg_worker_avatar);
            }
        } else {
            // The stored head picture is a path appended to the public storage base URL.
            Glide.with(mContext).load((URLConstant.QINIU_PUBLIC_URL+ mLiveCircleEntity.getHeadPicture())).into(imgbg_worker_avatar);

        }
        //昵称
        tv_worker_name.setText(mLiveCircleEntity.getUserNickName());
        //发的文字
        tv_worker_content.setText(mLiveCircleEntity.getRemark());
        //长按复制内容
        tv_worker_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new CopyDialog(mContext, mLiveCircleEntity.getRemark()).show();
                return false;
            }
        });
        //照片list
        mCirclePhotoList = JSONUtils.fromJsonList(mLiveCircleEntity.getResources(), CirclePhotoEntity.class);
        if (mCirclePhotoList != null) {
            // One or two photos use 2 columns and three or more use 3; when parsing yields null,
            // the column count is left as it was.
            if (mCirclePhotoList.size() < 3) {
                gv_circle_photos.setNumColumns(2);
            } else {
                gv_circle_photos.setNumColumns(3);
            }
        }
        //设置adapter
        mNoScrollGridAdapter.updateListView(mCirclePhotoList);
        //时间
        long getListTime = Long.valueOf(mLiveCircleEntity.getInDate()) / 1000;
        long currentTime = System.currentTimeMillis() / 1000;
        String getTime = "";
        long getContentTime = currentTime - getListTime;
        if (getContentTime < 60) {
            getTime = "刚刚";
        } else if ((60 <= getContentTime) && (getContentTime < 60 * 60)) {
            int contentTime = (int) (getContentTime / 60);
            getTime = contentTime + "分钟前";
        } else {
            getTime = DateUtils.stampToYMDHSM(getListTime * 1000);
        }
        tv_time.setText(getTime);
        //点赞
        if (!mLiveCircleEntity.isNowIsGiveLike()) {
            Drawable hollow_like = mContext.getResources().getDrawable(R.mipmap.img_friends_like);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the icon does not appear.
            hollow_like.setBounds(0, 0, hollow_like.getMinimumWidth(), hollow_like.getMinimumHeight());
            tv_dianzan.setCompoundDrawables(hollow_like, null, null, null);
        } else {
            Drawable solid_like = mContext.getResources().getDrawable(R.mipmap.img_friends_have_like);
            solid_like.setBounds(0, 0, solid_like.getMinimumWidth(), solid_like.getMinimumHeight());
            tv_dianzan.setCompoundDrawables(solid_like, null, null, null);
        }
        tv_dianzan.setText("赞:" + mLiveCircleEntity.getGiveLikeCount());
        //评论的东西
        mCommentsListBean = mLiveCircleEntity.getCommentsList();
        // Shows the comment block only when the post has comments. The list is tagged
        // FromWhere.Detail, the only type setCommentEvent reacts to.
        if (mCommentsListBean != null && mCommentsListBean.size() > 0) {
            ll_pinglun_info.setVisibility(View.VISIBLE);
            lst_pinglun_info.setDatas(mContext, mCommentsListBean, 0, CommentLiveEvent.FromWhere.Detail, 0);
            // The more button appears only when the total count exceeds 10, matching the page size
            // getMoreCommentData requests.
            if (mLiveCircleEntity.getCommentsCount() > 10) {
                tv_look_more_comment.setVisibility(View.VISIBLE);
            } else {
                tv_look_more_comment.setVisibility(View.GONE);
            }
        } else {
            ll_pinglun_info.setVisibility(View.GONE);
            tv_look_more_comment.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_pinglun_info, R.id.tv_delete, R.id.tvbtn_send_msg, R.id.tv_dianzan, R.id.tv_look_more_comment,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 留言评论
            case R.id.tvbtn_send_msg:
                // Debounces the send button so that a quick double tap does not post the comment
                // twice.
                if (ToolUtil.isNotFastClick()) {
                    if (mIsReply == false) {
                        OnActionComment(0);//直接评论
                    } else if (mIsReply) {
                        // In reply mode the id sent is the user number of the comment's author,
                        // taken from the last CommentLiveEvent.
                        OnActionComment(mCommentLiveEvent.getmCommentsBean().getUserNo());
                    }
                }
                break;
            // Tapping the comment block and tapping the more button both load the next page.
            case R.id.ll_pinglun_info:
            case R.id.tv_look_more_comment:
                getMoreCommentData();
                break;
            // 删除
            case R.id.tv_delete:
                DeleteDialog();
                break;
            // 点赞
            case R.id.tv_dianzan:
                // Liking is blocked only by the local nowIsGiveLike flag that the server returned
                // with the post or that OnActionLike set.
                if (mLiveCircleEntity.isNowIsGiveLike()) {
                    ToastUtil.toastShort( "今天已经点赞过了，明天继续！");
                } else {
                    OnActionLike(mLiveCircleEntity);
                }
                break;
        }
    }

    //点赞log操作
    private void OnActionLike(final LiveCircleEntity mLiveCircleEntity) {
        // Operation type 1 marks a like request and 2 a comment request; both carry the post
        // number and the current user number.
        CircleLiveActionEntity mCircleLiveActionEntity = new CircleLiveActionEntity();
        mCircleLiveActionEntity.setWorkersCircleNo(mLiveCircleEntity.getSysNo());
        mCircleLiveActionEntity.setUserNo(mUserInfoEntity.getSysNo());
        mCircleLiveActionEntity.setOperationType(1);
        //请求
        LiveCircleSubscribe.GiveLiveLikeLog(new EncodeJsonBean<>(mCircleLiveActionEntity),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String response) {
                        // Only the literal result "true" counts as success. The count and icon are
                        // then updated locally instead of reloading, and the event carries
                        // mPosition so the caller can update its own row.
                        if ("true".equals(result)) {
                            int dianzan = mLiveCircleEntity.getGiveLikeCount() + 1;
                            mLiveCircleEntity.setGiveLikeCount(dianzan);
                            mLiveCircleEntity.setNowIsGiveLike(true);
                            tv_dianzan.setText("赞:" + mLiveCircleEntity.getGiveLikeCount());
                            Drawable solid_like = mContext.getResources().getDrawable(R.mipmap.img_friends_have_like);
                            solid_like.setBounds(0, 0, solid_like.getMinimumWidth(), solid_like.getMinimumHeight());
                            tv_dianzan.setCompoundDrawables(solid_like, null, null, null);
                            EventBus.getDefault().post(new OnLiveLikeEvent(true, mPosition));
                        }
                        Log.e("", result);
                    }

                    @Override
                    public void onFault(int errorType, String msg) {
                        ToastUtil.toastShort(msg);
                    }
                }));
    }

    //评论 ,id = 0 为直接评论，id！=0为回复评论、
    private void OnActionComment(int mId) {
        // Whitespace is trimmed before sending, so the posted text can differ from what enabled
        // the button.
        String mContentStr = edt_input_msg.getText().toString().trim();
        CircleLiveActionEntity mCircleLiveActionEntity = new CircleLiveActionEntity();
        mCircleLiveActionEntity.setWorkersCircleNo(mLiveCircleEntity.getSysNo());
        mCircleLiveActionEntity.setUserNo(mUserInfoEntity.getSysNo());
        mCircleLiveActionEntity.setOperationType(2);
        mCircleLiveActionEntity.setComments(mContentStr);
        // An id of 0 leaves commentsNo unset, which is how a plain comment is told apart from a
        // reply.
        if (mId != 0) {
            mCircleLiveActionEntity.setCommentsNo(mId);
        }
        LiveCircleSubscribe.CommentsLiveLog(new EncodeJsonBean<>(mCircleLiveActionEntity),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String response) {
                        // Any non-blank result is taken as success. Hiding the input clears the
                        // text and leaves reply mode, and InitData then reloads the post and
                        // resets paging to page 2.
                        if (StringUtils.isNotBlank(result)) {
                            updateEditTextBodyVisible(View.GONE, false);
                            InitData();
                            Log.e("", result);
                        }
                    }

                    @Override
                    public void onFault(int errorType, String msg) {
                        ToastUtil.toastShort(msg);
                    }
                }));
    }

    //接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCommentEvent(CommentLiveEvent mCommentEvent) {
        // The event and its config are stored first because updateEditTextBodyVisible and the send
        // handler read them later.
        this.mCommentLiveEvent = mCommentEvent;
        this.mCommentLiveConfig = mCommentEvent.getmCommentLiveConfig();
        //如果来自评论列表的条目回复
        if (mCommentEvent.getType() == CommentLiveEvent.FromWhere.Detail) {
            // Tapping someone else's comment opens the input in reply mode; tapping your own
            // closes the input and wires a delete holder that removes the comment by its SysNo.
            if (mUserInfoEntity.getSysNo() != mCommentEvent.getmCommentsBean().getUserNo()) {
                updateEditTextBodyVisible(View.VISIBLE, true);
            } else {
                updateEditTextBodyVisible(View.GONE, false);
                DialogDeleteCommentHolder mDialogDeleteCommentHolder = new DialogDeleteCommentHolder(mContext);
                mDialogDeleteCommentHolder.setDeleteCommentListener(new DialogDeleteCommentHolder.DeleteCommentListener() {
                    @Override
                    public void onDeleteOk() {
                        OnActionDelete(mCommentEvent.getmCommentsBean().getSysNo());
                    }
                });
            }
        }
    }

    /**
     * 监听软键盘高度变化
     */
    private void setViewTreeObserver() {
        // Runs on every global layout pass, which is how keyboard show and hide are detected here.
        ll_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                ll_content.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();//状态栏高度
                int screenH = ll_content.getRootView().getHeight();
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                // Keyboard height is the root height below the visible frame. Example: root 2340
                // and frame bottom 1400 give 2340 - 1400 = 940.
                int keyboardH = screenH - r.bottom;
                Log.d("", "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);

                // Layout passes that leave the keyboard height unchanged return early, so the page
                // is not scrolled again on each redraw.
                if (keyboardH == currentKeyboardH) {//有变化时才处理
                    return;
                }

                currentKeyboardH = keyboardH;

                // Heights under 150 px count as a closed keyboard (for example 0), and closing
                // resets the input, clearing any typed text and leaving reply mode.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, false);
                    return;
                }
                //偏移scrollview
                if (!mIsReply) {
                    scl_layout.fullScroll(ScrollView.FOCUS_DOWN);
                    edt_input_msg.requestFocus();
                } else {
                    scl_layout.smoothScrollTo(0, selectCommentItemOffset + gv_circle_photos.getHeight());
                }
            }
        });

    }

    /**
     * VISIBLE focuses the input, forces the keyboard open and sets the hint and mIsReply from
     * isReply; any other value hides the keyboard, clears the text and returns to plain comment
     * mode.
     */
    private void updateEditTextBodyVisible(int visibility, boolean isReply) {
        if (View.VISIBLE == visibility) {
            edt_input_msg.requestFocus();
            KeyboardUtils.showSoftInput();//强制显示
            if (isReply) {
                mIsReply = true;
                // Reply mode requires that a CommentLiveEvent has been received, since the
                // nickname and the config both come from it.
                edt_input_msg.setHint("回复" + mCommentLiveEvent.getmCommentsBean().getUserNickName() + ":");
                measureCircleItemHighAndCommentItemOffset(mCommentLiveConfig);
            } else {
                mIsReply = false;
                edt_input_msg.setHint("评论…");
            }
        } else {
            // 隐藏软键盘
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(edt_input_msg);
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
        // The height comes from the app's dp_44 dimension resource and is subtracted from the
        // comment offset when scrolling.
        return getResources().getDimensionPixelSize(R.dimen.dp_44);
    }

    /**
     * Acts only on REPLY configs. The target is the top of the chosen child inside the comment
     * list minus getStatusBarHeight; for example, a top of 600 with a height of 132 gives 468.
     * When no child exists at that position, getChildAt returns null and nothing changes.
     */
    private void measureCircleItemHighAndCommentItemOffset(final CommentLiveConfig commentConfig) {

        if (commentConfig == null)
            return;

        // 偏移的总高度
        int totalOffset = 0;
        int listviewOffset = 0;
        // 评论的item高度
        if (commentConfig.commentType == CommentLiveConfig.Type.REPLY) {
            if (lst_pinglun_info != null) {
                View commentView = lst_pinglun_info.getChildAt(commentConfig.commentPosition);
                if (commentView != null) {
                    listviewOffset = commentView.getTop();
                    totalOffset += listviewOffset;
                    selectCommentItemOffset = totalOffset - getStatusBarHeight();
                    // Scrolls only when the target changed since the last reply, then records it
                    // for the next comparison.
                    if (lastSelectCommentItemOffset != selectCommentItemOffset) {
                        scl_layout.smoothScrollTo(0, selectCommentItemOffset);
                    }
                    lastSelectCommentItemOffset = selectCommentItemOffset;
                }
            }

        }
    }

    /**
     * Deletes a comment by its SysNo string and reloads the whole post only when the result is the
     * literal "true".
     */
    private void OnActionDelete(String mId) {
        LiveCircleSubscribe.DeleteLiveComments(new EncodeJsonBean<>(mId),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String response) {
                        if ("true".equals(result)) {
                            InitData();
                        }
                        Log.e("", result);
                    }

                    @Override
                    public void onFault(int errorType, String msg) {
                        ToastUtil.toastShort(msg);
                    }
                }));

    }

    /**
     * If the earlier dialog is still showing, the tap is ignored; otherwise a new dialog replaces
     * the stored one.
     */
    private void DeleteDialog() {
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
            return;
        }
        final CommonDialog mDialog = new CommonDialog(mContext);
        mDeleteDialog = mDialog;
        mDialog.setMessage("确定需要删除此条工友圈？").setImageResId(-1)
                .setTitle("提示").setPositive("确定").setNegtive("取消")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The delete request is sent before the dialog closes; its result arrives later in
                // DeleteCircle's callback.
                DeleteCircle();
                mDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                mDialog.dismiss();
            }
        }).show();
    }

    private void DeleteCircle() {
        // On a "true" result, posts DeleteLiveCircleEvent so listening screens can drop the post,
        // then closes this screen.
        LiveCircleSubscribe.DeleteLiveCircle(new EncodeJsonBean<>(mLiveCircleEntity.getSysNo()),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String response) {
                        if ("true".equals(result)) {
                            EventBus.getDefault().post(new DeleteLiveCircleEvent(true));
                            finish();
                        }
                        Log.e("删除工友圈", result);
                    }

                    @Override
                    public void onFault(int errorType, String msg) {
                        ToastUtil.toastShort(msg);
                    }
                }));
    }

    //更多评论
    private void getMoreCommentData() {
        // Asks for page mIndex with 10 comments per page for the current post.
        CommentReqEntity mCommentReqEntity = new CommentReqEntity();
        mCommentReqEntity.setPageIndex(mIndex);
        mCommentReqEntity.setPageSize(10);
        mCommentReqEntity.setWorkersCircleNo(mLiveCircleEntity.getSysNo());
        LiveCircleSubscribe.GetLiveCommentsList(new EncodeJsonBean<>(mCommentReqEntity),
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result, String response) {
                        // The page index advances on every success, even when the page comes back
                        // empty.
                        mIndex++;
                        //处理更多评论
                        int mAllCommentNum = mLiveCircleEntity.getCommentsCount();
                        List<LiveCircleEntity.CommentsListBean> mCommentsList = JSONUtils.fromJsonList(result, LiveCircleEntity.CommentsListBean.class);
                        if (mCommentsList != null && mCommentsList.size() > 0) {
                            // The new comments are appended to the shared list, written back to
                            // the entity, and the whole list is handed to the view again.
                            mCommentsListBean.addAll(mCommentsList);
                            mLiveCircleEntity.setCommentsList(mCommentsListBean);
                            lst_pinglun_info.setDatas(mContext, mCommentsListBean, 0, CommentLiveEvent.FromWhere.Detail, 0);
                        }
                        // The button hides only when the loaded count equals the total. Example
                        // with 25 comments: 10 at start, 20 after page 2, 25 after page 3, and
                        // then it hides.
                        if (mCommentsListBean.size() == mAllCommentNum) {
                            tv_look_more_comment.setVisibility(View.GONE);
                        } else {
                            tv_look_more_comment.setVisibility(View.VISIBLE);
                        }
                        Log.e("详情评论—单独接口", result);
                    }

                    @Override
                    public void onFault(int errorType, String msg) {
                        ToastUtil.toastShort(msg);
                    }
                }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that no further events reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
