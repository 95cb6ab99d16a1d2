/*
 * Shows chat rooms in a RecyclerView, one row per ChatGroupEntity with its name, online count,
 * maximum count and a header image chosen by room type. onCreateViewHolder inflates the row and
 * MyViewHolder caches its views; onBindViewHolder fills them and attaches a MyOnclick carrying the
 * row index. A tap looks the entity up again in the current list and forwards it to the listener
 * given through setOnItemClickListener.
 */
package com.cydabex.luping.mode1_home.adapter;

import android.content.Context;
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
import com.cydabex.luping.mode1_home.entity.ChatGroupEntity;
import com.cydabex.luping.mode_common.util.ToolUtil;

import java.util.List;

public class ChatGroupListAdapter extends RecyclerView.Adapter<ChatGroupListAdapter.MyViewHolder> {
    private List<ChatGroupEntity> _listEntities;
    private Context mContext;
    private LayoutInflater _inflater = null;
    private OnItemClickListener listener = null;

    /**
     * Only swaps the list reference and does not notify, so the caller must trigger a notify
     * method before the rows redraw.
     */
    public void updatalist(List<ChatGroupEntity> _listEntities) {
        this._listEntities = _listEntities;
    }

    public ChatGroupListAdapter(Context context, List<ChatGroupEntity> listEntities) {
        this._listEntities = listEntities;
        this._inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return _listEntities == null ? 0 : _listEntities.size();
    }

    private ChatGroupEntity getItem(int position) {
        return _listEntities.get(position);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ChatGroupEntity chatGroupEntity = getItem(position);
        holder.tv_chat_group_name.setText(chatGroupEntity.getRoomName());
        // Prefixing an empty string turns the count into a String, so the text overload of setText
        // is used; an int passed alone would select the overload that looks up a string resource.
        holder.tv_chat_group_line_num.setText("" + chatGroupEntity.getOnlineCount());
        holder.tv_chat_group_all_num.setText("" + chatGroupEntity.getMaxCount());
        // A new MyOnclick is made on every bind, so the stored index follows the row's latest
        // binding.
        holder.layout_chat_group_item.setOnClickListener(new MyOnclick(position));

        // Room type 1 gets the first role image; every other value, such as 0 or 2, gets the
        // second.
        if(chatGroupEntity.getRoomType() == 1){
            Glide.with(mContext)
                    .load(R.mipmap.bg_user_role_1)
                    .into(holder.iv_header);
        }else{
            Glide.with(mContext)
                    .load(R.mipmap.bg_user_role_2)
                    .into(holder.iv_header);
        }
    }

    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = _inflater.inflate(R.layout.adapter_chat_group_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * 添加自定义事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(ChatGroupEntity bean, int position);
    }

    /**
     * 外部调用
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout_chat_group_item;
        TextView tv_chat_group_name;
        TextView tv_chat_group_line_num;
        TextView tv_chat_group_all_num;
        ImageView iv_header;

        public MyViewHolder(View itemView) {
            super(itemView);
            layout_chat_group_item =  itemView.findViewById(R.id.layout_chat_group_item);
            tv_chat_group_name =  itemView.findViewById(R.id.tv_chat_group_name);
            tv_chat_group_line_num = itemView.findViewById(R.id.tv_chat_group_line_num);
            tv_chat_group_all_num = itemView.findViewById(R.id.tv_chat_group_all_num);
            iv_header = itemView.findViewById(R.id.iv_header);
        }
    }

    /**
     * 点击代理类
     */
    private class MyOnclick implements View.OnClickListener {
        int mPosition;

        public MyOnclick(int i) {
            this.mPosition = i;
        }

        @Override
        public void onClick(View view) {
            // The entity is read at click time from whichever list is current, using the index
            // fixed when the row was bound.
            final ChatGroupEntity bean = _listEntities.get(mPosition);
            // The listener is attached only to this layout, so the id check holds for every click
            // routed here.
            if(view.getId() == R.id.layout_chat_group_item){
                // The item listener is called only when ToolUtil.isNotFastClick returns true;
                // otherwise the tap is dropped.
                if(ToolUtil.isNotFastClick()){
                    listener.onItemClick(bean,mPosition);
                }
            }
        }
    }

}
