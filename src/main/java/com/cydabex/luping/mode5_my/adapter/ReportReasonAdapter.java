/*
 * Shows report reasons as selectable text chips and passes taps to a listener by position. Each
 * ReportReasonEntity supplies the text and its own clicked flag, and that flag picks a highlighted
 * or grey background. The adapter never changes the flag, so whoever handles OnItem must update
 * the entities and rebind before the highlight moves. setOnItemListener must be called before any
 * chip is tapped.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.entity.ReportReasonEntity;

import java.util.ArrayList;
import java.util.List;

public class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ViewHolder> {
    private List<ReportReasonEntity> dataList = new ArrayList<>();
    private LayoutInflater _inflater = null;
    private ItemClickListener mItemClickListener;
    private Context mContext;

    public ReportReasonAdapter(Context context, List<ReportReasonEntity> data) {
        this.dataList = data;
        _inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void updatalist(List<ReportReasonEntity> data) {
        this.dataList = data;
    }

    @Override
    public int getItemCount() {
        return (dataList == null) ? 0 : dataList.size();
    }

    private ReportReasonEntity getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ReportReasonEntity entity = dataList.get(position);
        holder.tv_content.setText(entity.getDictValue());
        // The else branch is needed because holders are recycled: without the reset, a reused row
        // would keep the highlight of a selected reason bound to it earlier.
        if (entity.isClicked()){
            holder.tv_content.setBackgroundResource(R.drawable.bg_editinfo_blue);
        }else {
            holder.tv_content.setBackgroundResource(R.drawable.bg_edit_grey);
        }
        // The listener captures the position at bind time, so it points at the right list entry
        // only while rows are rebound after the list changes.
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.OnItem(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_reportreason, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);

        }
    }

    /**
     * Receives the adapter position of the tapped reason, which is an index into the list last
     * given to the constructor or to updatalist.
     */
    public interface ItemClickListener {
        void OnItem(int position);
    }

    public void setOnItemListener(ItemClickListener onClickListener) {
        this.mItemClickListener = onClickListener;
    }


}
