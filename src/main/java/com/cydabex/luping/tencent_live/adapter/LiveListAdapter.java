/*
 * Fills one RecyclerView with a mixed list of live rooms (TCVideoInfo) and short videos
 * (ShortVideoListResEntity). getItemViewType turns each element's class into a VideoType ordinal,
 * onCreateViewHolder inflates the matching layout for that ordinal, and onBindViewHolder picks the
 * binding path by holder class. Each path fills in the cover, host name, title or remark and a
 * viewer or popularity count. A tap on a row goes to the ItemClickListener method for its kind,
 * together with the bound position and data object.
 */
package com.cydabex.luping.tencent_live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.FileUtil;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_shortvideo.entity.ShortVideoListResEntity;
import com.cydabex.luping.mode_shortvideo.util.VideoType;
import com.cydabex.luping.tencent_live.utils.TCUtils;
import com.cydabex.luping.tencent_live.utils.TCVideoInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May hold only the two element types above. getItemViewType treats anything that is not
     * TCVideoInfo as a short video, and binding then casts it to ShortVideoListResEntity.
     */
    private List<Object> dataList = new ArrayList<>();
    private Context mContext;
    private int mPosition = -1;
    private ItemClickListener mItemClickListener;

    /**
     * Takes the caller's list by reference, so the initial empty list is replaced at once.
     */
    public LiveListAdapter(Context mContext, List<Object> dataList) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    /**
     * Only swaps the reference. The caller must trigger a notify call for the RecyclerView to
     * redraw with the new list.
     */
    public void updatalist(List<Object> dataList) {
        this.dataList = dataList;
    }

    /**
     * 控制返回轮数的方法
     * @return int类型的次数
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return dataList == null? 0 : dataList.size();
    }

    /*
     * 返回指定的view数据
     */
    private Object getItem(int position) {
        return dataList.get(position);
    }

    /**
     * 动态加载每一个子view
     * @param holder RecyclerView.ViewHolder类型的对象
     * @param position int类型的数
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The holder's class was chosen from this same element's type in getItemViewType, so each
        // branch's cast matches the element.
        final Object p = dataList.get(position);
        if (holder instanceof ViewLiveHolder) {
            final TCVideoInfo data = (TCVideoInfo)p;
            ViewLiveHolder viewLiveHolder = ((ViewLiveHolder) holder);
            viewLiveHolder.tvTitle.setVisibility(View.VISIBLE);
            // Falls back to the face drawable when the avatar cannot be shown.
            TCUtils.showPicWithUrl(mContext, viewLiveHolder.ivAvatar, data.avatar, R.drawable.face);
            // If the nickname is empty, the host line shows the user id instead. Either text
            // passes through TCUtils.getLimitString with a limit of 10.
            if (TextUtils.isEmpty(data.nickname)) {
                viewLiveHolder.tvHost.setText(TCUtils.getLimitString(data.userId, 10));
            } else {
                viewLiveHolder.tvHost.setText(TCUtils.getLimitString(data.nickname, 10));
            }
            // The title first goes through PhoneUtil.hideTextPhoneNum and is then limited to 20 by
            // getLimitString.
            String titleCon = PhoneUtil.hideTextPhoneNum(data.title);
            viewLiveHolder.tvLbs.setText(TCUtils.getLimitString(titleCon, 20));
            // The viewer count is formatted by ToolUtil.renCount and turned into a String by the
            // empty-string concatenation.
            viewLiveHolder.tvMembers.setText(""+ ToolUtil.renCount(data.viewerCount));
            String coverUrl = data.frontCover;
            // An empty or null cover shows the bg drawable directly and skips loading an image.
            if (TextUtils.isEmpty(coverUrl)) {
                viewLiveHolder.ivCover.setImageResource(R.drawable.bg);
            } else {
                // 相对路径补全为完整地址
                if (!FileUtil.isHaveHttp(coverUrl).booleanValue()) {
                    // A cover without an http prefix is treated as a relative path and joined to
                    // the public URL prefix constant. A value that already has the prefix is used
                    // as is.
                    coverUrl = URLConstant.QINIU_PUBLIC_URL + coverUrl;
                }
                Glide.with(mContext)
                        .load(coverUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.bg))
                        .into(viewLiveHolder.ivCover);
            }

            // The click handler captures this bind's position and data object. It calls the
            // listener without a null check, so setOnItemListener must be called before rows can
            // be tapped.
            viewLiveHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.OnLiveItem(position, data);
                }
            });
        } else if (holder instanceof ViewShortVideoHolder) {
            // Short-video rows hide the title bar that live rows show.
            final ShortVideoListResEntity data = (ShortVideoListResEntity)p;
            ViewShortVideoHolder viewShortVideoHolder = ((ViewShortVideoHolder) holder);
            viewShortVideoHolder.tvTitle.setVisibility(View.GONE);
            String coverUrl = data.getCoverURL();
            // Unlike live rooms, the short-video cover is always joined to the public URL prefix,
            // with no http check.
            coverUrl = URLConstant.QINIU_PUBLIC_URL + coverUrl;
            Glide.with(mContext)
                    .load(coverUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.bg))
                    .into(viewShortVideoHolder.ivCover);
            // Both the nickname and the remark go through PhoneUtil.hideTextPhoneNum. Unlike live
            // rows, they are not limited in length.
            viewShortVideoHolder.tvHost.setText(PhoneUtil.hideTextPhoneNum(data.getNickName()));
            viewShortVideoHolder.tvLbs.setText(PhoneUtil.hideTextPhoneNum(data.getRemark()));
            viewShortVideoHolder.tvMembers.setText(""+ToolUtil.renCount(data.getPopularValue()));
            // Routes the tap to OnShortVideoItem with this bind's position and entity.
            viewShortVideoHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.OnShortVideoItem(position, data);
                }
            });

        }

    }

    @Override
    public int getItemViewType(int position) {
        // The type comes only from the element's class, so mixed lists keep the right layout for
        // each position.
        if (dataList.get(position) instanceof TCVideoInfo) {
            return VideoType.ITEM_TYPE_LIVE.ordinal();
        }
        // Every element that is not TCVideoInfo falls through to the short-video type.
        return VideoType.ITEM_TYPE_ShORTVIDEO.ordinal();
    }

    /**根据类型创建对应的ViewHolder
     * @param parent 父级view的引用
     * @param viewType 条目类型
     * @return 返回一个继承 ViewHolder 的类
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 这里指代 直播间的内容view
        int ITEM_TYPE_LIVE = VideoType.ITEM_TYPE_LIVE.ordinal();

        // Only the live ordinal gets the live layout. Any other view type gets the short-video
        // layout and holder.
        if (viewType == ITEM_TYPE_LIVE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_video_item, parent, false);
            return new ViewLiveHolder(view);
        }
        // 这里指代 短视频的内容view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_short_video_item, parent, false);
        // Both layouts are looked up with the same view ids in the holders below, so the two
        // holders read fields the same way.
        return new ViewShortVideoHolder(view);
    }

    /**
     * ViewHolder类型的内部类
     * 内部是用来连接相关控件的通用类，进行控件地址查询、监听控制、赋值数据等等
     */
    public class ViewLiveHolder extends RecyclerView.ViewHolder {

        // 直播间封面视图
        ImageView ivCover;
        // 直播间主播标题
        LinearLayout tvTitle;
        // 内容布局
        RelativeLayout parent;
        // 主播头像图
        ImageView ivAvatar;
        ImageView ivLogo;
        // 主播昵称标题
        TextView tvHost;
        // 主播地址？/标题
        TextView tvLbs;
        // 当前观看人数
        TextView tvMembers;
        // 喜欢&点赞数（及热度值）
        TextView tvAdmires;

        /**

         * 子View的构造器

         */
        public ViewLiveHolder(View view){
            // Only parent, ivCover, tvTitle, tvHost, tvMembers and tvLbs are looked up. The other
            // fields stay null and are not used in binding.
            super(view);

            // 内容行
            parent = (RelativeLayout) view.findViewById(R.id.parent);
            // 直播间封面视图
            ivCover = (ImageView) view.findViewById(R.id.anchor_btn_cover);
            // 直播间主播标题
            tvTitle = (LinearLayout) view.findViewById(R.id.anchor_tv_title);
            // 主播昵称标题
            tvHost = (TextView) view.findViewById(R.id.host_name);
            // 当前观看人数
            tvMembers = (TextView) view.findViewById(R.id.live_members);
            // 主播标题/地址
            tvLbs = (TextView) view.findViewById(R.id.live_lbs);


        }

    }

    public class ViewShortVideoHolder extends RecyclerView.ViewHolder {

        // 直播间封面视图
        ImageView ivCover;
        // 直播间主播标题
        LinearLayout tvTitle;
        // 内容布局
        RelativeLayout parent;
        // 主播昵称标题
        TextView tvHost;
        // 主播地址？/标题
        TextView tvLbs;
        // 当前观看人数
        TextView tvMembers;
        // 喜欢&点赞数（及热度值）
        TextView tvAdmires;

        /**

         * 子View的构造器

         */
        public ViewShortVideoHolder (View view){
            // Looks up the same ids as ViewLiveHolder, but in the short-video layout.
            super(view);

            // 内容行
            parent = (RelativeLayout) view.findViewById(R.id.parent);
            // 直播间封面视图
            ivCover = (ImageView) view.findViewById(R.id.anchor_btn_cover);
            // 直播间主播标题
            tvTitle = (LinearLayout) view.findViewById(R.id.anchor_tv_title);
            // 主播昵称标题
            tvHost = (TextView) view.findViewById(R.id.host_name);
            // 当前观看人数
            tvMembers = (TextView) view.findViewById(R.id.live_members);
            // 主播标题/地址
            tvLbs = (TextView) view.findViewById(R.id.live_lbs);

        }

    }

    /**
     * 声明item点击的接口
     */
    public interface ItemClickListener {
        /**
         * Called with the position from bind time and the live room data shown in that row.
         */
        void OnLiveItem(int position, TCVideoInfo dat);
        void OnShortVideoItem(int position, ShortVideoListResEntity data);
    }

    /**声明点击对象*/
    public void setOnItemListener(ItemClickListener listener){

        // Must be set before any row is tapped, because both click handlers call it directly.
        this.mItemClickListener = listener;

    }

}
