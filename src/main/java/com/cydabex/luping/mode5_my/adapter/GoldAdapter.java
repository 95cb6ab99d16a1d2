/*
 * Shows purchasable gold-coin packages and marks one of them as selected. Only entries with
 * funcType 2 are visible; the others stay in the list as hidden rows, so positions still count
 * them. For a visible entry, onBindViewHolder works out the displayed coin amount from the gold
 * price and an optional percentage discount, shows the RMB price, and draws the selected or
 * unselected background by comparing the row's position with mPosition. A tap reports the position
 * to the ItemListener, and setPosition changes the selection and redraws every row.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.VirtualGoodsResEntity;
import com.cydabex.luping.mode_common.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class GoldAdapter extends RecyclerView.Adapter<GoldAdapter.ViewHolder> {

    private List<VirtualGoodsResEntity> dataList = new ArrayList<>();
    private ItemListener mItemListener;
    /**
     * Position of the selected package; -1 means nothing is selected, so every row is drawn
     * unselected.
     */
    private int mPosition = -1;
    private Context mContext;

    public GoldAdapter(Context context, List<VirtualGoodsResEntity> datalist) {
        this.dataList = datalist;
        this.mContext = context;
    }

    /**
     * Unlike the other adapters in this package, this one notifies the list itself after replacing
     * it.
     */
    public void updatalist(List<VirtualGoodsResEntity> datalist) {
        this.dataList = datalist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    private VirtualGoodsResEntity getItem(int position) {
        return dataList.get(position);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {


        VirtualGoodsResEntity entity = dataList.get(position);
        // Any funcType other than 2 hides the row's content and attaches no click listener.
        if (entity.getFuncType() == 2) {
            viewHolder.ll_gold_item.setVisibility(View.VISIBLE);
            int goldPrice = entity.getGoldPrice();
            VirtualGoodsResEntity.VirtualRulesBean virtualRules = entity.getVirtualRules();
            if (virtualRules!=null){
                int goldDiscount = virtualRules.getGoldDiscount();
                // goldDiscount is a percentage, and 100 means no discount: then only the plain
                // price is shown and the struck-through old price is hidden.
                if (goldDiscount != 100) {
                    viewHolder.tv_jinbi_old.setVisibility(View.VISIBLE);
                    // setFlags replaces the paint's flags with strikethrough plus anti-aliasing,
                    // so the old price is drawn crossed out.
                    viewHolder.tv_jinbi_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    // Integer arithmetic that rounds down: goldPrice 500 at goldDiscount 80 gives
                    // 400; goldPrice 333 at 80 gives 26640 / 100 = 266.
                    int discountgold = (goldDiscount * goldPrice) / 100;
                    viewHolder.tv_jinbi_old.setText(goldPrice + "金币");
                    viewHolder.tv_jinbi_edu.setText(discountgold + "金币");
                } else {
                    viewHolder.tv_jinbi_edu.setText(goldPrice + "金币");
                    viewHolder.tv_jinbi_old.setVisibility(View.GONE);
                }
            }else{
                viewHolder.tv_jinbi_edu.setText(goldPrice + "金币");
                viewHolder.tv_jinbi_old.setVisibility(View.GONE);
            }
            // The stored RMB price is converted by NumberUtil.toFloat with 100 and printed with
            // Double.toString, so the text always has a decimal part.
            String price = Double.toString(NumberUtil.toFloat(entity.getRmbPrice(), 100).doubleValue());
            viewHolder.tv_shoujia.setText("售价:￥" + price);
            // Both branches set the background and the corner badge, so a recycled view never
            // keeps an earlier row's selected look.
            if (position == mPosition) {
                viewHolder.ll_gold_item.setBackgroundResource(R.drawable.golde_item_select);
                viewHolder.img_gold_jiaobiao.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ll_gold_item.setBackgroundResource(R.drawable.golde_item_no_select);
                viewHolder.img_gold_jiaobiao.setVisibility(View.GONE);
            }
            viewHolder.ll_gold_item.setOnClickListener(new ItemOnclick(position));

        }else{
            viewHolder.ll_gold_item.setVisibility(View.GONE);
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {

        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_gold_item, viewGroup, false);

        return new ViewHolder(view);
    }

    public void setOnItemListener(ItemListener itemListener) {
        this.mItemListener = itemListener;
    }

    /**
     * Redraws the whole list so that the previously selected row loses its highlight.
     */
    public void setPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ll_gold_item;
        ImageView img_gold_jiaobiao;
        TextView tv_jinbi_edu;
        TextView tv_jinbi_old;
        TextView tv_shoujia;

        public ViewHolder(View view) {
            super(view);

            ll_gold_item = view.findViewById(R.id.ll_gold_item);
            img_gold_jiaobiao = view.findViewById(R.id.img_gold_jiaobiao);
            tv_jinbi_edu = view.findViewById(R.id.tv_jinbi_edu);
            tv_jinbi_old = view.findViewById(R.id.tv_jinbi_old);
            tv_shoujia = view.findViewById(R.id.tv_shoujia);
        }
    }

    public interface ItemListener {
        public void OnItemClick(int position);
    }

    private class ItemOnclick implements View.OnClickListener {
        int mPosition;

        ItemOnclick(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.ll_gold_item:
                    // setOnItemListener has to be called before any visible package can be tapped,
                    // since the listener is used here without a null check.
                    mItemListener.OnItemClick(mPosition);
                    break;

            }
        }
    }


}
