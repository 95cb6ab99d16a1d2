/*
 * Lists recharge orders, one row per RechargeResEntity. Each row shows the gold amount, a status
 * label derived from the pay state, the paid amount in yuan, the pay type text and the formatted
 * start time. Data is held by reference and replaced through updatalist without any notify, so
 * callers must notify the RecyclerView themselves. No click handling is attached to the rows.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.RechargeResEntity;
import com.cydabex.luping.mode_common.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {
    private List<RechargeResEntity> dataList = new ArrayList<>();
    private int mPosition = -1;
    private GoldAdapter.ItemListener mItemListener;
    private Context mContext;

    public RechargeAdapter(Context context, List<RechargeResEntity> data) {
        this.dataList = data;
        mContext = context;
    }

    public void updatalist(List<RechargeResEntity> data) {
        this.dataList = data;
    }

    @Override
    public int getItemCount() {
        return (dataList == null) ? 0 : dataList.size();
    }

    private RechargeResEntity getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The pay state maps to a label: 0 is order created, 1 or 2 is paid, 3 or 4 is closed, 5
        // is refunding and 6 is refunded. Any other value leaves the label empty, so the row shows
        // only the status prefix.
        RechargeResEntity record = dataList.get(position);
        String status = "";
        if (record.getPayState() == 0) {
            status = "创建订单成功";
        } else if (record.getPayState() == 1 || record.getPayState() == 2) {
            status = "支付成功";
        } else if (record.getPayState() == 3 || record.getPayState() == 4) {
            status = "交易关闭";
        } else if (record.getPayState() == 5) {
            status = "退款中";
        } else if (record.getPayState() == 6) {
            status = "已退款";
        }
        holder.tv_name.setText("充值金币");
        // Concatenating with an empty string converts the gold value to text before it is shown.
        holder.tv_content.setText("" + record.getGold());
        holder.tv_status.setText("状态：" + status);
        // The pay amount is in hundredths of a yuan: 1999 becomes 19.99f and is shown as "19.99元",
        // while 5 is shown as "0.05元".
        int m = record.getPayAmount();

        // The "0.00" pattern always prints two decimals and at least one integer digit; for
        // example, 100 becomes "1.00".
        DecimalFormat df = new DecimalFormat("0.00");
        String jiner = df.format(m / 100.0f);
        holder.tv_jinbi.setText(jiner + "元");
        holder.tv_recharge_type.setText(record.getPayTypeStr());
        holder.tv_time.setText(DateUtils.stampToDetailedDate(record.getStartDate()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recharge_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_content;
        TextView tv_jinbi;
        TextView tv_status;
        TextView tv_time;
        TextView tv_recharge_type;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_jinbi = itemView.findViewById(R.id.tv_jinbi);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_recharge_type = itemView.findViewById(R.id.tv_recharge_type);
        }
    }


}
