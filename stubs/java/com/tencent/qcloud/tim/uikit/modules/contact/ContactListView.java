// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the list of the friends of the user
// logged in, from the IM stand-in. A row shows the avatar and the remark, else the nickname, else the
// user ID; tapping it reports the contact.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the friends in the order the IM SDK returns them, as bare rows in a plain RecyclerView;
 * unlike TUIKit's ContactListView, there is no pinyin sorting, no letter index bar and no fixed
 * top entries for new contacts, groups or the blacklist.
 */
public class ContactListView extends LinearLayout {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final RecyclerView mRecyclerView;
    private final List<ContactItemBean> mDatas = new ArrayList<>();
    private final ContactAdapter mAdapter = new ContactAdapter();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new CustomLinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Loads the friends of the user logged in into view (the list to share a job to). With no friends,
     * emptyView shows in place of the list.
     */
    public void workDetailList2loadDataSource(final ContactListView view, final View emptyView) {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e("ContactListView", "getFriendList failed, code: " + code + "|desc: " + desc);
                show(view, new ArrayList<ContactItemBean>(), emptyView);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                List<ContactItemBean> contacts = new ArrayList<>();
                for (V2TIMFriendInfo friend : friends) {
                    ContactItemBean bean = new ContactItemBean(friend.getUserID());
                    V2TIMUserFullInfo profile = friend.getUserProfile();
                    if (profile != null) {
                        bean.setNickname(profile.getNickName());
                        bean.setAvatarurl(profile.getFaceUrl());
                    }
                    contacts.add(bean);
                }
                show(view, contacts, emptyView);
            }
        });
    }

    private void show(final ContactListView view, final List<ContactItemBean> contacts, final View emptyView) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                view.setDataSource(contacts);
                boolean empty = contacts.isEmpty();
                view.mRecyclerView.setVisibility(empty ? GONE : VISIBLE);
                if (emptyView != null) {
                    emptyView.setVisibility(empty ? VISIBLE : GONE);
                }
            }
        });
    }

    public void setDataSource(List<ContactItemBean> contacts) {
        mDatas.clear();
        mDatas.addAll(contacts);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class ContactAdapter extends RecyclerView.Adapter<ContactHolder> {

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @NonNull
        @Override
        public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ContactHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
            holder.bind(mDatas.get(position));
        }
    }

    private class ContactHolder extends RecyclerView.ViewHolder {
        private final CircleImageView avatar;
        private final TextView name;

        ContactHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(dp(16), dp(8), dp(16), dp(8));
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            avatar = new CircleImageView(context);
            avatar.setBackgroundColor(Color.LTGRAY);
            root.addView(avatar, new LinearLayout.LayoutParams(dp(40), dp(40)));
            name = new TextView(context);
            name.setTextSize(16);
            name.setTextColor(Color.parseColor("#161616"));
            name.setPadding(dp(12), 0, 0, 0);
            root.addView(name);
        }

        void bind(final ContactItemBean bean) {
            if (!TextUtils.isEmpty(bean.getRemark())) {
                name.setText(bean.getRemark());
            } else if (!TextUtils.isEmpty(bean.getNickname())) {
                name.setText(bean.getNickname());
            } else {
                name.setText(bean.getId());
            }
            if (!TextUtils.isEmpty(bean.getAvatarurl())) {
                Glide.with(avatar.getContext()).load(bean.getAvatarurl()).into(avatar);
            } else {
                Glide.with(avatar.getContext()).clear(avatar);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition(), bean);
                    }
                }
            });
        }
    }
}
