/*
 * Binds a flat list of offers to RecyclerView rows inflated from adapter_news_offer_item. For each
 * row it turns the offer status, audit status and feedback count into a status label, a badge
 * background, an optional reason line and a set of action buttons. onCreateViewHolder inflates a
 * row, and MyViewHolder looks up its views once. onBindViewHolder fills those views for a position
 * and attaches an ItemOnclick that remembers that position. Clicks on the row, the edit button or
 * the close button are routed by view id to the OfferItemListener passed to setOfferItemListener,
 * which must be set before any of them is clicked.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.MyProjectEntity;

import java.util.List;

public class OtherOfferListAdapter extends RecyclerView.Adapter<OtherOfferListAdapter.MyViewHolder> {
    /**
     * Backing list; it may be null, and getItemCount then reports zero rows.
     */
    private List<MyProjectEntity.ProjectsBean.OffersBean> mOfferList;
    private LayoutInflater _inflater=null;
    private Context mContext;
    private OfferItemListener mOfferItemListener;

    /**
     * 构造函数
     *
     * @param context
     *          context
     * @param list
     *          岗位集合
     */
    public OtherOfferListAdapter(Context context, List<MyProjectEntity.ProjectsBean.OffersBean> list) {
        this.mOfferList = list;
        this._inflater = LayoutInflater.from(context);
        mContext=context;
    }
    /**
     * Only swaps the list reference and makes no notify call, so the caller must notify the
     * adapter before the RecyclerView shows the new rows.
     */
    public void updatalist(List<MyProjectEntity.ProjectsBean.OffersBean> list) {
        this.mOfferList=list;
    }
    @Override
    public int getItemCount() {
        return mOfferList == null ? 0 : mOfferList.size();
    }

    /**
     * Has no bounds or null check; positions come from RecyclerView and so lie in
     * 0..getItemCount()-1.
     */
    private MyProjectEntity.ProjectsBean.OffersBean getItem(int position) {
        return mOfferList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, int position) {
        final MyProjectEntity.ProjectsBean.OffersBean mOffersBean= getItem(position);

        viewHolder.tv_offer_title.setText(mOffersBean.getTitle());
        viewHolder.tv_content.setText(mOffersBean.getRemark());
        viewHolder.layout_news_offer_item.setOnClickListener(new ItemOnclick(position));

        int auditstatus=mOffersBean.getAuditStatus();
        int offerstatus=mOffersBean.getOfferStatus();
        int offer_feedback=mOffersBean.getFeedBackCount();
        String tv_feedback;
        // The feedback count is capped for display: 150000 gives "10万+", 100000 and 20000 give
        // "1万+", and 10000 or less is shown as the plain number, so exactly 10000 stays "10000".
        if(offer_feedback>100000){
            tv_feedback="10万+";
        }else  if(offer_feedback>10000){
            tv_feedback="1万+";
        }else{
            tv_feedback= offer_feedback+"";
        }
        if (offerstatus==1){ //招聘政策关闭状态，审核状态都置为关闭状态
            viewHolder.tv_status.setText("已关闭");
            viewHolder.tv_status.setBackgroundResource(R.drawable.status_3_guanbizhong);
            // Holders are reused, so the reason line is hidden explicitly or a reason from an
            // earlier bind would stay on screen.
            viewHolder.tv_weigui_yuanyin.setVisibility(View.GONE);

            viewHolder.tv_offer_title.setTextColor(Color.parseColor("#737373"));

            viewHolder.ll_other_btn.setVisibility(View.VISIBLE);
            viewHolder.tvbtn_edit_offer.setText("重新发布");
            // Only the edit button stays, relabelled 重新发布; it still fires the same EditOffer
            // callback.
            viewHolder.tvbtn_close_offer.setVisibility(View.GONE);
        } else{
            // A holder last bound to a closed offer still has the close button hidden, so it is
            // shown again for every open offer.
            viewHolder.tvbtn_close_offer.setVisibility(View.VISIBLE);
            viewHolder.tv_offer_title.setTextColor(Color.parseColor("#2C2C2C"));
            // Audit status 4, 3 and 2 are matched explicitly; any other value, including 0 or 1,
            // falls through to the running display.
            if(auditstatus==4){
                //已违规
                viewHolder.tv_status.setText("已违规");
                viewHolder.tv_status.setBackgroundResource(R.drawable.status_5_yiweigui);
                viewHolder.tv_weigui_yuanyin.setVisibility(View.VISIBLE);
                viewHolder.tv_weigui_yuanyin.setText("违规原因："+mOffersBean.getAuditFailRemark());

                viewHolder.ll_other_btn.setVisibility(View.VISIBLE);
                viewHolder.tvbtn_edit_offer.setText("修改");
                // The close listener is attached only in branches where the close button is made
                // visible.
                viewHolder.tvbtn_close_offer.setOnClickListener(new ItemOnclick(position));
                viewHolder.tvbtn_close_offer.setText("关闭招聘");
            }else if(auditstatus==3){
                //未通过
                viewHolder.tv_status.setText("未通过");
                viewHolder.tv_status.setBackgroundResource(R.drawable.status_4_weitongguo);
                viewHolder.tv_weigui_yuanyin.setVisibility(View.VISIBLE);
                viewHolder.tv_weigui_yuanyin.setText("未通过原因："+mOffersBean.getAuditFailRemark());

                viewHolder.ll_other_btn.setVisibility(View.VISIBLE);
                viewHolder.tvbtn_edit_offer.setText("修改");
                viewHolder.tvbtn_close_offer.setOnClickListener(new ItemOnclick(position));
                viewHolder.tvbtn_close_offer.setText("关闭招聘");

            }else if(auditstatus==2){
                //审核中
                viewHolder.tv_status.setText("审核中");
                viewHolder.tv_status.setBackgroundResource(R.drawable.status_1_shengheizhong);
                viewHolder.tv_weigui_yuanyin.setVisibility(View.GONE);

                // Under review the ll_other_btn block is hidden, and no close listener is attached
                // for this state.
                viewHolder.ll_other_btn.setVisibility(View.GONE);
            }else{
                //进行中，审核通过
                viewHolder.tv_status.setText("进行中");
                viewHolder.tv_status.setBackgroundResource(R.drawable.status_2_jinxinzhong);
                viewHolder.tv_weigui_yuanyin.setVisibility(View.GONE);

                viewHolder.tv_offer_title.setTextColor(Color.parseColor("#2C2C2C"));
                viewHolder.ll_other_btn.setVisibility(View.VISIBLE);
                viewHolder.tvbtn_edit_offer.setText("修改");
                viewHolder.tvbtn_close_offer.setOnClickListener(new ItemOnclick(position));
                viewHolder.tvbtn_close_offer.setText("关闭招聘");
            }
        }
        viewHolder.tv_feedback.setText(tv_feedback+" 反馈");

        // The edit listener is set after the branches, for every state, so one callback serves
        // both the 修改 and 重新发布 labels.
        viewHolder.tvbtn_edit_offer.setOnClickListener(new ItemOnclick(position));
    }

    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the XML layout params are applied.
        View v=_inflater.inflate(R.layout.adapter_news_offer_item, viewGroup, false);
        MyViewHolder mViewHolder=new MyViewHolder(v);
        return mViewHolder;
    }
    /**
     * 创建ViewHolder
     *
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout_news_offer_item;
        private TextView tv_offer_title,tv_weigui_yuanyin,tv_status;
        private TextView tvbtn_edit_offer;
        private TextView tvbtn_close_offer;
        private TextView tv_content;
        private TextView tv_feedback;
        private RelativeLayout ll_other_btn;

        public MyViewHolder(View v) {
            super(v);
            //获取每个布局中的控件，对应到view类上
            layout_news_offer_item= v.findViewById(R.id.layout_news_offer_item);
            tv_offer_title= v.findViewById(R.id.tv_offer_title);
            tvbtn_edit_offer= v.findViewById(R.id.tvbtn_edit_offer);
            tvbtn_close_offer= v.findViewById(R.id.tvbtn_close_offer);
            tv_feedback=v.findViewById(R.id.tv_feedback);
            tv_content=v.findViewById(R.id.tv_content);
            tv_status=v.findViewById(R.id.tv_status);
            tv_weigui_yuanyin=v.findViewById(R.id.tv_weigui_yuanyin);
            ll_other_btn=v.findViewById(R.id.ll_other_btn);

        }

    }

    // 点击监听
    private class ItemOnclick implements View.OnClickListener {
        /**
         * Position is captured at bind time; this is the value the listener receives, not one
         * looked up at click time.
         */
        int mPosition ;

        ItemOnclick(int position){
            mPosition = position ;
        }

        @Override
        public void onClick(View v) {

            // One listener class serves three views, which are told apart by view id; a click on
            // any other id does nothing.
            switch (v.getId()) {
                case R.id.layout_news_offer_item: //点击Item
                    mOfferItemListener.OnItem(mPosition);
                    break;

                case R.id.tvbtn_edit_offer://修改岗位信息或重新发布
                    mOfferItemListener.EditOffer(mPosition);
                    break;
                case R.id.tvbtn_close_offer://关闭招聘
                    mOfferItemListener.CloseOffer(mPosition);
                    break;
            }
        }
    }

    /**
     * Each callback receives the bound adapter position, which indexes mOfferList.
     */
    public  interface OfferItemListener{
        void OnItem(int position);
        void EditOffer(int position);
        void CloseOffer(int position);
    }

    public void setOfferItemListener(OfferItemListener mOfferItemListener){
        this.mOfferItemListener=mOfferItemListener;
    }
}
