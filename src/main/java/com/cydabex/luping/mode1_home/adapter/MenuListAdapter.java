/*
 * Shows menu entries as an icon, a name and an unread badge, one row per MenuEntity. The icon
 * comes from the entity's url text parsed as an integer, which Glide loads as a resource id. A tap
 * on a row looks the entity up in the current list by its bound index and passes it to the
 * listener from setOnItemClickListener, if one is set; updatalist swaps the list and redraws every
 * row.
 */
package com.cydabex.luping.mode1_home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.entity.MenuEntity;

import java.util.List;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.MyViewHolder> {
    private List<MenuEntity> menuEntityList;
    private LayoutInflater _inflater = null;
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public void updatalist(List<MenuEntity> menuEntityList) {
        this.menuEntityList = menuEntityList;
        notifyDataSetChanged();
    }

    public MenuListAdapter(Context mContext, List<MenuEntity> menuEntityList) {
        this.menuEntityList = menuEntityList;
        _inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return menuEntityList == null ? 0 : menuEntityList.size();
    }

    private MenuEntity getItem(int i) {
        return menuEntityList.get(i);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MenuEntity menuEntity = getItem(position);

        // 设置图片
        Glide.with(mContext)
                .load(Integer.valueOf(menuEntity.getUrl()))
                .into(holder.iv_menu);
        // The click listener captures this bind's position, so it reads whatever entry sits at
        // that index when tapped.
        holder.rl_news.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(menuEntityList.get(position), position);

                }

            }
        });
        holder.tv_menu.setText(menuEntity.getName());
        // The badge hides when the unread text is null, empty or exactly "0", and otherwise shows
        // that text unchanged: "3" shows 3, while "00" still shows.
        if (TextUtils.isEmpty(menuEntity.getUnReadNum()) || menuEntity.getUnReadNum().equals("0")) {
            holder.tv_news_num.setVisibility(View.GONE);
        } else {
            holder.tv_news_num.setVisibility(View.VISIBLE);
            holder.tv_news_num.setText(menuEntity.getUnReadNum());
        }
    }

    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so the row's layout params apply, but with attachToRoot
        // false, since RecyclerView attaches the row itself.
        View view = _inflater.inflate(R.layout.layout_menulist_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    //添加自定义事件接口
    public interface OnItemClickListener {
        void onItemClick(MenuEntity bean, int position);
    }

    //外部调用
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_news;
        private ImageView iv_menu;
        private TextView tv_menu;
        private TextView tv_news_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_news = itemView.findViewById(R.id.rl_news);
            iv_menu = itemView.findViewById(R.id.iv_menu);
            tv_menu = itemView.findViewById(R.id.tv_menu);
            tv_news_num = itemView.findViewById(R.id.tv_news_num);
        }
    }
}
