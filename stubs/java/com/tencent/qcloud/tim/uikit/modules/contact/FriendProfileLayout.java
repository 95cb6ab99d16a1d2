// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served; the app's customised profile page):
// another user's profile: avatar, nickname, account, sex and area, for workers the hoped-for area and
// work type, certificates with their photos, the reputation tags ("口碑") with likes, and the buttons
// "发消息", "TA的圈子", "举报" and, for a friend, "删除好友", else "加好友" (friends on both sides at once). The
// whole profile scrolls as one, so every tag is laid out. What the buttons lead to is the app's, through
// OnButtonClickListener; the avatar comes from the user's IM profile.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ImUserInfoEntity;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendProfileLayout extends LinearLayout {
    private static final String TAG = "FriendProfileLayout";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout mBody;
    private OnButtonClickListener mListener;
    private String mFaceUrl = "";

    public interface OnButtonClickListener {
        void onStartConversationClick(ContactItemBean info);

        void onReportClick(String reportId);

        void onDeleteFriendClick(String id);

        void onUpdateTags(ImUserInfoEntity.UserLablesBean userlable, int roleNo, int sysNo);

        void ongotoFriendCountryClick(int sysNo, String userAccount);

        void onLoadCertPhoto(RecyclerView recyclerPhotos, ArrayList<String> pictures);

        void onZoomAvatar(String url);
    }

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F3F5"));
        TitleBarLayout titleBar = new TitleBarLayout(context);
        titleBar.setTitle("详细资料");
        if (context instanceof Activity) {
            titleBar.setOnLeftClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).finish();
                }
            });
        }
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        NestedScrollView scrollView = new NestedScrollView(context);
        mBody = new LinearLayout(context);
        mBody.setOrientation(VERTICAL);
        mBody.setPadding(dp(16), dp(12), dp(16), dp(12));
        scrollView.addView(mBody, new NestedScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows the profile. content is what the page was opened with (a ChatInfo, ContactItemBean or
     * V2TIMFriendApplication); info is the user's profile from the backend; the names are already
     * worked out by the caller; selfAccount and selfNickName are the viewer's; pictures and certNames
     * are the user's certificates; imClickType is how the page was opened (1: from the chat).
     */
    public void initData(Object content, final ImUserInfoEntity info, String workTypeNames, String areaName,
                         String hopeAreaName, String selfAccount, final ArrayList<String> pictures, String certNames,
                         String selfNickName, int imClickType) {
        mBody.removeAllViews();
        final String userAccount = info.getUserAccount();
        final boolean isSelf = !TextUtils.isEmpty(selfAccount) && selfAccount.equals(userAccount);

        // avatar, nickname, account
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        final CircleImageView avatar = new CircleImageView(getContext());
        avatar.setBackgroundColor(Color.LTGRAY);
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onZoomAvatar(mFaceUrl);
                }
            }
        });
        header.addView(avatar, new LayoutParams(dp(64), dp(64)));
        LinearLayout names = new LinearLayout(getContext());
        names.setOrientation(VERTICAL);
        names.setPadding(dp(12), 0, 0, 0);
        TextView nick = text(TextUtils.isEmpty(info.getNickName()) ? userAccount : info.getNickName(), 18);
        nick.setTypeface(Typeface.DEFAULT_BOLD);
        names.addView(nick);
        names.addView(text("账号：" + userAccount, 14));
        names.addView(text((info.getSex() == 0 ? "男" : "女") + "  " + emptyIfNull(areaName), 14));
        header.addView(names);
        mBody.addView(header);
        loadAvatar(userAccount, info.getHeadPicture(), avatar);

        // worker details
        if (info.getRoleNo() == 1) {
            mBody.addView(line("期望地区：" + emptyIfNull(hopeAreaName)));
            mBody.addView(line("工种：" + emptyIfNull(workTypeNames)));
        }

        // certificates
        if (!TextUtils.isEmpty(certNames)) {
            mBody.addView(line("证书：" + certNames));
        }
        if (pictures != null && !pictures.isEmpty()) {
            RecyclerView photos = new RecyclerView(getContext());
            photos.setNestedScrollingEnabled(false);
            mBody.addView(photos, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (mListener != null) {
                mListener.onLoadCertPhoto(photos, pictures);
            }
        }

        // reputation tags
        List<ImUserInfoEntity.UserLablesBean> lables = info.getUserLables() == null
                ? new ArrayList<ImUserInfoEntity.UserLablesBean>() : info.getUserLables();
        mBody.addView(line("口碑"));
        if (lables.isEmpty()) {
            mBody.addView(text("暂无口碑", 14));
        } else {
            final List<ImUserInfoEntity.UserLablesBean> tagList = lables;
            RecyclerView tags = new RecyclerView(getContext());
            tags.setNestedScrollingEnabled(false);
            tags.setLayoutManager(new LinearLayoutManager(getContext()));
            MansTagsAdapter adapter = new MansTagsAdapter(getContext(), tagList, isSelf);
            adapter.setOnItemListener(new MansTagsAdapter.ItemClickListener() {
                @Override
                public void OnItem(int mPosition) {
                    if (mListener != null) {
                        mListener.onUpdateTags(tagList.get(mPosition), info.getRoleNo(), info.getSysNo());
                    }
                }
            });
            tags.setAdapter(adapter);
            mBody.addView(tags, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        // buttons
        mBody.addView(button("TA的圈子", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.ongotoFriendCountryClick(info.getSysNo(), userAccount);
                }
            }
        }));
        if (isSelf) {
            return;
        }
        final ContactItemBean contact = new ContactItemBean(userAccount);
        contact.setNickname(info.getNickName());
        if (content instanceof ContactItemBean) {
            contact.setRemark(((ContactItemBean) content).getRemark());
        }
        mBody.addView(button("发消息", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onStartConversationClick(contact);
                }
            }
        }));
        mBody.addView(button("举报", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReportClick(String.valueOf(info.getSysNo()));
                }
            }
        }));
        addFriendButton(userAccount);
    }

    /** The avatar of the user's IM profile; else headPicture when it is a whole URL. */
    private void loadAvatar(final String userAccount, final String headPicture, final CircleImageView avatar) {
        mFaceUrl = headPicture != null && headPicture.startsWith("http") ? headPicture : "";
        showAvatar(avatar);
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userAccount), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getUsersInfo failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(final List<V2TIMUserFullInfo> infos) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!infos.isEmpty() && !TextUtils.isEmpty(infos.get(0).getFaceUrl())) {
                            mFaceUrl = infos.get(0).getFaceUrl();
                            showAvatar(avatar);
                        }
                    }
                });
            }
        });
    }

    private void showAvatar(CircleImageView avatar) {
        if (!TextUtils.isEmpty(mFaceUrl)) {
            Glide.with(getContext()).load(mFaceUrl).into(avatar);
        }
    }

    /** "删除好友" for a friend, else "加好友". */
    private void addFriendButton(final String userAccount) {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getFriendList failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                boolean isFriend = false;
                for (V2TIMFriendInfo friend : friends) {
                    isFriend |= userAccount.equals(friend.getUserID());
                }
                final boolean delete = isFriend;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mBody.addView(button(delete ? "删除好友" : "加好友", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (delete) {
                                    deleteFriend(userAccount, v);
                                } else {
                                    addFriend(userAccount, v);
                                }
                            }
                        }));
                    }
                });
            }
        });
    }

    /** Ends the friendship on both sides, drops the conversation, then tells the listener. */
    private void deleteFriend(final String userAccount, final View button) {
        V2TIMManager.getFriendshipManager().deleteFromFriendList(Collections.singletonList(userAccount),
                V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "deleteFriends failed, code: " + code + "|desc: " + desc);
                        ToastUtil.toastShortMessage("删除好友失败");
                    }

                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> results) {
                        ConversationManagerKit.getInstance().deleteConversation(userAccount, false);
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mBody.removeView(button);
                                addFriendButton(userAccount);
                                ToastUtil.toastShortMessage("已删除好友");
                                if (mListener != null) {
                                    mListener.onDeleteFriendClick(userAccount);
                                }
                            }
                        });
                    }
                });
    }

    /** Makes the user a friend on both sides, then offers "删除好友" in place of "加好友". */
    private void addFriend(final String userAccount, final View button) {
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(userAccount),
                new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "addFriend failed, code: " + code + "|desc: " + desc);
                        ToastUtil.toastShortMessage("添加好友失败");
                    }

                    @Override
                    public void onSuccess(V2TIMFriendOperationResult result) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mBody.removeView(button);
                                addFriendButton(userAccount);
                                ToastUtil.toastShortMessage("已添加好友");
                            }
                        });
                    }
                });
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }

    private TextView line(String s) {
        TextView tv = text(s, 15);
        tv.setPadding(0, dp(10), 0, dp(4));
        return tv;
    }

    private Button button(String label, OnClickListener listener) {
        Button b = new Button(getContext());
        b.setText(label);
        b.setOnClickListener(listener);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(8);
        b.setLayoutParams(params);
        return b;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
