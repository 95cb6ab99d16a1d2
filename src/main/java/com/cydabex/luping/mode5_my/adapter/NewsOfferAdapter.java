/*
 * Renders the recent offers of a MyProjectEntity as RecyclerView rows with title, remark, feedback
 * count and status badge, and reports row, close and edit taps to the host as plain positions
 * through NewOfferItemListener. Binding picks the badge, reason line and buttons from offerStatus,
 * then auditStatus, and attaches ItemOnclick instances carrying the position of that bind. The
 * host resolves the position against its own data, so it must keep that data in step with the list
 * given here. A listener has to be set before any tap, because onClick calls it directly.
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

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.MyProjectEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsOfferAdapter extends RecyclerView.Adapter<NewsOfferAdapter.ViewHolder> {


    //上下文对象
    private Context mContext = null;
    //招聘信息,列表对象
    public List <MyProjectEntity.RecentlyOffersBean> mYearsList = new ArrayList <> ();
    //Inflater对象
    private LayoutInflater _inflater = null;

    /**
     * Target of the three tap callbacks; null until setNewOfferItemListener runs.
     */
    private NewOfferItemListener mNewOfferItemListener;

    public NewsOfferAdapter(Context context, List <MyProjectEntity.RecentlyOffersBean> list) {
        this.mYearsList = list;
        _inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Only the reference changes; nothing is redrawn until the caller notifies the adapter.
     */
    public void updatalist(List <MyProjectEntity.RecentlyOffersBean> _new_years) {
        mYearsList = _new_years;
    }

    //在原有的数据结尾追加新的数据
    public void updatalist(List <MyProjectEntity.RecentlyOffersBean> _new_years, int start, int count) {
        // Expects the old rows followed by the new ones in the new list: 8 old and 4 new mean
        // start 8, count 4, reporting rows 8 to 11 as inserted and rebinding them.
        mYearsList = _new_years;
        notifyItemRangeInserted(start, count);
        notifyItemRangeChanged(start, count);
    }

    @Override
    public int getItemCount() {
        //如果mYearsList为空,则返回0.
        return mYearsList == null ? 0 : mYearsList.size ();
    }

    private MyProjectEntity.RecentlyOffersBean getItem(int position) {
        return mYearsList.get (position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyProjectEntity.RecentlyOffersBean data = mYearsList.get(position);

        holder.tv_offer_title.setText(data.getTitle());
        holder.tv_content.setText(data.getRemark());
        // The whole row forwards to OnItem with this position.
        holder.layout_news_offer_item.setOnClickListener(new ItemOnclick(position));

        int auditStatus = data.getAuditStatus();
        int offerStatus = data.getOfferStatus();

        String feedBackCount = "";
        // Above 100000 shows 10万+, above 10000 shows 1万+, otherwise the exact count; 10001 gives
        // 1万+, 9999 gives 9999.
        if (data.getFeedBackCount() > 100000){
            feedBackCount = "10万+";
        }else if (data.getFeedBackCount() > 10000){
            feedBackCount = "1万+";
        }else {
            feedBackCount = data.getFeedBackCount() +"";
        }

        // offerStatus 1 is checked before auditStatus, so a closed offer never shows an audit
        // badge; only the repost button stays.
        if (offerStatus == 1){//已关闭
            holder.tv_status.setText("已关闭");
            holder.tv_status.setBackgroundResource(R.drawable.status_3_guanbizhong);
            holder.tv_weigui_yuanyin.setVisibility(View.GONE);
            holder.tv_offer_title.setTextColor(Color.parseColor("#737373"));
            holder.ll_other_btn.setVisibility(View.VISIBLE);
            holder.tvbtn_edit_offer.setText("重新发布");
            holder.tvbtn_close_offer.setVisibility(View.GONE);

        }else{//其他状态不需要重新发布
            // Restores the close button and title color that a recycled closed row may have
            // changed.
            holder.tvbtn_close_offer.setVisibility(View.VISIBLE);
            holder.tv_offer_title.setTextColor(Color.parseColor("#2C2C2C"));

            // States 4 and 3 both show a reason line and keep close and edit wired; they differ
            // only in badge and reason prefix.
            if(auditStatus == 4){//已违规
                holder.tv_status.setText("已违规");
                holder.tv_status.setBackgroundResource(R.drawable.status_5_yiweigui);
                holder.tv_weigui_yuanyin.setVisibility(View.VISIBLE);
                holder.tv_weigui_yuanyin.setText("违规原因："+data.getAuditFailRemark());
                holder.ll_other_btn.setVisibility(View.VISIBLE);
                holder.tvbtn_edit_offer.setText("修改");

                holder.tvbtn_close_offer.setOnClickListener(new ItemOnclick(position));
                holder.tvbtn_close_offer.setText("关闭招聘");
            }else if(auditStatus == 3){//未通过
                holder.tv_status.setText("未通过");
                holder.tv_status.setBackgroundResource(R.drawable.status_4_weitongguo);
                holder.tv_weigui_yuanyin.setVisibility(View.VISIBLE);
                holder.tv_weigui_yuanyin.setText("未通过原因："+data.getAuditFailRemark());
                holder.ll_other_btn.setVisibility(View.VISIBLE);
                holder.tvbtn_edit_offer.setText("修改");
                holder.tvbtn_close_offer.setOnClickListener(new ItemOnclick(position));
                holder.tvbtn_close_offer.setText("关闭招聘");
            }else if(auditStatus == 2){//审核中
                holder.tv_status.setText("审核中");
                holder.tv_status.setBackgroundResource(R.drawable.status_1_shengheizhong);
                holder.tv_weigui_yuanyin.setVisibility(View.GONE);
                // Rows under review hide the whole button bar, so no close listener is attached.
                holder.ll_other_btn.setVisibility(View.GONE);
            }else{//进行中
                holder.tv_status.setText("进行中");
                holder.tv_status.setBackgroundResource(R.drawable.status_2_jinxinzhong);
                holder.tv_weigui_yuanyin.setVisibility(View.GONE);
                holder.tv_offer_title.setTextColor(Color.parseColor("#2C2C2C"));
                holder.ll_other_btn.setVisibility(View.VISIBLE);
                holder.tvbtn_edit_offer.setText("修改");
                holder.tvbtn_close_offer.setOnClickListener(new ItemOnclick(position));
                holder.tvbtn_close_offer.setText("关闭招聘");
            }

        }

        holder.tv_feedback.setText(feedBackCount + " 反馈");
        // Edit is wired after the branches so it fires in every state, both as edit and as repost.
        holder.tvbtn_edit_offer.setOnClickListener(new ItemOnclick(position));
    }

    @Override
    public NewsOfferAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.adapter_news_offer_item,
                parent, false);
        return new NewsOfferAdapter.ViewHolder (view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout_news_offer_item;
        private TextView tv_offer_title;
        private TextView tvbtn_close_offer;
        private TextView tvbtn_edit_offer;
        private TextView tv_feedback;
        private TextView tv_content;
        private TextView tv_status;
        private TextView tv_weigui_yuanyin;
        private RelativeLayout ll_other_btn;
        public ViewHolder(View itemView) {
            super (itemView);
            layout_news_offer_item = (RelativeLayout) itemView.findViewById (R.id.layout_news_offer_item);
            tv_offer_title = (TextView) itemView.findViewById (R.id.tv_offer_title);
            tvbtn_close_offer = (TextView) itemView.findViewById (R.id.tvbtn_close_offer);
            tvbtn_edit_offer = (TextView) itemView.findViewById (R.id.tvbtn_edit_offer);
            tv_feedback = (TextView) itemView.findViewById (R.id.tv_feedback);
            tv_content = (TextView) itemView.findViewById (R.id.tv_content);
            tv_status = (TextView) itemView.findViewById (R.id.tv_status);
            tv_weigui_yuanyin = (TextView) itemView.findViewById (R.id.tv_weigui_yuanyin);
            ll_other_btn = (RelativeLayout) itemView.findViewById (R.id.ll_other_btn);
        }
    }


    /**
     * Carries the position of the bind that created it; the clicked view's id decides which
     * callback receives it.
     */
    private class ItemOnclick implements View.OnClickListener{
        int _position=0;
        ItemOnclick(int position)
        {
            _position = position;
        }

        @Override
        public void onClick(View v)
        {
            switch (v.getId()){
                case R.id.layout_news_offer_item:
                {
                    // Passes the position captured at bind time rather than reading any data,
                    // leaving the lookup to the host.
                    mNewOfferItemListener.OnItem(_position);
                    break;
                }
                case R.id.tvbtn_close_offer:{
                    mNewOfferItemListener.CloseOffer(_position);
                    break;
                }
                case R.id.tvbtn_edit_offer:{
                    mNewOfferItemListener.EditOffer(_position);
                    break;
                }
            }

        }
    }


    public void setNewOfferItemListener(NewOfferItemListener l){
        mNewOfferItemListener = l;
    }

    //定义一个接口
    public interface NewOfferItemListener{
        /**
         * Each callback gets the row index from ItemOnclick; the host maps it to its own data.
         */
        void OnItem(int position);
        void CloseOffer(int position);
        void EditOffer(int position);
    }
}
