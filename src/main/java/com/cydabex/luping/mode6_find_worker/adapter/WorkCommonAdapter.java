/*
 * Shows a single-choice list of ProjectCommon items, where each row shows the item's name, plus a
 * check mark and highlight color when the item's flag is set. Selection state lives in the
 * entities themselves, not in the adapter. A tap on a row sets the flag on that row and clears it
 * on every other row, then reports the position to the registered listener and redraws the whole
 * list. updatalist only swaps the backing list, so callers must trigger a refresh themselves.
 */
package com.cydabex.luping.mode6_find_worker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode6_find_worker.entity.ProjectCommon;

import java.util.List;

public class WorkCommonAdapter extends RecyclerView.Adapter<WorkCommonAdapter.MyViewHolder> {
    private LayoutInflater _inflater = null;
    private List<ProjectCommon> _listEntities;
    private Context mContext;
    public WorkCommonAdapter(Context context, List<ProjectCommon> entities)
    {
        this._listEntities = entities;
        _inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Replaces only the list reference and makes no notify call, so the caller must notify the
     * adapter before the new rows appear.
     */
    public void updatalist(List<ProjectCommon> entities) {
        this._listEntities = entities;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data has arrived.
        if (_listEntities == null) {
            return 0;
        }
        return _listEntities.size();
    }
    private ProjectCommon getItem(int position) {
        return _listEntities.get(position);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProjectCommon projectcommon = getItem(position);
        TextView tv=holder.tv_low_money;
        tv.setText(projectcommon.getName());
        // Both branches set both the icon visibility and the text color, because a recycled holder
        // keeps whatever its previous item set.
        if(projectcommon.isFlag()){
            holder.iv_checked_money.setVisibility(View.VISIBLE);
            holder.tv_low_money.setTextColor(mContext.getResources().getColor(R.color.chat_send_bg));
        }else{
            holder.iv_checked_money.setVisibility(View.GONE);
            holder.tv_low_money.setTextColor(mContext.getResources().getColor(R.color.chat_content_text));
        }

        holder.rl_low_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With three items and position 1 tapped, the flags become false, true, false, so
                // at most one item stays selected.
                for (int i = 0; i < _listEntities.size(); i++) {
                    if (i == position) {
                        // 选中的项，始终为true
                        _listEntities.get(i).setFlag(true);
                    } else {
                        // 其他项= ！position项
                        _listEntities.get(i).setFlag(false);
                    }
                }
                // The listener runs after the flags already reflect the new choice, and it must be
                // set before the first tap because it is called without a check.
                mOnItemClickListener.onClick(position);
                // A full redraw is used because any row's flag may have changed, not just the
                // tapped one.
                notifyDataSetChanged();

            }
        });
    }
    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = _inflater.inflate(R.layout.layout_project_common_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Looks up the three views once per inflated row so that binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_low_money;
        ImageView iv_checked_money;
        RelativeLayout rl_low_money;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_low_money=(TextView)itemView.findViewById(R.id.tv_low_money);
            iv_checked_money=(ImageView)itemView.findViewById(R.id.iv_checked_money);
            rl_low_money=(RelativeLayout)itemView.findViewById(R.id.rl_low_money);
        }
    }
    //    ---------------------------------------------------------------------------------------------------------------------------------------
    //                                                     单击和长按事件
//    ---------------------------------------------------------------------------------------------------------------------------------------
    public interface OnItemClickListener {
        void onClick(int position);
        void onLongClick(int position);
    }
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
