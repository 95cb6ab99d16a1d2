/*
 * Feeds a RecyclerView with one anchor-profile header row followed by one row per post in
 * mWorkerCircleList, so adapter position p shows list entry p − 1. Header data comes from
 * setHeadData, and post data comes from the list given to the constructor or to updatalist.
 * Binding fills the views from these sources and changes nothing in the list except a post's
 * expand flag. Taps on the header and on post rows go to the OnItemListener given to
 * setOnItemListener, except photo taps, which open ImagePagerActivity directly.
 */
package com.cydabex.luping.tencent_live.livecircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.activity.ImagePagerActivity;
import com.cydabex.luping.mode7_circle.adapter.NoScrollGridAdapter;
import com.cydabex.luping.mode7_circle.entity.CirclePhotoEntity;
import com.cydabex.luping.mode7_circle.holder.CopyDialog;
import com.cydabex.luping.mode7_circle.util.UrlUtils;
import com.cydabex.luping.mode7_circle.view.ExpandTextView;
import com.cydabex.luping.mode_common.holder.SetAvatarHolder;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.NoScrollableGridView;
import com.cydabex.luping.tencent_live.livecircle.entity.CommentLiveConfig;
import com.cydabex.luping.tencent_live.livecircle.entity.LiveAnchorInfoBean;
import com.cydabex.luping.tencent_live.livecircle.entity.LiveCircleEntity;
import com.cydabex.luping.tencent_live.livecircle.eventbus.CommentLiveEvent;
import com.cydabex.luping.tencent_live.livecircle.view.CommentLiveListView;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy. The constructor and updatalist store the passed
     * reference, so the caller's own edits appear on the next bind. A null list is treated as
     * empty by getItemCount.
     */
    public List<LiveCircleEntity> mWorkerCircleList = new ArrayList<LiveCircleEntity>();

    private LayoutInflater _inflater = null;
    public boolean mIsShow = false;
    private OnItemListener mOnItemListener;
    /**
     * Starts as a default bean so the header binds against an object rather than null before
     * setHeadData is called.
     */
    private LiveAnchorInfoBean liveAnchorInfoBean = new LiveAnchorInfoBean();
    /**
     * Height of the header's layoutWorkerCircle, taken at the last header bind. It is 0 before any
     * bind, and also 0 if that bind ran before the view was laid out, because getHeight reports
     * the last layout pass.
     */
    public int headHeight = 0;
    private Context mContext;
    /**
     * Number of rows placed before the posts; getItemCount adds it and onBindViewHolder subtracts
     * 1 to turn a position into a list index.
     */
    public static final int HEADVIEW_SIZE = 1;

    /**
     * The ordinal of each constant is the view-type int passed from getItemViewType to
     * onCreateViewHolder. Both sides use ordinal(), so reordering the constants keeps them
     * consistent.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_Head,
        ITEM_TYPE_Content
    }

    public LiveCircleAdapter(Context context, List<LiveCircleEntity> mWorkerCircleList) {
        this.mWorkerCircleList = mWorkerCircleList;
        _inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Swaps the list without any notify call, so the RecyclerView keeps showing the old rows until
     * the caller notifies it.
     */
    public void updatalist(List<LiveCircleEntity> mWorkerCircleList) {
        this.mWorkerCircleList = mWorkerCircleList;
    }

    /**
     * RecyclerView reads the first argument of both notify calls as a start position and the
     * second as an item count. For example, size 6 and position 10 report ten rows from adapter
     * position 6.
     */
    public void updatalist(List<LiveCircleEntity> mWorkerCircleList, int size, int position) {
        this.mWorkerCircleList = mWorkerCircleList;
        notifyItemRangeInserted(size, position);
        notifyItemRangeChanged(size, position);
    }

    /**
     * position is an adapter position, so post index i sits at i + 1 because of the header.
     */
    public void updataPosition(int position) {
        notifyItemChanged(position);
    }

    /**
     * Replaces a null list with a new empty one and returns the field itself. Callers that add to
     * it change what the adapter shows once they notify.
     */
    public List<LiveCircleEntity> getDatas() {
        if (mWorkerCircleList == null) {
            mWorkerCircleList = new ArrayList<LiveCircleEntity>();
        }
        return mWorkerCircleList;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a post row.
        if (position == 0) {
            return ITEM_TYPE.ITEM_TYPE_Head.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_Content.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        // The header row always counts: a null or empty list gives 1, and 4 posts give 5.
        if (mWorkerCircleList != null && 0 != mWorkerCircleList.size()) {
            return mWorkerCircleList.size() + HEADVIEW_SIZE;
        }
        return HEADVIEW_SIZE;
    }

    private LiveCircleEntity getItem(int position) {
        return mWorkerCircleList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header reads everything from liveAnchorInfoBean, never from mWorkerCircleList.
        if (holder instanceof HeadViewHolder) {
            String headpicture = liveAnchorInfoBean.getHeadPicture();
            // The same picture loads twice, once as the round avatar and once as the background
            // image.
            SetAvatarHolder.getCircleAvatar(headpicture, mContext, ((HeadViewHolder) holder).ivHead);
            SetAvatarHolder.getAvatar(liveAnchorInfoBean.getHeadPicture(), mContext, ((HeadViewHolder) holder).ivBg);
            ((HeadViewHolder) holder).tvAge.setText(liveAnchorInfoBean.getAge() + "");
            ((HeadViewHolder) holder).tvOnline.setText("在线");
            ((HeadViewHolder) holder).tvLiveusernum.setText("主播账号 " + liveAnchorInfoBean.getUserAccount());
            ((HeadViewHolder) holder).tvNickname.setText(liveAnchorInfoBean.getNickName());
            ((HeadViewHolder) holder).tv_liveuserremark.setText(liveAnchorInfoBean.getRemark());
            // Sex 0 picks the male icon; every other value, including unexpected ones, picks the
            // female icon.
            if (liveAnchorInfoBean.getSex() == 0) {
                ((HeadViewHolder) holder).ivSex.setBackgroundResource(R.mipmap.live_sex_man);
            } else {
                ((HeadViewHolder) holder).ivSex.setBackgroundResource(R.mipmap.live_sex_woman);
            }
            ((HeadViewHolder) holder).ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listeners are recreated on each bind and read mOnItemListener only at
                    // tap time, so a listener set after binding is still used.
                    mOnItemListener.headPicClick(liveAnchorInfoBean.getHeadPicture());
                }
            });
            // Read while binding, so this is the height from the holder's most recent layout;
            // getHeadViewHeight returns it.
            headHeight = ((HeadViewHolder) holder).layoutWorkerCircle.getHeight();

            ((HeadViewHolder) holder).imgbtnWorkBreak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemListener.Onfinish();
                }
            });

        } else if (holder instanceof ContentViewHolder) {
            // Adapter position minus the single header row gives the list index: position 1 shows
            // entry 0.
            int i = position - 1;
            final LiveCircleEntity mLiveCircleEntity = mWorkerCircleList.get(i);
            ((ContentViewHolder) holder).tv_worker_name.setText(mLiveCircleEntity.getUserNickName());
            // An empty picture falls back to a role placeholder for roleNo 1 or 2. Other role
            // numbers get the view cleared.
            if (TextUtils.isEmpty(mLiveCircleEntity.getHeadPicture())) {
                int roleNo = mLiveCircleEntity.getRoleNo();
                if (roleNo == 1) {
                    Glide.with(mContext)
                            .load(R.mipmap.bg_user_role_1)
                            .into(((ContentViewHolder) holder).imgbg_worker_avatar);
                } else if (roleNo == 2) {
                    Glide.with(mContext)
                            .load(R.mipmap.bg_user_role_2)
                            .into(((ContentViewHolder) holder).imgbg_worker_avatar);
                } else {
                    // Clearing also removes an image a recycled holder may still show from an
                    // earlier post.
                    Glide.with(mContext).clear(((ContentViewHolder) holder).imgbg_worker_avatar);
                }

            } else {
                // A non-empty picture value is a key appended to the public URL prefix from
                // URLConstant.
                Glide.with(mContext)
                        .load(URLConstant.QINIU_PUBLIC_URL + mLiveCircleEntity.getHeadPicture())
                        .into(((ContentViewHolder) holder).imgbg_worker_avatar);
            }
            // Phone numbers are masked before URL formatting, but only in the displayed text. The
            // Copy callback below hands the raw remark to CopyDialog.
            String hide = PhoneUtil.hideTextPhoneNum(mLiveCircleEntity.getRemark());
            ((ContentViewHolder) holder).tv_worker_content.setText(UrlUtils.formatUrlString(hide));
            ((ContentViewHolder) holder).tv_worker_content.setExpand(mLiveCircleEntity.isExpand());
            ((ContentViewHolder) holder).tv_worker_content.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                @Override
                public void statusChange(boolean isExpand) {
                    // Storing the flag on the entity lets a recycled holder show each post
                    // expanded or collapsed as the user last left it.
                    mLiveCircleEntity.setExpand(isExpand);
                }

                @Override
                public void Copy() {
                    CopyDialog copyDialog = new CopyDialog(mContext, mLiveCircleEntity.getRemark());
                    copyDialog.show();
                }
            });

            // resources holds the photo list as JSON. If parsing yields null or an empty list, the
            // grid is hidden.
            List<CirclePhotoEntity> photos = JSONUtils.fromJsonList(mLiveCircleEntity.getResources(), CirclePhotoEntity.class);
            if (photos != null && photos.size() > 0) {
                ((ContentViewHolder) holder).gv_circle_photos.setVisibility(View.VISIBLE);
                ((ContentViewHolder) holder).gv_circle_photos.setFocusable(false);
                // One or two photos use 2 columns, and three or more use 3. So 2 photos fill one
                // row of 2, and 4 photos take two rows of 3.
                if (photos.size() < 3) {
                    ((ContentViewHolder) holder).gv_circle_photos.setNumColumns(2);
                } else {
                    ((ContentViewHolder) holder).gv_circle_photos.setNumColumns(3);
                }
                // A new grid adapter is built on each bind, so the grid never keeps another post's
                // photos.
                NoScrollGridAdapter adapter = new NoScrollGridAdapter(mContext, photos, false);
                ((ContentViewHolder) holder).gv_circle_photos.setAdapter(adapter);

            } else {
                ((ContentViewHolder) holder).gv_circle_photos.setVisibility(View.GONE);
            }
            ((ContentViewHolder) holder).gv_circle_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the tapped grid cell, not the adapter position; the
                    // unparsed resources JSON goes along with it.
                    imageBrower(position, mLiveCircleEntity.getResources());
                }
            });
            // Both timestamps are reduced to whole seconds, so durTime is the post's age in
            // seconds. A timestamp in the future gives a negative value and falls into the first
            // branch.
            long sendTimeValue = Long.valueOf(mLiveCircleEntity.getInDate()) / 1000;
            long currentTimeValue = System.currentTimeMillis() / 1000;
            long durTime = currentTimeValue - sendTimeValue;
            String time = null;
            // Under 60 s the label is "刚刚". For example, 45 s gives "刚刚", 150 s gives 150 / 60 = 2
            // and "2分钟前", and 3600 s or more gives the full date from DateUtils.
            if (durTime < 60) {
                time = "刚刚";
            } else if (60 <= durTime && durTime < 60 * 60) {
                time = (int) (durTime / 60) + "分钟前";
            } else {
                // Multiplying back by 1000 passes milliseconds, with the sub-second part already
                // dropped.
                time = DateUtils.stampToYMDHSM(sendTimeValue * 1000);
            }

            ((ContentViewHolder) holder).tv_time.setText(time);

            if (!mLiveCircleEntity.isNowIsGiveLike()) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.img_friends_like);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its minimum width and height, its natural size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ContentViewHolder) holder).tv_dianzan.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.img_friends_have_like);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((ContentViewHolder) holder).tv_dianzan.setCompoundDrawables(drawable, null, null, null);
            }
            ((ContentViewHolder) holder).tv_dianzan.setText("赞:" + mLiveCircleEntity.getGiveLikeCount());
            List<LiveCircleEntity.CommentsListBean> commentsList = mLiveCircleEntity.getCommentsList();
            // The comment list and the link below are shown only when the post carries at least
            // one comment; otherwise both are hidden.
            if (commentsList != null && commentsList.size() > 0) {
                ((ContentViewHolder) holder).ll_pinglun_info.setVisibility(View.VISIBLE);
                ((ContentViewHolder) holder).lst_pinglun_info.setDatas(mContext, commentsList, i, CommentLiveEvent.FromWhere.List, position);

                // The link depends on the total count, not on how many comments were loaded: 6
                // shows it and 5 hides it.
                if (mLiveCircleEntity.getCommentsCount() > 5) {
                    ((ContentViewHolder) holder).tv_look_more_comment.setVisibility(View.VISIBLE);
                } else {
                    ((ContentViewHolder) holder).tv_look_more_comment.setVisibility(View.GONE);
                }
            } else {
                ((ContentViewHolder) holder).ll_pinglun_info.setVisibility(View.GONE);
                ((ContentViewHolder) holder).tv_look_more_comment.setVisibility(View.GONE);
            }

            ((ContentViewHolder) holder).imgbg_worker_avatar.setOnClickListener(new ItemOnclick(mLiveCircleEntity, i, position));
            ((ContentViewHolder) holder).tv_dianzan.setOnClickListener(new ItemOnclick(mLiveCircleEntity, i, position));
            ((ContentViewHolder) holder).ll_worker_circle.setOnClickListener(new ItemOnclick(mLiveCircleEntity, i, position));
            ((ContentViewHolder) holder).tv_pinglun.setOnClickListener(new ItemOnclick(mLiveCircleEntity, i, position));
            ((ContentViewHolder) holder).tv_look_more_comment.setOnClickListener(new ItemOnclick(mLiveCircleEntity, i, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The two ordinals produced by getItemViewType map to layout_anchor_info and
        // adapter_live_circle.
        if (viewType == ITEM_TYPE.ITEM_TYPE_Head.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_anchor_info, parent, false);
            HeadViewHolder holder = new HeadViewHolder(view);
            return holder;
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_Content.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_circle, parent, false);
            ContentViewHolder holder = new ContentViewHolder(view);
            return holder;
        }
        return null;
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.imgbtn_work_break)
        ImageView imgbtnWorkBreak;
        @BindView(R.id.view_head)
        View viewHead;
        @BindView(R.id.tv_fansnum)
        TextView tvFansnum;
        @BindView(R.id.tv_likenum)
        TextView tvLikenum;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.ll_sex)
        LinearLayout llSex;
        @BindView(R.id.rl_privilege_level)
        LinearLayout rlPrivilegeLevel;
        @BindView(R.id.tv_online)
        TextView tvOnline;
        @BindView(R.id.ll_fansnum)
        LinearLayout llFansnum;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_liveusernum)
        TextView tvLiveusernum;
        @BindView(R.id.tv_liveuserremark)
        TextView tv_liveuserremark;
        @BindView(R.id.rl_userinfo)
        RelativeLayout rlUserinfo;
        @BindView(R.id.layout_worker_circle)
        RelativeLayout layoutWorkerCircle;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Looks up views once per holder with findViewById so each bind reuses the references. The
     * casts require these ids in adapter_live_circle to have these types.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout ll_worker_circle;
        private CircleImageView imgbg_worker_avatar;
        private EmojiTextView tv_worker_name;
        private ExpandTextView tv_worker_content;
        private NoScrollableGridView gv_circle_photos;

        private TextView tv_time;
        private TextView tv_pinglun;
        private TextView tv_dianzan;

        private LinearLayout ll_pinglun_info;
        private CommentLiveListView lst_pinglun_info;//评论列表
        private TextView tv_look_more_comment;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ll_worker_circle = (RelativeLayout) itemView.findViewById(R.id.ll_worker_circle);
            imgbg_worker_avatar = (CircleImageView) itemView.findViewById(R.id.imgbg_worker_avatar);
            tv_worker_name = (EmojiTextView) itemView.findViewById(R.id.tv_worker_name);
            tv_worker_content = (ExpandTextView) itemView.findViewById(R.id.tv_worker_content);
            gv_circle_photos = (NoScrollableGridView) itemView.findViewById(R.id.gv_circle_photos);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_pinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
            tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            ll_pinglun_info = (LinearLayout) itemView.findViewById(R.id.ll_pinglun_info);
            lst_pinglun_info = (CommentLiveListView) itemView.findViewById(R.id.lst_pinglun_info);
            tv_look_more_comment = (TextView) itemView.findViewById(R.id.tv_look_more_comment);
        }
    }

    /**
     * One class serves five views of a post row, told apart by view id. It keeps the post, its
     * list index and its adapter position as they were at bind time.
     */
    private class ItemOnclick implements View.OnClickListener {
        LiveCircleEntity mLiveCircleEntity;
        int mCirclePosition;
        int mListPosition;

        ItemOnclick(LiveCircleEntity mLiveCircleEntity, int mCirclePosition, int mListPosition) {
            this.mLiveCircleEntity = mLiveCircleEntity;
            this.mCirclePosition = mCirclePosition;
            this.mListPosition = mListPosition;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Tapping the row or the "more comments" link opens the post through OnItem with
                // the list index. This happens only when ToolUtil.isNotFastClick(500) returns
                // true.
                case R.id.ll_worker_circle:
                case R.id.tv_look_more_comment:
                    if (ToolUtil.isNotFastClick(500)) {
                        mOnItemListener.OnItem(mLiveCircleEntity, mCirclePosition);
                    }
                    break;
                case R.id.tv_dianzan:
                    mOnItemListener.OnLike(mLiveCircleEntity);
                    break;
                case R.id.imgbg_worker_avatar:
                    mOnItemListener.OnAvatar(mLiveCircleEntity);
                    break;
                case R.id.tv_pinglun:
                    // Builds a public comment on the post itself, carrying the list index as
                    // circlePosition and the adapter position as mListPosition.
                    CommentLiveConfig config_pinglun = new CommentLiveConfig();
                    config_pinglun.circlePosition = mCirclePosition;
                    config_pinglun.commentType = CommentLiveConfig.Type.PUBLIC;
                    config_pinglun.mListPosition = mListPosition;
                    mOnItemListener.OnComment(mLiveCircleEntity, config_pinglun);
                    break;

            }

        }
    }

    /**
     * Receives every tap this adapter does not handle itself. All calls come from click listeners,
     * so they run on the UI thread.
     */
    public interface OnItemListener {
        void OnLike(LiveCircleEntity mLiveCircleEntity);//点赞操作

        void OnComment(LiveCircleEntity LiveCircleEntity, CommentLiveConfig config);//评论操作

        void OnAvatar(LiveCircleEntity LiveCircleEntity);//进入用户详情

        void OnItem(LiveCircleEntity mLiveCircleEntity, int position);//进入动态详情界面
        void headPicClick(String url);//主播头像
        void Onfinish();//退出
    }

    public void setOnItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    /**
     * Passes the post's resources JSON unchanged together with the tapped index, and starts the
     * activity from mContext.
     */
    protected void imageBrower(int position, String dataJson) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", dataJson);//这里是json数据格式
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    public boolean ismIsShow() {
        return mIsShow;
    }

    public void setmIsShow(boolean mIsShow) {
        this.mIsShow = mIsShow;
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the header.
     */
    public void setHeadData(LiveAnchorInfoBean liveAnchorInfoBean) {
        this.liveAnchorInfoBean = liveAnchorInfoBean;
        notifyDataSetChanged();
    }

    /**
     * Returns the height stored at the last header bind, or 0 if the header was never bound.
     */
    public int getHeadViewHeight() {
        return headHeight;
    }
}
