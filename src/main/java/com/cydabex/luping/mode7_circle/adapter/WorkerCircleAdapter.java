/*
 * Shows a feed as a RecyclerView list: one header row at adapter position 0, then one row per
 * entry of a mixed list that holds either WorkerCircleEntity posts or TTNativeExpressAd ads.
 * Adapter position p maps to list index p - HEADVIEW_SIZE throughout. getItemViewType picks an
 * AdType ordinal for each position, onCreateViewHolder inflates a matching holder or hands ad
 * types to TTNativeExpressAdUtil, and onBindViewHolder fills the holder. Clicks on post rows go
 * through ItemOnclick to the OnItemListener, so setOnItemListener must be called before such
 * clicks arrive. The header's unread badge follows mIsShow, and mRenderedAds is shared by ad binds
 * to remember which ads have already rendered.
 */
package com.cydabex.luping.mode7_circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.activity.CircleNewActivity;
import com.cydabex.luping.mode7_circle.activity.ImagePagerActivity;
import com.cydabex.luping.mode7_circle.entity.CirclePhotoEntity;
import com.cydabex.luping.mode7_circle.entity.CommentConfig;
import com.cydabex.luping.mode7_circle.entity.WorkerCircleEntity;
import com.cydabex.luping.mode7_circle.eventbus.CommentEvent;
import com.cydabex.luping.mode7_circle.holder.CopyDialog;
import com.cydabex.luping.mode7_circle.util.UrlUtils;
import com.cydabex.luping.mode7_circle.view.CommentListView;
import com.cydabex.luping.mode7_circle.view.ExpandTextView;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.NoScrollableGridView;
import com.cydabex.luping.mode_pangle.holder.MyBindViewHolder;
import com.cydabex.luping.mode_pangle.util.AdType;
import com.cydabex.luping.mode_pangle.util.TTNativeExpressAdUtil;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 发布的消息   显示用的adapter
 */
public class WorkerCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "WorkerCircleAdapter";

    private LayoutInflater inflater = null;
    private Context mContext;

    /**
     * Offset between adapter positions and list indexes: adapter position 3 reads list index 2.
     */
    public static final int HEADVIEW_SIZE = 1;

    // 工友圈列表
    public List<Object> mWorkerCircleList = new ArrayList<Object>();

    /**
     * When true, the header shows the unread count; the header click clears it.
     */
    public boolean mIsShow = false;

    // Ads that have already reported a successful render.
    private final Set<TTNativeExpressAd> mRenderedAds = new HashSet<TTNativeExpressAd>();

    /**
     * Keeps the caller's list reference rather than a copy, so the caller and the adapter share
     * one list. removeAd changes this list in place.
     */
    public WorkerCircleAdapter(Context context, List<Object> dataList) {
        this.mWorkerCircleList = dataList;
        inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Only swaps the reference; the caller must send its own notify call for the rows to refresh.
     */
    public void updatalist(List<Object> dataList) {
        this.mWorkerCircleList = dataList;
    }

    /**
     * Swaps the list and then reports inserted and changed ranges; start is an adapter position,
     * so it counts the header row.
     */
    public void updatalist(List<Object> dataList, int start, int end) {
        this.mWorkerCircleList = dataList;
        notifyItemRangeInserted(start, end);
        notifyItemRangeChanged(start, end);
    }
    public void updataPosition(int position){
        notifyItemChanged(position);
    }

    /**
     * Replaces a null list with an empty one that becomes the adapter's data, so callers can add
     * to the returned list.
     */
    public List<Object> getDatas() {
        if (mWorkerCircleList == null) {
            mWorkerCircleList = new ArrayList<Object>();
        }

        return mWorkerCircleList;
    }

    /**
     * Position 0 is always the header. Any other entry that is not a WorkerCircleEntity is cast to
     * TTNativeExpressAd, so the list may hold only these two types or the cast throws
     * ClassCastException.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return AdType.ITEM_TYPE_HEAD.ordinal();
        }
        Object object = mWorkerCircleList.get(position - HEADVIEW_SIZE);

        if (object instanceof WorkerCircleEntity) {
            return AdType.ITEM_TYPE_CONTENT.ordinal();
        } else {
            return TTNativeExpressAdUtil.getItemViewType((TTNativeExpressAd) object).ordinal();
        }
    }

    /**
     * The header is always counted: a null or empty list gives 1, and a list of 4 entries gives 5.
     */
    @Override
    public int getItemCount() {
        if (mWorkerCircleList != null && mWorkerCircleList.size() != 0) {
            return mWorkerCircleList.size() + HEADVIEW_SIZE;
        } else {
            return HEADVIEW_SIZE;
        }
    }

    /**
     * Takes a raw list index, with no header offset.
     */
    private Object getItem(int position) {
        return mWorkerCircleList.get(position);
    }


    /**
     * Chooses the branch by holder class, so the holder types created in onCreateViewHolder must
     * match the entries returned by getItemViewType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {

            if (mIsShow) {
                ((HeadViewHolder) holder).ll_news.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tv_news_num.setText(AppConfig.mNoReadNews + "");
            } else {
                ((HeadViewHolder) holder).ll_news.setVisibility(View.GONE);
            }

            ((HeadViewHolder) holder).ll_news.setOnClickListener(new ItemHeadOnclick((HeadViewHolder) holder));
        } else if (holder instanceof ContentViewHolder) {
            // List index for this row: adapter position 1 gives index 0.
            final int circlePosition = position - HEADVIEW_SIZE;

            final WorkerCircleEntity mWorkerCircleEntity = (WorkerCircleEntity) mWorkerCircleList.get(circlePosition);

            final ContentViewHolder mContentViewHolder = (ContentViewHolder) holder;

            mContentViewHolder.tv_worker_name.setText(mWorkerCircleEntity.getUserNickName());

            // 用户头像
            if (TextUtils.isEmpty(mWorkerCircleEntity.getHeadPicture())) {
                int userType = mWorkerCircleEntity.getRoleNo();
                // With no uploaded picture, roles 1 and 2 get a bundled default. Other roles get
                // the view cleared.
                if (userType == 1) {
                    Glide.with(mContext)
                            .load(R.mipmap.bg_user_role_1)
                            .into(mContentViewHolder.imgbg_worker_avatar);
                } else if (userType == 2) {
                    Glide.with(mContext)
                            .load(R.mipmap.bg_user_role_2)
                            .into(mContentViewHolder.imgbg_worker_avatar);
                } else {
                    // Clearing matters because views are recycled; without it a reused view would
                    // keep the avatar from the row it showed before.
                    Glide.with(mContext).clear(mContentViewHolder.imgbg_worker_avatar);
                }
            } else {
                // The stored picture is a path that is appended to URLConstant.QINIU_PUBLIC_URL.
                Glide.with(mContext)
                        .load(URLConstant.QINIU_PUBLIC_URL + mWorkerCircleEntity.getHeadPicture())
                        .into(mContentViewHolder.imgbg_worker_avatar);

            }

            // The displayed text goes through PhoneUtil.hideTextPhoneNum and then
            // UrlUtils.formatUrlString, while the copy dialog below receives the unprocessed
            // getRemark() value.
            String content = PhoneUtil.hideTextPhoneNum(mWorkerCircleEntity.getRemark());
            mContentViewHolder.tv_worker_content.setText(UrlUtils.formatUrlString(content));


            // Expand state is kept on the entity, not on the view, so a recycled view shows the
            // right state; the listener below writes changes back.
            mContentViewHolder.tv_worker_content.setExpand(mWorkerCircleEntity.isExpand());


            mContentViewHolder.tv_worker_content.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                @Override
                public void statusChange(boolean isExpand) {
                    mWorkerCircleEntity.setExpand(isExpand);
                }

                @Override
                public void Copy() {
                    CopyDialog copyDialog = new CopyDialog(mContext, mWorkerCircleEntity.getRemark());
                    copyDialog.show();
                }
            });

            // The resources string is parsed as JSON on every bind. A null or empty result hides
            // the grid.
            List<CirclePhotoEntity> mCirclePhotoEntityList = JSONUtils.fromJsonList(mWorkerCircleEntity.getResources(), CirclePhotoEntity.class);

            if (mCirclePhotoEntityList != null && mCirclePhotoEntityList.size() > 0) {

                mContentViewHolder.gv_circle_photos.setVisibility(View.VISIBLE);
                mContentViewHolder.gv_circle_photos.setFocusable(false);

                // One or two photos use 2 columns; three or more use 3.
                if (mCirclePhotoEntityList.size() < 3) {
                    mContentViewHolder.gv_circle_photos.setNumColumns(2);
                } else {
                    mContentViewHolder.gv_circle_photos.setNumColumns(3);
                }

                NoScrollGridAdapter mNoScrollGridAdapter = new NoScrollGridAdapter(mContext, mCirclePhotoEntityList, false);

                mContentViewHolder.gv_circle_photos.setAdapter(mNoScrollGridAdapter);
            } else {
                mContentViewHolder.gv_circle_photos.setVisibility(View.GONE);
            }

            // The grid position is the photo's index. The unparsed JSON string is passed on, not
            // the parsed list.
            mContentViewHolder.gv_circle_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    imageBrower(position, mWorkerCircleEntity.getResources());
                }
            });

            // inDate holds epoch milliseconds as text, and a non-numeric value makes Long.valueOf
            // throw. Example: 150 s elapsed gives "2分钟前", 59 s gives "刚刚", and 3600 s or more
            // gives a full date. A future time gives a negative difference and so also shows "刚刚".
            long oldStampTime = Long.valueOf(mWorkerCircleEntity.getInDate()) / 1000;
            long nowStampTime = System.currentTimeMillis() / 1000;
            // elapsed seconds since posting
            long diffTime = nowStampTime - oldStampTime;

            String time = "";
            if (diffTime < 60) {
                time = "刚刚";
            } else if (60 <= diffTime && diffTime < 3600) {
                time = (int) (diffTime / 60) + "分钟前";
            } else {
                time = DateUtils.stampToYMDHSM(oldStampTime * 1000);
            }

            mContentViewHolder.tv_time.setText(time);


            // setBounds is needed because setCompoundDrawables draws using the drawable's current
            // bounds rather than its intrinsic size.
            if (!mWorkerCircleEntity.isNowIsGiveLike()) {
                Drawable img = mContext.getResources().getDrawable(R.mipmap.img_friends_like);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                mContentViewHolder.tv_dianzan.setCompoundDrawables(img, null, null, null); //设置左图标
            } else {
                Drawable img = mContext.getResources().getDrawable(R.mipmap.img_friends_have_like);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                mContentViewHolder.tv_dianzan.setCompoundDrawables(img, null, null, null); //设置左图标
            }

            mContentViewHolder.tv_dianzan.setText("赞:" + mWorkerCircleEntity.getGiveLikeCount());


            // Rows pass both the list index and the adapter position to CommentListView. "Look
            // more" depends on the total getCommentsCount(), not on the size of the list: a count
            // of 6 shows it.
            List<WorkerCircleEntity.CommentsListBean> mCommentsListBeanList = mWorkerCircleEntity.getCommentsList();
            if (mCommentsListBeanList != null && mCommentsListBeanList.size() > 0) {
                mContentViewHolder.ll_pinglun_info.setVisibility(View.VISIBLE);
                mContentViewHolder.lst_pinglun_info.setDatas(mContext, mCommentsListBeanList, circlePosition, CommentEvent.FromWhere.List, position);

                if (mWorkerCircleEntity.getCommentsCount() > 5) {
                    mContentViewHolder.tv_look_more_comment.setVisibility(View.VISIBLE);
                } else {
                    mContentViewHolder.tv_look_more_comment.setVisibility(View.GONE);
                }
            } else {
                mContentViewHolder.ll_pinglun_info.setVisibility(View.GONE);
                mContentViewHolder.tv_look_more_comment.setVisibility(View.GONE);
            }

            // Every clickable view gets its own ItemOnclick holding the same entity and positions;
            // onClick tells them apart by view id.
            mContentViewHolder.imgbg_worker_avatar.setOnClickListener(new ItemOnclick(mWorkerCircleEntity,circlePosition,position));
            mContentViewHolder.tv_dianzan.setOnClickListener(new ItemOnclick(mWorkerCircleEntity,circlePosition,position));
            mContentViewHolder.ll_worker_circle.setOnClickListener(new ItemOnclick(mWorkerCircleEntity,circlePosition,position));
            mContentViewHolder.tv_pinglun.setOnClickListener(new ItemOnclick(mWorkerCircleEntity,circlePosition,position));
            mContentViewHolder.tv_look_more_comment.setOnClickListener(new ItemOnclick(mWorkerCircleEntity,circlePosition,position));

        } else {
            // Any holder that is neither header nor content is treated as an ad row.
            final TTNativeExpressAd mTTAd = (TTNativeExpressAd) mWorkerCircleList.get(position - HEADVIEW_SIZE);

            // The listener is replaced each time this ad row is bound, and render() is called
            // until the ad has rendered once.
            mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    Log.e(TAG, "广告被点击");
                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.e(TAG, "广告展示");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.e(TAG, msg + " code:" + code);

                }

                // Set.add returns true only the first time, so each ad triggers one full refresh.
                // The rebind that follows finds the ad in mRenderedAds and skips render(), so
                // render, notify and rebind do not keep repeating.
                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.e(TAG, "渲染成功");
                    if (mRenderedAds.add(mTTAd)) {
                        notifyDataSetChanged();
                    }

                }
            });


            if (!mRenderedAds.contains(mTTAd)) {
                mTTAd.render();
            }

            // A new wrapper is built on each bind around the holder and the ad. Its removeAd
            // callback changes the shared list directly.
            MyBindViewHolder mMyBindViewHolder = new MyBindViewHolder(mContext, holder, mTTAd);
            mMyBindViewHolder.setBindViewListener(new MyBindViewHolder.BindViewListener() {
                @Override
                public void removeAd(TTNativeExpressAd ad) {
                    // Uses remove(Object), which drops the first entry equal to the ad; a full
                    // refresh follows because the positions after it shift.
                    mWorkerCircleList.remove(ad);
                    notifyDataSetChanged();
                }
            });

        }

    }

    /**
     * viewType values are AdType ordinals. The header and content layouts are inflated against the
     * parent with attachToRoot false, because RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == AdType.ITEM_TYPE_HEAD.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circle_news, parent, false);

            return new HeadViewHolder(view);
        } else if (viewType == AdType.ITEM_TYPE_CONTENT.ordinal()) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_worker_circle, parent, false);

            return new ContentViewHolder(view);
        } else {
            return TTNativeExpressAdUtil.onCreateViewHolder(mContext, parent, viewType);
        }

    }


    /**
     * item被点击了
     */
    private class ItemOnclick implements View.OnClickListener {
        /**
         * mCirclePosition is the list index and mListPosition the adapter position, both taken
         * when the row was bound.
         */
        WorkerCircleEntity mWorkerCircleEntity;
        int mCirclePosition;
        int mListPosition;

        ItemOnclick(WorkerCircleEntity mWorkerCircleEntity,int mCirclePosition,int mListPosition){
            this.mWorkerCircleEntity = mWorkerCircleEntity;
            this.mCirclePosition = mCirclePosition;
            this.mListPosition = mListPosition;
        }

        @Override
        public void onClick(View v) {
            // mOnItemListener is called without a null check, so it must be set before any post
            // row is clicked.
            switch (v.getId()) {
                case R.id.imgbg_worker_avatar:
                    mOnItemListener.OnAvatar(mWorkerCircleEntity);
                    break;
                case R.id.tv_dianzan:
                    mOnItemListener.OnLike(mWorkerCircleEntity);
                    break;
                case R.id.ll_worker_circle:
                case R.id.tv_look_more_comment:
                    // Only opening a post is rate-limited, to one call per 500 ms through
                    // ToolUtil.isNotFastClick.
                    if (ToolUtil.isNotFastClick(500)) {
                        mOnItemListener.OnItem(mWorkerCircleEntity,mCirclePosition);
                    }
                    break;
                case R.id.tv_pinglun:
                    // Builds a PUBLIC comment target that carries both positions, so the receiver
                    // can find the entity in the list and the row in the adapter.
                    CommentConfig config = new CommentConfig();
                    config.circlePosition = mCirclePosition;
                    config.commentType = CommentConfig.Type.PUBLIC;
                    config.mListPosition = mListPosition;

                    mOnItemListener.OnComment(mWorkerCircleEntity, config);
                    break;
            }
        }
    }

    private OnItemListener mOnItemListener;

    /**
     * Callbacks for post-row clicks. OnItem receives the list index, not the adapter position.
     */
    public interface OnItemListener {

        void OnItem(WorkerCircleEntity mWorkerCircleEntity,int circlePosition);

        void OnAvatar(WorkerCircleEntity mWorkerCircleEntity);

        void OnLike(WorkerCircleEntity mWorkerCircleEntity);

        void OnComment(WorkerCircleEntity mWorkerCircleEntity, CommentConfig mCommentConfig);
    }


    public void setOnItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }


    /**
     * Looks up the content row's views once per created holder, so binding does not call
     * findViewById again.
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
        private CommentListView lst_pinglun_info;
        private TextView tv_look_more_comment;


        public ContentViewHolder(View itemView) {
            super(itemView);

            ll_worker_circle = itemView.findViewById(R.id.ll_worker_circle);
            imgbg_worker_avatar = itemView.findViewById(R.id.imgbg_worker_avatar);
            tv_worker_name = itemView.findViewById(R.id.tv_worker_name);
            tv_worker_content = itemView.findViewById(R.id.tv_worker_content);
            gv_circle_photos = itemView.findViewById(R.id.gv_circle_photos);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_pinglun = itemView.findViewById(R.id.tv_pinglun);
            tv_dianzan = itemView.findViewById(R.id.tv_dianzan);
            ll_pinglun_info = itemView.findViewById(R.id.ll_pinglun_info);
            lst_pinglun_info = itemView.findViewById(R.id.lst_pinglun_info);
            tv_look_more_comment = itemView.findViewById(R.id.tv_look_more_comment);
        }
    }


    /**
     * Holds the header's unread-news container and its count badge.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_news;
        private UnreadCountTextView tv_news_num;

        public HeadViewHolder(View itemView) {
            super(itemView);

            ll_news = itemView.findViewById(R.id.ll_news);
            tv_news_num = itemView.findViewById(R.id.tv_news_num);
        }
    }

    /**
     * Hides the badge at once and clears mIsShow so later rebinds keep it hidden, then opens
     * CircleNewActivity with circle_news_type set to 2.
     */
    private class ItemHeadOnclick implements View.OnClickListener {
        HeadViewHolder holder;

        public ItemHeadOnclick(HeadViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_news) {

                holder.ll_news.setVisibility(View.GONE);
                mIsShow = false;

                Intent intent = new Intent(mContext, CircleNewActivity.class);
                intent.putExtra("circle_news_type", 2);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Passes the resources JSON string and the tapped index to ImagePagerActivity.
     */
    protected void imageBrower(int position, String images) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", images);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }


    public boolean ismIsShow() {
        return mIsShow;
    }

    /**
     * Sets the flag only; the header shows the change at its next bind.
     */
    public void setmIsShow(boolean mIsShow) {
        this.mIsShow = mIsShow;
    }
}
