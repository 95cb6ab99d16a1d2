/*
 * Shows a bottom-sheet comment list for one short video and lets the user post, reply to or delete
 * comments. The constructor builds and shows the sheet, then loads the first page, and later pages
 * load from the "more" button. A successful post or delete resets the page counter and the list
 * and reloads from page one. That reload also posts a like event once, through isEvent. Page-info
 * callbacks update the title count, the optional count listener and the "more" label, and tapping
 * a comment chooses reply or delete by comparing its author with the stored user.
 */
package com.cydabex.luping.mode_shortvideo.holder;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.holder.DialogDeleteCommentHolder;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.PageInfo;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonPagesBean;
import com.cydabex.luping.mode_common.httpservice.OnPageInfoListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.PageInfoEntity;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.MaxTextLengthFilter;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_shortvideo.SmallVideoSubscribe;
import com.cydabex.luping.mode_shortvideo.adapter.VideoCommentAdapter;
import com.cydabex.luping.mode_shortvideo.entity.CommentReqEntity;
import com.cydabex.luping.mode_shortvideo.entity.CommentResEntity;
import com.cydabex.luping.mode_shortvideo.event.CommentVideoEvent;
import com.cydabex.luping.mode_shortvideo.event.onVideoLikeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoCommentDialog {
    private Context mContext;
    private RecyclerView lst_comment_info;
    BottomSheetDialog mBottomSheetDialog;
    private VideoCommentAdapter mVideoCommentAdapter;
    private RelativeLayout ll_commtent;
    private NestedScrollView ll_nes_soll;
    private TextView tvbtn_send_msg, tv_title,tv_look_more_comment;
    private ImageView imgbtn_close;
    private EditText edt_input_msg;
    /**
     * mPageIndex is the next page to request; it starts at 1 and only moves forward after a page
     * arrives, or back to 1 on a reload.
     */
    private int mVideoSysNo, mPageIndex = 1;
    /**
     * Holds the last tapped comment; its author supplies both the reply hint and the reply target
     * sent with the comment.
     */
    private CommentVideoEvent mCommentVideoEvent;//底部回复
    /**
     * True only after tapping another user's comment; hiding the input resets it to false.
     */
    private boolean mIsReply = false;
    private UserInfoEntity mUserInfoEntity;
    private List<CommentResEntity> mCommentResList = new ArrayList<>();
    /**
     * Set when a comment or delete succeeds; the next successful page load posts
     * onVideoLikeEvent(true) once and clears it again.
     */
    private boolean isEvent = false;
    /**
     * Guards the more button so a second tap can't request the same page while one is in flight;
     * both success and failure clear it.
     */
    private boolean mIsLoadingPage = false;
    private CommentCountListener mCommentCountListener;

    public VideoCommentDialog(Context context, int VideoSysNo) {
        mContext = context;
        mVideoSysNo = VideoSysNo;
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
        // The views must exist before the first page result writes to the adapter, title and more
        // label, so the dialog is built first.
        ShowDialog();
        getLastComment();
    }

    private void ShowDialog() {
        mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_short_movie_comment, null);
        tv_title = view.findViewById(R.id.tv_title);
        imgbtn_close = view.findViewById(R.id.imgbtn_close);
        ll_commtent = view.findViewById(R.id.ll_commtent);
        ll_nes_soll = view.findViewById(R.id.ll_nes_soll);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lst_comment_info = view.findViewById(R.id.lst_comment_info);
        lst_comment_info.setLayoutManager(layoutManager);
        lst_comment_info.setFocusable(false);
        // The adapter starts with mCommentResList; reloads later hand it a fresh list through
        // updatalist.
        mVideoCommentAdapter = new VideoCommentAdapter(mContext, mCommentResList, 0, CommentVideoEvent.FromWhere.Detail, 0);
        lst_comment_info.setAdapter(mVideoCommentAdapter);
        ll_nes_soll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // At the top of the list the bottom sheet may take the drag, so a downward pull
                // moves the sheet; otherwise the inner scroll keeps the gesture. Returning false
                // leaves normal scrolling to the view.
                if (!ll_nes_soll.canScrollVertically(-1)) {
                    ll_nes_soll.requestDisallowInterceptTouchEvent(false);
                } else {
                    ll_nes_soll.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        mVideoCommentAdapter.setOnItemClickListener(new VideoCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CommentVideoEvent event) {
                mCommentVideoEvent = event;
                if (event.getType() == CommentVideoEvent.FromWhere.Detail) {
                    // Another user's comment opens the input in reply mode; the user's own comment
                    // closes the input and offers deletion instead.
                    if (mUserInfoEntity.getSysNo() != event.getmCommentsBean().getUserNo()) {
                        updateEditTextBodyVisible(View.VISIBLE, true);
                    } else {
                        updateEditTextBodyVisible(View.GONE, false);//点击自己的评论，表示要删除
                        DialogDeleteCommentHolder dialog = new DialogDeleteCommentHolder(mContext);
                        dialog.setDeleteCommentListener(new DialogDeleteCommentHolder.DeleteCommentListener() {
                            @Override
                            public void onDeleteOk() {
                                // Deletion goes by the comment's own SysNo, not by its author's
                                // number.
                                OnActionDelete(event.getmCommentsBean().getSysNo());
                            }
                        });
                    }
                }
            }
        });
        edt_input_msg = view.findViewById(R.id.edt_input_msg);
        edt_input_msg.setFilters(new InputFilter[]{new MaxTextLengthFilter(300, mContext)});
        tvbtn_send_msg = view.findViewById(R.id.tvbtn_send_msg);
        tv_look_more_comment=view.findViewById(R.id.tv_look_more_comment);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // view.getParent() is the sheet container only after setContentView; STATE_EXPANDED opens
        // the sheet at full height rather than its peek height.
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        edt_input_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only while the box holds text; clearing it with setText("") runs
                // this too and disables send again.
                if (s.length() > 0) {
                    tvbtn_send_msg.setBackgroundResource(R.drawable.bg_quick_login_breakground);
                    tvbtn_send_msg.setClickable(true);
                } else {
                    tvbtn_send_msg.setBackgroundResource(R.drawable.bg_no_select_breakground);
                    tvbtn_send_msg.setClickable(false);
                }
            }
        });

        imgbtn_close.setOnClickListener(new MyOnClick());
        tvbtn_send_msg.setOnClickListener(new MyOnClick());
        tv_look_more_comment.setOnClickListener(new MyOnClick());
        // After setOnClickListener, which makes the view clickable again.
        tvbtn_send_msg.setClickable(false);
    }

    /**
     * A quarter of the screen height in pixels, e.g. 2400 px gives 600 px; integer division drops
     * any remainder.
     */
    protected int getWindowHeight() {
        Resources resources = mContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels * 1 / 4;
    }

    /**
     * 一级评论列表
     */
    private void getLastComment() {
        mIsLoadingPage = true;
        // Nine comments per page, starting at mPageIndex.
        PageInfo pageInfo = new PageInfo(mPageIndex, 9, 0);
        EncodeJsonPagesBean<Integer> bean = new EncodeJsonPagesBean<>(mVideoSysNo);
        bean.setPageInfo(pageInfo);
        SmallVideoSubscribe.GetSVideoLogList(bean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("详情评论—单独接口", data);
                ArrayList<CommentResEntity> list = JSONUtils.fromJsonList(data, CommentResEntity.class);
                // Results are appended, so pages accumulate; a reload starts empty because callers
                // replace mCommentResList first.
                mCommentResList.addAll(list);
                mVideoCommentAdapter.updatalist(mCommentResList);
                if (isEvent) {
                    isEvent = false;
                    EventBus.getDefault().post(new onVideoLikeEvent(true));
                }
                // The index moves on only after a success; a failure leaves it, so the next tap
                // retries the same page.
                mPageIndex++;
                mIsLoadingPage = false;
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mIsLoadingPage = false;
                ToastUtil.toastShort(errorMsg);
            }
        }, new OnPageInfoListener() {
            @Override
            public void onPageInfo(PageInfoEntity pageInfo) {
                tv_title.setText(pageInfo.getDataCount() + "条评论");
                if (mCommentCountListener!=null){
                    mCommentCountListener.OnCount(pageInfo.getDataCount());
                }
                // Shows "no more" once the loaded count equals the server total, e.g. 9 loaded of
                // 9; with 9 of 20 it keeps offering more. The size used is the list as it stands
                // when this callback runs.
                if (mCommentResList.size()==pageInfo.getDataCount()){
                    tv_look_more_comment.setText("无更多评论");
                } else {
                    tv_look_more_comment.setText("查看更多评论…");
                }
            }
        }));
    }

    /**
     * 评论
     *
     * @param CommentNo 回复对象编号，0 表示直接评论
     */
    private void OnActionComment(int CommentNo) {
        // The text is sent trimmed; CommentNo is set only for replies, and 0 means a top-level
        // comment.
        String info = edt_input_msg.getText().toString().trim();
        CommentReqEntity reqEntity = new CommentReqEntity();
        reqEntity.setWorkersCircleNo(mVideoSysNo);
        reqEntity.setUserNo(mUserInfoEntity.getSysNo());
        reqEntity.setOperationType(2);
        reqEntity.setComments(info);
        if (CommentNo != 0) {
            reqEntity.setCommentsNo(CommentNo);
        }
        SmallVideoSubscribe.SVideoCommentsLog(new EncodeJsonBean(reqEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Only a non-blank response counts as success: the input is then closed and
                // cleared, and the list reloads from page one with isEvent set so the like event
                // fires after that reload.
                if (StringUtils.isNotBlank(data)) {
                    updateEditTextBodyVisible(View.GONE, false);
                    isEvent = true;
                    mPageIndex = 1;
                    // A new list replaces the old one rather than clearing it; the adapter
                    // receives it through updatalist on the next successful load.
                    mCommentResList = new ArrayList<>();
                    getLastComment();
                    Log.e("", data);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }


    private void OnActionDelete(String CommentNo) {     //删除
        SmallVideoSubscribe.SVideoDeleteComments(new EncodeJsonBean(CommentNo), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The list reloads only when the response body is exactly "true"; any other value
                // leaves it as it is, though the log line still runs.
                if ("true".equals(data)) {
                    isEvent = true;
                    mPageIndex = 1;
                    mCommentResList = new ArrayList<>();
                    getLastComment();
                }

                Log.e("", data);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    private void updateEditTextBodyVisible(int visibility, boolean isReplay) {
        // Showing raises the keyboard and focuses the box; in reply mode the hint names the
        // replied user, which needs mCommentVideoEvent set first.
        if (visibility == View.VISIBLE) {
            KeyboardUtils.showSoftInput();
            edt_input_msg.requestFocus();
            if (isReplay) {
                mIsReply = true;
                edt_input_msg.setHint("回复" + mCommentVideoEvent.getmCommentsBean().getUserNickName() + ":");
            } else {
                mIsReply = false;
                edt_input_msg.setHint("评论…");
            }
        } else {
            // Hiding resets reply mode and clears the text, which disables send through the text
            // watcher.
            KeyboardUtils.hideSoftInput(edt_input_msg);
            mIsReply = false;
            edt_input_msg.setText("");
            edt_input_msg.setHint("评论…");
        }


    }

    public void setCommentCountListener(CommentCountListener CommentCountListener) {
        mCommentCountListener = CommentCountListener;
    }

    private class MyOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_look_more_comment:         /**查看更多评论*/
                    // Each tap while no page is loading asks for the next page, even after "no more" is shown.
                    if (mIsLoadingPage) {
                        return;
                    }
                    getLastComment();
                    break;
                case R.id.imgbtn_close:                 //关闭
                    mBottomSheetDialog.dismiss();
                    break;
                case R.id.tvbtn_send_msg:               //评论
                    // Returns early when ToolUtil.isNotFastClick reports a fast repeat tap, so a
                    // burst of taps does not post several times.
                    if (!ToolUtil.isNotFastClick()) {
                        return;
                    }
                    if (!mIsReply) {
                        OnActionComment(0);
                    } else if (mIsReply) {
                        // A reply sends the UserNo of the tapped comment's author as CommentNo.
                        OnActionComment(mCommentVideoEvent.getmCommentsBean().getUserNo());
                    }
                    break;
            }
        }
    }

    /**
     * Receives the server's total comment count each time page info arrives.
     */
    public interface CommentCountListener {
        void OnCount(int total);
    }
}
