/*
 * Binds a list of RecordProjectEntity rows into a RecyclerView in one of two modes held in type.
 * With type 1, each row shows only a selection box; with any other value, it shows edit and delete
 * buttons instead. updatalist replaces the list and updateType replaces the mode, and each of them
 * rebinds every row. Row taps and the edit and delete buttons are forwarded to one
 * OnItemClickListener set by the caller, passing the entity at that row's position. Until a
 * listener is set, clicks do nothing.
 */
package com.cydabex.luping.mode8_record_work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode8_record_work.entity.RecordProjectEntity;

import java.util.List;

public class RecordProjectListAdapter extends RecyclerView.Adapter<RecordProjectListAdapter.MyViewHolder> {
    /**
     * The caller's list is kept by reference, not copied. It may be null, which getItemCount
     * treats as an empty list.
     */
    private List<RecordProjectEntity> mDataList;
    /**
     * Built once from the constructor's context and reused for every row in onCreateViewHolder.
     */
    private LayoutInflater _inflater = null;
    private OnItemClickListener onItemClickListener;
    /**
     * Needed in onBindViewHolder to load the selected and unselected selection-box drawables.
     */
    private Context mContext;
    /**
     * onBindViewHolder only tests for 1, so any value other than 1, not just 2, gives the edit and
     * delete layout.
     */
    private int type;//1选择      2管理

    public RecordProjectListAdapter(Context context, List<RecordProjectEntity> list,int type){
        this.mDataList=list;
        this.type=type;
        this._inflater= LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * 修改类型
     * @param type
     */
    public void updateType(int type) {
        this.type=type;
        // A full rebind is needed because the mode changes view visibility in every row, not in a
        // single item.
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     * @param mDataList 向适配器传输数据
     */
    public void updatalist( List<RecordProjectEntity> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    private RecordProjectEntity getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position){
        RecordProjectEntity item = getItem(position);
        // Visibility is set in both branches because holders are reused. A holder last bound in
        // the other mode would otherwise keep its old buttons or box.
        if (type==1){
            holder.tv_editproject.setVisibility(View.GONE);
            holder.tv_deleteproject.setVisibility(View.GONE);
            holder.iv_selectbox.setVisibility(View.VISIBLE);
        }else {
            holder.tv_editproject.setVisibility(View.VISIBLE);
            holder.tv_deleteproject.setVisibility(View.VISIBLE);
            holder.iv_selectbox.setVisibility(View.GONE);
        }

        // Listeners are attached again on each bind, replacing those from the holder's previous
        // row. Each one looks up the entity in mDataList at click time, using the position given
        // to this bind.
        holder.rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mDataList.get(position));
                }
            }
        });

        holder.tv_editproject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemEditClick(mDataList.get(position));
                }
            }
        });

        holder.tv_deleteproject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDeleteClick(mDataList.get(position));
                }
            }
        });

        holder.tv_projectname.setText(item.getProjectName());

        // The drawable is set in both modes, even while the box is hidden, so a reused holder does
        // not keep the previous row's selection state.
        if(item.isSelected()){
            holder.iv_selectbox.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_selected));
        }else {
            holder.iv_selectbox.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
        }

    }

    /**
     * 循环利用
     * @param holder
     */
    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent supplies the row's layout params while RecyclerView
        // itself adds the view.
        View view = _inflater.inflate(R.layout.adapter_record_project_list_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * Replaces any earlier listener. Passing null turns click forwarding off again.
     */
    public void setOnItemClickListener(RecordProjectListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(RecordProjectEntity recordProjectEntity);

        void onItemEditClick(RecordProjectEntity recordProjectEntity);
        void onItemDeleteClick(RecordProjectEntity recordProjectEntity);
    }

    /**
     * Looks up the row's child views once per holder, so later binds need no findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_projectname;
        private TextView tv_deleteproject;
        private TextView tv_editproject;
        private ImageView iv_selectbox;
        private RelativeLayout rl_parent;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_projectname = itemView.findViewById(R.id.tv_projectname);
            tv_deleteproject = itemView.findViewById(R.id.tv_deleteproject);
            tv_editproject = itemView.findViewById(R.id.tv_editproject);
            iv_selectbox = itemView.findViewById(R.id.iv_selectbox);
            rl_parent = itemView.findViewById(R.id.rl_parent);
        }
    }
}
