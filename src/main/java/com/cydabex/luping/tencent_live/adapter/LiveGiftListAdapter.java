/*
 * Shows audience members as a ranked list in a RecyclerView, one row each with a round avatar, the
 * name, the total cost and a 1-based rank number. The adapter keeps the caller's list by
 * reference, and updatalist swaps that list and redraws every row. Tapping an avatar hands that
 * row's AudienceInfo to the listener set through setOnItemClickListener, and nothing happens if no
 * listener is set.
 */
package com.cydabex.luping.tencent_live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cydabex.luping.R;
import com.cydabex.luping.tencent_live.bean.AudienceInfo;

import java.util.List;

public class LiveGiftListAdapter extends RecyclerView.Adapter<LiveGiftListAdapter.MyViewHolder>{

    /**
     * Built once from the constructor's context and reused by onCreateViewHolder for every row.
     */
    private LayoutInflater _inflater = null;
    private Context mContext;
    /**数据集合*/
    private List<AudienceInfo> mLiveGiftList;

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up on
     * the next bind. A null list is allowed and yields zero rows.
     */
    public LiveGiftListAdapter(Context mContext, List<AudienceInfo> mLiveGiftList) {
        this.mLiveGiftList = mLiveGiftList;
        _inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;

    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged, so every visible row is rebound
     * against the new data.
     */
    public void updatalist(List<AudienceInfo> mLiveGiftList) {

        this.mLiveGiftList = mLiveGiftList;
        notifyDataSetChanged();
    }

    /**
     * 控制返回轮数的方法
     * @return int类型的次数
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return mLiveGiftList == null? 0 : mLiveGiftList.size();
    }

    /*
     * 返回指定的view数据
     */
    private AudienceInfo getItem(int position) {
        // No bounds check is done here; the RecyclerView only asks for positions below
        // getItemCount.
        return mLiveGiftList.get(position);
    }

    /**
     * 动态加载每一个子view
     * @param holder RecyclerView.ViewHolder类型的对象
     * @param nowPostion int类型的数
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int nowPostion) {
        // 获取当前观众数据
        final AudienceInfo item = getItem(nowPostion);

        RequestOptions options = new RequestOptions();
        // bitmapTransform builds a fresh options object, so the empty one from the line above is
        // replaced. It crops the avatar to a circle and shows the default head icon until the
        // image loads.
        options = RequestOptions.bitmapTransform(new CircleCrop()) // 设置圆形裁剪
                .placeholder(R.mipmap.default_head_icon); // 设置占位符

        // 设置 用户头像
        Glide.with(mContext)
                .load(item.getUserAvatar())
                .apply(options)
                .into(holder.iv_list_head);

        // The listener is attached again on every bind, so a recycled row reports the item it now
        // shows.
        holder.iv_list_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A listener is optional, so this check makes the tap a no-op when none is set.
                if (onItemClickListener != null) {

                    // The item is read from the current list using the position captured when the
                    // row was bound.
                    onItemClickListener.onItemClick(mLiveGiftList.get(nowPostion));
                }

            }
        });

        // 设置 昵称
        holder.tv_list_nickname.setText(item.getUserName());
        // 设置 礼物金额
        holder.tv_list_goldnum.setText(item.getTotalCost()+"");
        // 设置名次
        if (nowPostion == 0) {
            // The rank colour comes only from list position. Rows 0, 1 and 2 each get their own
            // colour, and every later row uses the default colour.
            holder.tv_list_location.setTextColor(mContext.getResources().getColor(R.color.colorGiftLocation1));
        }else if (nowPostion == 1) {
            holder.tv_list_location.setTextColor(mContext.getResources().getColor(R.color.colorGiftLocation2));
        }else if (nowPostion == 2) {
            holder.tv_list_location.setTextColor(mContext.getResources().getColor(R.color.colorGiftLocation3));
        }else {
            holder.tv_list_location.setTextColor(mContext.getResources().getColor(R.color.colorGiftLocationDefault));

        }
        // The shown rank is 1-based. For example, position 0 shows "1" and position 3 shows "4".
        holder.tv_list_location.setText((nowPostion + 1) + "");
    }

    /**
     * 用来释放（但不是销毁）
     * @param holder 需要释放的对象
     */
    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 引用listview子item的布局
        View view = _inflater.inflate(R.layout.adapter_live_gift_list_item, parent, false);
        // The holder looks up its child views once here, so binding does no repeated findViewById
        // calls.
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * 每一个holder对应一个子view中的控件
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        // 用户头像
        private ImageView iv_list_head;
        // 用户昵称
        private TextView tv_list_nickname;
        // 金额
        private TextView tv_list_goldnum;
        // 排名
        private TextView tv_list_location;

        public MyViewHolder(View itemView) {
            super(itemView);

            // These ids must exist in adapter_live_gift_list_item, or the fields stay null and
            // binding fails.
            iv_list_head = (ImageView) itemView.findViewById(R.id.iv_list_head);
            tv_list_nickname = (TextView) itemView.findViewById(R.id.tv_list_nickname);
            tv_list_goldnum = (TextView) itemView.findViewById(R.id.tv_list_goldnum);
            tv_list_location = (TextView) itemView.findViewById(R.id.tv_list_location);

        }
    }

    /**
     * 声明item点击的接口
     */
    public interface OnItemClickListener {

        /**
         * Receives the AudienceInfo of the row whose avatar was tapped.
         */
        void onItemClick(AudienceInfo item);

    }

    /**声明点击对象*/
    private OnItemClickListener onItemClickListener;

    /**
     * Replaces any earlier listener. Passing null turns avatar taps off.
     */
    public void setOnItemClickListener(OnItemClickListener listener){

        this.onItemClickListener = listener;

    }
}
