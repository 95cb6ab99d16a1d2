/*
 * An adapter for user labels with like counts, where each row shows the label text, a count line,
 * a tier-specific background and like icon, and one to four star images. The count picks the tier:
 * below 10 gives tier 0, 10 to 50 gives 1, 51 to 100 gives 2, and above 100 gives 3. Tapping a
 * row's background records one like: nothing happens beyond a toast when the list belongs to the
 * user themself or the row was already liked, and otherwise the shown count goes up by one, the
 * icon switches and the listener gets the position. As in the other adapter, updatalist swaps the
 * list without notifying.
 */
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ImUserInfoEntity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MansTagsAdapter extends RecyclerView.Adapter<MansTagsAdapter.ViewHolder> {
    private Context mContext;
    private List<ImUserInfoEntity.UserLablesBean> dataList = new ArrayList<>();
    private MansTagsAdapter.ItemClickListener mItemClickListener;
    private LayoutInflater _inflater = null;
    /**
     * Fixed at construction, this blocks liking in every row, not per label.
     */
    private boolean isSelf;

    public MansTagsAdapter(Context context, List<ImUserInfoEntity.UserLablesBean> list, boolean tempIsSelf) {
        dataList = list;
        isSelf = tempIsSelf;
        _inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void updatalist(List<ImUserInfoEntity.UserLablesBean> list) {
        dataList = list;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    // 获取数据
    private ImUserInfoEntity.UserLablesBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int mPosition) {
        ImUserInfoEntity.UserLablesBean mdata = dataList.get(mPosition);
        holder.tv_content.setText(mdata.getContext());
        // 按点赞数选择等级
        if (mdata.getCount() < 10) {
            loadTags(0, mdata, mPosition, holder.iv_star, holder.ll_stars, holder.rl_parent, holder.tv_totalnum);
        } else if (mdata.getCount() <= 50) {
            loadTags(1, mdata, mPosition, holder.iv_star, holder.ll_stars, holder.rl_parent, holder.tv_totalnum);
        } else if (mdata.getCount() <= 100) {
            loadTags(2, mdata, mPosition, holder.iv_star, holder.ll_stars, holder.rl_parent, holder.tv_totalnum);
        } else {
            loadTags(3, mdata, mPosition, holder.iv_star, holder.ll_stars, holder.rl_parent, holder.tv_totalnum);
        }
        // Set after loadTags and shows the raw stored count after the fixed prefix, so a count of
        // 7 shows as the prefix followed by 7.
        holder.tv_totalnum.setText("我的口碑" + mdata.getCount());
    }

    private void loadTags(int level, ImUserInfoEntity.UserLablesBean data, int mPosition, ImageView iv_star, LinearLayout layout1, RelativeLayout layout2, TextView tv_totalnum) {
        // The zero defaults are only left in place for levels outside 0 to 3, which
        // onBindViewHolder never passes.
        int mStarImg = 0;
        int mClickImg = 0;
        int mbg = 0;
        int mAddStar = 0;
        if (level == 0) {
            mStarImg = R.drawable.under_dz_grey;
            mClickImg = R.drawable.under_dz_grey_ed;
            mAddStar = R.drawable.under_star_grey;
            mbg = R.drawable.under_bg_ys;
        } else if (level == 1) {
            mStarImg = R.drawable.under_dz_ths;
            mClickImg = R.drawable.under_dz_ths_ed;
            mAddStar = R.drawable.under_star_ths;
            mbg = R.drawable.under_bg_ths;
        } else if (level == 2) {
            mStarImg = R.drawable.under_dz_zs;
            mClickImg = R.drawable.under_dz_zs_ed;
            mAddStar = R.drawable.under_star_zs;
            mbg = R.drawable.under_bg_zs;
        } else if (level == 3) {
            mStarImg = R.drawable.under_dz_js;
            mClickImg = R.drawable.under_dz_js_ed;
            mAddStar = R.drawable.under_star_js;
            mbg = R.drawable.under_bg_js;
        }
        // mClickImg is reassigned in the branches, so the anonymous listener cannot capture it
        // directly; int_mClickImg is an effectively final copy it can use.
        int int_mstar = mAddStar;
        int int_mClickImg = mClickImg;
        boolean mIsClick = data.isIsClick();
        layout2.setBackground(mContext.getDrawable(mbg));
        if (mIsClick) {//是否已经点过赞
            iv_star.setImageDrawable(mContext.getDrawable(mClickImg));
        } else {
            iv_star.setImageDrawable(mContext.getDrawable(mStarImg));
        }
        layout2.setOnClickListener(new View.OnClickListener() {
            // Per-listener state that starts from the item's flag; it is never written back to
            // data, so a later rebind reads isIsClick and the count from data again.
            private boolean mLiked = mIsClick;

            @Override
            public void onClick(View view) {
                if (isSelf) {
                    ToastUtil.toastShortMessage("不能给自己点赞哦");
                    return;
                }
                if (mLiked) {
                    ToastUtil.toastShortMessage("已点赞过,不能再点了");
                    return;
                }
                // Only the displayed text changes: a stored count of 12 shows 13, while data keeps
                // 12.
                tv_totalnum.setText("我的口碑" + (data.getCount() + 1));
                iv_star.setImageDrawable(mContext.getDrawable(int_mClickImg));
                mLiked = true;
                mItemClickListener.OnItem(mPosition);
            }
        });
        // Recycled rows keep their old stars, so they are cleared first; otherwise every rebind
        // would add more.
        layout1.removeAllViews();
        // Adds level + 1 stars, so tier 0 shows one star and tier 3 shows four.
        for (int i = 0; i < level + 1; i++) {

            ImageView img = new ImageView(mContext);
            // The size and margin are raw pixels, not density-scaled units, so the stars look
            // smaller on denser screens.
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(40, 40);
            layoutParam.setMarginEnd(10);
            img.setLayoutParams(layoutParam);
            img.setImageResource(int_mstar);
            layout1.addView(img);
        }
    }

    @NonNull
    @Override
    public MansTagsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mans_tags, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    // 定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;
        private ImageView iv_star;
        private LinearLayout ll_stars;
        private TextView tv_totalnum;
        private RelativeLayout rl_parent;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            iv_star = itemView.findViewById(R.id.iv_star);
            ll_stars = itemView.findViewById(R.id.ll_stars);
            tv_totalnum = itemView.findViewById(R.id.tv_totalnum);
            rl_parent = itemView.findViewById(R.id.rl_parent);
        }
    }

    public void setOnItemListener(MansTagsAdapter.ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void OnItem(int mPosition);
    }
}
