/*
 * Lists point-exchange goods from PersonalPointsEntity objects in rows inflated from
 * adapter_personal_points. Each row shows the name, stock, real price and an image loaded with
 * Glide, plus either the points price or a delisted label depending on the item's state.
 * onBindViewHolder fills a row and attaches an ItemOnclick holding its position. A click on that
 * row hands the entity and its position to the optional OnItemListener. updatalist either just
 * swaps the list or also announces a range of appended items.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.cydabex.luping.mode5_my.entity.PersonalPointsEntity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;

import java.util.ArrayList;
import java.util.List;

public class PersonalPointsAdapter extends RecyclerView.Adapter<PersonalPointsAdapter.ViewHolder> {
    private LayoutInflater _inflater=null;
    private Context mContext;
    private OnItemListener mOnItemListener;
    /**
     * 数据集合
     */
    public List<PersonalPointsEntity> mSettlementList = new ArrayList<PersonalPointsEntity>();


    /**
     * 构造函数
     *  @param context
     *          context
     * @param list
     *          积分商品集合
     */
    public PersonalPointsAdapter(Context context, List<PersonalPointsEntity> list) {
        this.mSettlementList = list;
        this._inflater = LayoutInflater.from(context);
        mContext=context;

    }
    /**
     * Swaps the reference only; the caller has to notify the adapter for the rows to update.
     */
    public void updatalist(List<PersonalPointsEntity> list) {
        this.mSettlementList =list;
    }
    /**
     * For appends, size is the index of the first new item and _size is their count. A list grown
     * from 10 to 15 entries is passed as (list, 10, 5), so positions 10 to 14 are reported as
     * inserted and then as changed. The new list must already hold the items at those positions.
     */
    public void updatalist(List<PersonalPointsEntity> list, int size, int _size) {
        this.mSettlementList =list;
        notifyItemRangeInserted(size,_size);
        notifyItemRangeChanged(size,_size);
    }
    @Override
    public int getItemCount() {
        return mSettlementList == null ? 0 : mSettlementList.size();
    }

    private PersonalPointsEntity getItem(int position) {
        return mSettlementList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PersonalPointsEntity mPersonalPointsEntity = mSettlementList.get(position);

        viewHolder.tv_jifen_name.setText(mPersonalPointsEntity.getTitle());
        viewHolder.tv_goods_status.setText("库存："+mPersonalPointsEntity.getNumber()+"件");
        viewHolder.tv_realprice.setText("价值："+mPersonalPointsEntity.getRealPrice()+"元");
        //图片显示
        String picurl = URLConstant.QINIU_PUBLIC_URL+mPersonalPointsEntity.getPictureUrl();
        Glide.with(mContext).load(picurl).into(viewHolder.img_points_bg);

        //1：显示积分价格，2：已下架
        int points_status= mPersonalPointsEntity.getState();
        // Any state other than 1 or 2 leaves the value's text and colour as the holder last had
        // them.
        switch (points_status){
            case 1:
                // Restores the layout's own colours saved in the holder, because a reused holder
                // may still carry the grey delisted colour.
                viewHolder.tv_jifen_value.setTextColor(viewHolder.jifenValueColors);
                viewHolder.tv_jifen_value.setText(mPersonalPointsEntity.getPrice()+mPersonalPointsEntity.getUnit());
                break;
            case 2:
                viewHolder.tv_jifen_value.setTextColor(mContext.getResources().getColor(R.color.text_hint));
                viewHolder.tv_jifen_value.setText("已下架");
                break;
        }

        viewHolder.layout_points.setOnClickListener(new ItemOnclick(position));

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_personal_points, viewGroup, false);
        //初始化控件
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout_points;
        private ImageView img_points_bg;
        private TextView tv_jifen_name, tv_jifen_value, tv_goods_status, tv_realprice;
        private ColorStateList jifenValueColors;

        public ViewHolder(View v) {
            super(v);

            //获取每个布局中的控件，对应到view类上
            layout_points = (RelativeLayout) v.findViewById(R.id.layout_points);
            img_points_bg= (ImageView) v.findViewById(R.id.img_points_bg);
            tv_jifen_name= (TextView) v.findViewById(R.id.tv_jifen_name);
            tv_jifen_value= (TextView) v.findViewById(R.id.tv_jifen_value);
            // Captured before any bind changes the colour, so it keeps the default from the XML.
            jifenValueColors = tv_jifen_value.getTextColors();
            tv_goods_status=(TextView)v.findViewById(R.id.tv_goods_status);
            tv_realprice=(TextView)v.findViewById(R.id.tv_realprice);
        }

    }

    // 点击监听
    private class ItemOnclick implements View.OnClickListener {
        /**
         * Position is fixed at bind time; getItem reads the current list at that index when the
         * row is clicked.
         */
        int mPosition ;

        ItemOnclick(int position){
            mPosition = position ;
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.layout_points: // 点击积分条目
                    // The listener is optional; without one a click does nothing.
                    if (mOnItemListener != null) {
                        mOnItemListener.OnItem(getItem(mPosition), mPosition);
                    }
                    break;

            }
        }
    }

    public interface OnItemListener {
        void OnItem(PersonalPointsEntity mPersonalPointsEntity, int position);
    }


    public void SetOnItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

}
