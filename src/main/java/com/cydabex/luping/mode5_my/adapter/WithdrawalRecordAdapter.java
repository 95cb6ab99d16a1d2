/*
 * Lists wallet bills, one row per TixianListEntity, showing type text, a signed amount in yuan,
 * state text and time, and reports row taps through ItemListener. The bill type picks the sign and
 * colors. Type 0 is an outgoing amount whose state color depends on the state text; type 1 is an
 * incoming amount with a fixed state color. Row views are bound with ButterKnife in the holder.
 * updatalist only swaps the list reference, so callers must notify the RecyclerView.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.TixianListEntity;
import com.cydabex.luping.mode_common.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordAdapter extends RecyclerView.Adapter<WithdrawalRecordAdapter.ViewHolder> {
    private List<TixianListEntity> dataList = new ArrayList<>();
    private int mPosition = -1;
    private ItemListener mItemListener;
    private Context mContext;

    public WithdrawalRecordAdapter(Context context, List<TixianListEntity> data) {
        this.dataList = data;
        this.mContext = context;
    }

    public void updatalist(List<TixianListEntity> data) {
        this.dataList = data;
    }

    @Override
    public int getItemCount() {
        return (dataList == null) ? 0 : dataList.size();
    }

    private TixianListEntity getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TixianListEntity record = dataList.get(position);
        holder.tv_billTypeStr.setText(record.getBillTypeStr());
        int billType = record.getBillType();
        DecimalFormat df = new DecimalFormat("0.00");
        // The bill amount is in hundredths of a yuan: 12345 becomes "123.45", shown as "-123.45"
        // for type 0 and "+123.45" for type 1.
        String jiner = df.format(record.getBillAmount() / 100.0f);
        //收入是红色，支出是灰色
        if (billType == 0) {//支出
            holder.tv_jine.setTextColor(Color.parseColor("#585858"));
            holder.tv_jine.setText("-" + jiner);
            String balanceStateStr = record.getBillStateStr();
            // The state color is chosen by exact string comparison against three known state
            // labels. Any other text falls back to the same color that type 1 uses.
            if (balanceStateStr.equals("未到账")) {
                holder.tv_status.setTextColor(Color.parseColor("#FF3E3E"));
            } else if (balanceStateStr.equals("账单无效")) {
                holder.tv_status.setTextColor(Color.parseColor("#00D26D"));
            } else if (balanceStateStr.equals("已到账")) {
                holder.tv_status.setTextColor(Color.parseColor("#FFB31C"));
            } else {
                holder.tv_status.setTextColor(Color.parseColor("#B2B2B2"));
            }
        } else if (billType == 1) {//收入
            holder.tv_jine.setTextColor(Color.parseColor("#F41E3E"));
            holder.tv_jine.setText("+" + jiner);
            holder.tv_status.setTextColor(Color.parseColor("#B2B2B2"));
        }
        holder.tv_time.setText(DateUtils.stampToYMDHSM(record.getBillDate()));
        holder.tv_status.setText(record.getBillStateStr());
        // The listener is built on each bind with the bound position; setOnItemListener must
        // already have been called before a row is tapped.
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemListener.OnItemClick(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_tixian_list_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_billTypeStr)
        TextView tv_billTypeStr;
        @BindView(R.id.tv_jine)
        TextView tv_jine;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.layout_content)
        RelativeLayout layout_content;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewHolder_ViewBinding class, which
            // throws if the row layout lacks any of the five ids.
            ButterKnife.bind(this, view);
        }

    }

    public interface ItemListener {
        void OnItemClick(int position);
    }

    public void setOnItemListener(ItemListener itemListener) {
        this.mItemListener = itemListener;
    }
}
