/*
 * Shows settlement options as a single-choice list of name rows. The row whose position equals
 * mSelectPostion gets the highlighted background and blue text, and every other row gets the plain
 * background and grey text. mSelectPostion starts at 0, so the first row is highlighted until
 * SelectPostion is called. A tap on a row's content layout is passed to the registered
 * WorkSettlementItemListener with the entity and its position, and the caller moves the highlight
 * by calling SelectPostion, which rebinds every row.
 */
package com.cydabex.luping.mode3_find_work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.WorkSettlementEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作结算
 */
public class WorkSettlementAdapter extends RecyclerView.Adapter<WorkSettlementAdapter.ViewHolder> {


    /**
     * Backing data. The constructor and both updatalist overloads store the reference they are
     * given, and a null list is shown as zero rows.
     */
    public List<WorkSettlementEntity> mSettlementList = new ArrayList<>();

    private LayoutInflater _inflater = null;
    private Context mContext;

    private WorkSettlementItemListener mWorkSettlementItemListener;

    /**
     * Index of the highlighted row. It defaults to 0 and is compared against each bound position,
     * so a value outside the list highlights nothing.
     */
    private int mSelectPostion;

    public WorkSettlementAdapter(Context context, List<WorkSettlementEntity> SettlementEntities) {
        this.mSettlementList = SettlementEntities;
        this._inflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Only swaps the list reference and issues no notify call, so the caller has to refresh the
     * RecyclerView for the change to show.
     */
    public void updatalist(List<WorkSettlementEntity> SettlementEntities) {
        this.mSettlementList = SettlementEntities;

    }


    /**
     * For appended data. For example, startPosition 20 and itemCount 10 announce rows 20 to 29 as
     * inserted and then ask for that same range to be rebound.
     */
    public void updatalist(List<WorkSettlementEntity> SettlementEntities, int startPosition, int itemCount) {
        this.mSettlementList = SettlementEntities;
        notifyItemRangeInserted(startPosition, itemCount);
        notifyItemRangeChanged(startPosition, itemCount);
    }


    @Override
    public int getItemCount() {
        return mSettlementList == null ? 0 : mSettlementList.size();
    }


    private WorkSettlementEntity getItem(int position) {
        return mSettlementList.get(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        WorkSettlementEntity entity = mSettlementList.get(position);
        if (mSelectPostion == position) {
            holder.layout_work_settlement_content.setBackgroundResource(R.drawable.bg_work_type_select_breakground);
            holder.tv_work_type_settlement_name.setTextColor(Color.parseColor("#5A93E8"));
        } else {
            holder.layout_work_settlement_content.setBackgroundResource(R.drawable.bg_work_type_btn_breakground);
            holder.tv_work_type_settlement_name.setTextColor(Color.parseColor("#737373"));
        }
        holder.tv_work_type_settlement_name.setText(entity.getName());
        // The listener must be registered before the first tap, because OnItem is called on it
        // without a check.
        holder.layout_work_settlement_content.setOnClickListener(new ItemOnclick(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_work_settlement_item, viewGroup, false);
        return new ViewHolder(view);
    }


    private class ItemOnclick implements View.OnClickListener {
        int mPosition;

        ItemOnclick(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {

            // Only the row's content layout carries this listener, so the switch acts on that id
            // alone.
            switch (v.getId()) {

                case R.id.layout_work_settlement_content:
                    mWorkSettlementItemListener.OnItem(getItem(mPosition), mPosition);
                    break;

                default:

                    break;
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layout_work_settlement_content;
        private TextView tv_work_type_settlement_name;

        public ViewHolder(View convertView) {
            super(convertView);
            layout_work_settlement_content = (RelativeLayout) convertView.findViewById(R.id.layout_work_settlement_content);
            tv_work_type_settlement_name = (TextView) convertView.findViewById(R.id.tv_work_type_settlement_name);

        }
    }


    public interface WorkSettlementItemListener {
        void OnItem(WorkSettlementEntity entity, int position);
    }

    public void SetWorkSettlementItemListener(WorkSettlementItemListener listener) {

        mWorkSettlementItemListener = listener;
    }

    /**
     * Moving the highlight changes both the old row and the new row, and a full rebind repaints
     * both.
     */
    public void SelectPostion(int postion) {

        mSelectPostion = postion;
        notifyDataSetChanged();
    }

}
