/*
 * Shows a user's consumption records, one row per record, giving a label, an amount with its unit
 * and the record's end time. onBindViewHolder picks the label and the unit from the record's
 * bType; the adapter has no click handling.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.ConsumeResEntity;
import com.cydabex.luping.mode_common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsumeAdapter extends RecyclerView.Adapter<ConsumeAdapter.ViewHolder> {

    private List<ConsumeResEntity> dataList = new ArrayList<>();
    private GoldAdapter.ItemListener mItemListener;
    private int mPosition = -1;
    private Context mContext;

    public ConsumeAdapter(Context context, List<ConsumeResEntity> datalist) {
        this.dataList = datalist;
        this.mContext = context;
    }

    /**
     * Only replaces the list reference; the caller has to notify the adapter for the change to be
     * drawn.
     */
    public void updatalist(List<ConsumeResEntity> datalist) {
        this.dataList = datalist;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    private ConsumeResEntity getItem(int position) {
        return dataList.get(position);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {


        ConsumeResEntity entity = dataList.get(position);
        String consumeText = "";
        String chargeText = "";
        int bType = entity.getBType();
        // Cleared on every bind because views are recycled: only bType 7 and 8 fill this field
        // with the virtual good's name, and the other types would otherwise show a previous row's
        // text.
        viewHolder.tv_content.setText("");
        // Types 1, 3 and 5 show the amount in 元 and types 2, 4 and 6 show it in 金币, each with its
        // own label; for example bType 4 with payAmount 30 gives "30金币" and the label "金币发布招聘".
        // Any type outside 1 to 8 leaves the label and the amount empty.
        if (bType == 1) {
            chargeText = entity.getPayAmount() + "元";
            consumeText = "支付购买会员";
        } else if (bType == 2) {
            chargeText = entity.getPayAmount() + "金币";
            consumeText = "金币购买会员";
        } else if (bType == 3) {
            chargeText = entity.getPayAmount() + "元";
            consumeText = "支付发布招聘";
        } else if (bType == 4) {
            chargeText = entity.getPayAmount() + "金币";
            consumeText = "金币发布招聘";
        } else if (bType == 5) {
            chargeText = entity.getPayAmount() + "元";
            consumeText = "支付拨打电话";
        } else if (bType == 6) {
            chargeText = entity.getPayAmount() + "金币";
            consumeText = "金币拨打电话";
        } else if (bType == 7) {
            viewHolder.tv_content.setText(entity.getVirtualGoodName());
            chargeText = entity.getPayAmount() + "金币";
            consumeText = "给主播打赏了";
        } else if (bType == 8) {
            viewHolder.tv_content.setText(entity.getVirtualGoodName());
            chargeText = entity.getPayAmount() + "金币";
            consumeText = "给主播打赏了盲盒礼物";
        }


        viewHolder.tv_name.setText(consumeText);
        viewHolder.tv_jinbi.setText(chargeText);
        // The end date is formatted as a timestamp by DateUtils.stampToDetailedDate.
        viewHolder.tv_time.setText(DateUtils.stampToDetailedDate(entity.getEndDate()));

    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {

        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_consume_item, viewGroup, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_jinbi;
        TextView tv_time;
        TextView tv_content;

        public ViewHolder(View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_name);
            tv_jinbi = view.findViewById(R.id.tv_jinbi);
            tv_time = view.findViewById(R.id.tv_time);
            tv_content = view.findViewById(R.id.tv_content);
        }
    }


}
