/*
 * Shows projects as collapsible groups, with each title row followed by that project's offers as
 * child rows, built on RecyclerExpandBaseAdapter. The base class supplies mDataList, which holds
 * one ExpandGroupItemEntity per project (parent, child list and expand flag). It also supplies
 * mIndexMap, which turns a flat adapter position into a group index and a child index. View type 0
 * is a title row inflated from item_expand_order_title, and every other type is an offer row
 * inflated from item_expand_order_sub. Offer rows turn offer status, audit status and feedback
 * count into a label, a reason line and buttons; title rows show the project name and an expand
 * arrow. Toggling a group flips its flag and refreshes the whole adapter, while other clicks reach
 * the ItemListener with group and child indexes rather than flat positions.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.ExpandGroupItemEntity;
import com.cydabex.luping.mode5_my.entity.MyProjectEntity;

import java.util.List;

public class PatrolGroupAdapter extends RecyclerExpandBaseAdapter<MyProjectEntity.ProjectsBean,MyProjectEntity.ProjectsBean.OffersBean, RecyclerView.ViewHolder> {


    /**
     * This listener receives offer and title clicks and is read without a null check, so it must
     * be set before rows are clicked.
     */
    private ItemListener mItemListener;


    /**
     * Takes a flat adapter position, not a group index: mIndexMap resolves it to the owning group,
     * so a child row's position toggles its parent group. notifyDataSetChanged then rebinds every
     * row, so the arrows and rows follow the new flag.
     */
    public void switchExpand(int position) {

        int groupIndex = mIndexMap.get(position).getGroupIndex();
        ExpandGroupItemEntity<MyProjectEntity.ProjectsBean,MyProjectEntity.ProjectsBean.OffersBean> expandGroupItemEntity = mDataList.get(groupIndex);
        expandGroupItemEntity.setExpand(!expandGroupItemEntity.isExpand());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 is the group title; any other view type is treated as an offer row.
        if (viewType == 0) {
            viewHolder = new PatrolGroupAdapter.TitleItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_expand_order_title, viewGroup, false));
        } else {
            viewHolder = new PatrolGroupAdapter.SubItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_expand_order_sub, viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        // The pinned header built by the base class is cast to TitleItemHolder; a holder of any
        // other type would throw ClassCastException here.
        return (PatrolGroupAdapter.TitleItemHolder) super.onCreatePinnedViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 0) {
            int groupIndex = mIndexMap.get(position).getGroupIndex();
            PatrolGroupAdapter.TitleItemHolder titleItemHolder = (PatrolGroupAdapter.TitleItemHolder) viewHolder;
            // The group entity is stored as the row's tag, so it can be read back from the view.
            titleItemHolder.itemView.setTag(mDataList.get(groupIndex));

            titleItemHolder.tv_project_name.setText(mDataList.get(groupIndex).getParent().getName());
            List<MyProjectEntity.ProjectsBean.OffersBean> offerList_group = mDataList.get(groupIndex).getChildList();
            // The arrow appears only for groups with at least one offer; a null or empty child
            // list hides it and skips attaching its listener.
            if (offerList_group != null && offerList_group.size() > 0) {
                titleItemHolder.mImageExpandFlag.setVisibility(View.VISIBLE);
                // Up arrow while the group is expanded, down arrow while it is collapsed.
                titleItemHolder.mImageExpandFlag.setImageResource(mDataList.get(groupIndex).isExpand() ? R.mipmap.btn_up_more: R.mipmap.btn_down_more);
                titleItemHolder.mImageExpandFlag.setOnClickListener(new PatrolGroupAdapter.MyTitleOnClick(groupIndex));
            }
            else{
                titleItemHolder.mImageExpandFlag.setVisibility(View.GONE);
            }
            // A fresh MyTitleOnClick is attached on every bind. rl_expand_flag toggles the group,
            // while the icon and the name report TitleItem, as routed in MyTitleOnClick.onClick.
            titleItemHolder.rl_expand_flag.setOnClickListener(new PatrolGroupAdapter.MyTitleOnClick(groupIndex));
            titleItemHolder.img_pro_tubiao.setOnClickListener(new PatrolGroupAdapter.MyTitleOnClick(groupIndex));
            titleItemHolder.tv_project_name.setOnClickListener(new PatrolGroupAdapter.MyTitleOnClick(groupIndex));
        }
        else {
            PatrolGroupAdapter.SubItemHolder subItemHolder = (PatrolGroupAdapter.SubItemHolder) viewHolder;
            int groupIndex = mIndexMap.get(position).getGroupIndex();
            // mIndexMap gives both indexes for a child row; for example, the second offer of the
            // first project resolves to group 0, child 1, and the offer is read from that group's
            // child list.
            int childIndex = mIndexMap.get(position).getChildIndex();
            final MyProjectEntity.ProjectsBean.OffersBean mOffersBean = mDataList.get(groupIndex).getChildList().get(childIndex);
            // The offer itself is the row's tag, in contrast to title rows, which carry the whole
            // group.
            subItemHolder.itemView.setTag(mOffersBean);
            subItemHolder.tv_offer_title.setText(mOffersBean.getTitle());
            subItemHolder.tv_content.setText(mOffersBean.getRemark());

            int auditstatus=mOffersBean.getAuditStatus();
            int offerstatus=mOffersBean.getOfferStatus();
            int offer_feedback=mOffersBean.getFeedBackCount();
            String tv_feedback;
            // Caps the feedback count for display: 250000 shows "10万+", 12000 shows "1万+", and
            // 9999 shows "9999".
            if(offer_feedback>100000){
                tv_feedback="10万+";
            }else  if(offer_feedback>10000){
                tv_feedback="1万+";
            }else{
                tv_feedback= offer_feedback+"";
            }
            if (offerstatus==1){ //招聘政策关闭状态，审核状态都置为关闭状态
                subItemHolder.tv_status.setText("已关闭");
                subItemHolder.tv_status.setBackgroundResource(R.drawable.status_3_guanbizhong);
                // The reason line is hidden so that a reason left over from a reused holder does
                // not linger.
                subItemHolder.tv_weigui_yuanyin.setVisibility(View.GONE);

                subItemHolder.tv_offer_title.setTextColor(Color.parseColor("#737373"));

                subItemHolder.ll_other_btn.setVisibility(View.VISIBLE);
                subItemHolder.tvbtn_edit_offer.setText("重新发布");
                subItemHolder.tvbtn_close_offer.setVisibility(View.GONE);
            } else{
                // Shown again for every open offer, because this holder may last have displayed a
                // closed one.
                subItemHolder.tvbtn_close_offer.setVisibility(View.VISIBLE);
                subItemHolder.tv_offer_title.setTextColor(Color.parseColor("#2C2C2C"));
                // Audit 4 and 3 show the fail remark with different prefixes, 2 hides the button
                // block, and every other value is shown as running.
                if(auditstatus==4){
                    //已违规
                    subItemHolder.tv_status.setText("已违规");
                    subItemHolder.tv_status.setBackgroundResource(R.drawable.status_5_yiweigui);
                    subItemHolder.tv_weigui_yuanyin.setVisibility(View.VISIBLE);
                    subItemHolder.tv_weigui_yuanyin.setText("违规原因："+mOffersBean.getAuditFailRemark());

                    subItemHolder.ll_other_btn.setVisibility(View.VISIBLE);
                    subItemHolder.tvbtn_edit_offer.setText("修改");
                    // The close listener is bound only in branches where the close button is made
                    // visible.
                    subItemHolder.tvbtn_close_offer.setOnClickListener(new MyItemOnClick(groupIndex,childIndex));
                    subItemHolder.tvbtn_close_offer.setText("关闭招聘");
                }else if(auditstatus==3){
                    //未通过
                    subItemHolder.tv_status.setText("未通过");
                    subItemHolder.tv_status.setBackgroundResource(R.drawable.status_4_weitongguo);
                    subItemHolder.tv_weigui_yuanyin.setVisibility(View.VISIBLE);
                    subItemHolder.tv_weigui_yuanyin.setText("未通过原因："+mOffersBean.getAuditFailRemark());

                    subItemHolder.ll_other_btn.setVisibility(View.VISIBLE);
                    subItemHolder.tvbtn_edit_offer.setText("修改");
                    subItemHolder.tvbtn_close_offer.setOnClickListener(new MyItemOnClick(groupIndex,childIndex));
                    subItemHolder.tvbtn_close_offer.setText("关闭招聘");

                }else if(auditstatus==2){
                    //审核中
                    subItemHolder.tv_status.setText("审核中");
                    subItemHolder.tv_status.setBackgroundResource(R.drawable.status_1_shengheizhong);
                    subItemHolder.tv_weigui_yuanyin.setVisibility(View.GONE);

                    // Under review the ll_other_btn block is hidden, and no close listener is
                    // attached for this state.
                    subItemHolder.ll_other_btn.setVisibility(View.GONE);
                }else{
                    //进行中，审核通过
                    subItemHolder.tv_status.setText("进行中");
                    subItemHolder.tv_status.setBackgroundResource(R.drawable.status_2_jinxinzhong);
                    subItemHolder.tv_weigui_yuanyin.setVisibility(View.GONE);

                    subItemHolder.tv_offer_title.setTextColor(Color.parseColor("#2C2C2C"));
                    subItemHolder.ll_other_btn.setVisibility(View.VISIBLE);
                    subItemHolder.tvbtn_edit_offer.setText("修改");
                    subItemHolder.tvbtn_close_offer.setOnClickListener(new MyItemOnClick(groupIndex,childIndex));
                    subItemHolder.tvbtn_close_offer.setText("关闭招聘");
                }
            }
            subItemHolder.tv_feedback.setText(tv_feedback+" 反馈");


            // Row and edit listeners are attached for every state, so on closed offers the edit
            // button also serves the 重新发布 label.
            subItemHolder.layout_news_offer_item.setOnClickListener(new MyItemOnClick(groupIndex,childIndex));
            subItemHolder.tvbtn_edit_offer.setOnClickListener(new MyItemOnClick(groupIndex,childIndex));
        }
    }

    @Override
    public void onBindPinnedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Binding of the pinned header is left entirely to the base class.
        super.onBindPinnedViewHolder(viewHolder, position);
    }



    private class MyTitleOnClick implements View.OnClickListener {
        /**
         * Holds a group index, not a flat position, so it indexes mDataList directly without going
         * through mIndexMap.
         */
        int groupIndex;
        public MyTitleOnClick(int position) {
            groupIndex = position;
        }
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The arrow and its surrounding layout both toggle expansion, just as switchExpand
                // does but without the position lookup.
                case R.id.image_expand_flag:
                case R.id.rl_expand_flag:
                    ExpandGroupItemEntity< MyProjectEntity.ProjectsBean,MyProjectEntity.ProjectsBean.OffersBean> expandGroupItemEntity = mDataList.get(groupIndex);
                    expandGroupItemEntity.setExpand(!expandGroupItemEntity.isExpand());
                    notifyDataSetChanged();
                    break;
                // The project icon and name report the group through TitleItem instead of toggling
                // it.
                case R.id.img_pro_tubiao:
                case R.id.tv_project_name:
                    mItemListener.TitleItem(groupIndex);
                    break;
            }

        }
    }



    /**
     * Views of a group title row, looked up once when the holder is created.
     */
    static class TitleItemHolder extends RecyclerView.ViewHolder {
        TextView tv_project_name;
        ImageView mImageExpandFlag,img_pro_tubiao;
        RelativeLayout rl_expand_flag;

        TitleItemHolder(View itemView) {
            super(itemView);
            img_pro_tubiao=itemView.findViewById(R.id.img_pro_tubiao);
            tv_project_name = itemView.findViewById(R.id.tv_project_name);
            mImageExpandFlag = itemView.findViewById(R.id.image_expand_flag);
            rl_expand_flag=itemView.findViewById(R.id.rl_expand_flag);
        }
    }

    /**
     * Views of one offer row, using the same view ids that MyItemOnClick switches on.
     */
    static class SubItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout_news_offer_item;
        TextView tv_offer_title;
        TextView tvbtn_edit_offer;
        TextView tvbtn_close_offer;
        TextView tv_content;
        TextView tv_feedback;
        private TextView tv_status,tv_weigui_yuanyin;
        private RelativeLayout ll_other_btn;



        SubItemHolder(View itemView) {
            super(itemView);
            layout_news_offer_item = itemView.findViewById(R.id.layout_news_offer_item);
            tv_offer_title = itemView.findViewById(R.id.tv_offer_title);
            tvbtn_close_offer = itemView.findViewById(R.id.tvbtn_close_offer);
            tvbtn_edit_offer = itemView.findViewById(R.id.tvbtn_edit_offer);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_feedback = itemView.findViewById(R.id.tv_feedback);
            tv_status=itemView.findViewById(R.id.tv_status);
            tv_weigui_yuanyin=itemView.findViewById(R.id.tv_weigui_yuanyin);
            ll_other_btn=itemView.findViewById(R.id.ll_other_btn);

        }
    }


    // 点击监听
    private class MyItemOnClick implements View.OnClickListener {
        /**
         * Group and child indexes are captured at bind time and passed unchanged to ItemListener.
         */
        int groupIndex;
        int childIndex;

        public MyItemOnClick(int position, int cposition) {
            groupIndex = position;
            childIndex = cposition;
        }
        @Override
        public void onClick(View v) {

            // Dispatches by view id; clicks on other ids are ignored.
            switch (v.getId()) {
                case R.id.layout_news_offer_item: //点击Item
                    mItemListener.OnItem(groupIndex, childIndex);
                    break;

                case R.id.tvbtn_edit_offer://修改岗位信息或重新发布
                    mItemListener.EditOffer(groupIndex, childIndex);
                    break;
                case R.id.tvbtn_close_offer://关闭招聘
                    mItemListener.CloseOffer(groupIndex, childIndex);
                    break;
            }
        }
    }
    /**
     * Offer callbacks get a group index into mDataList and a child index into that group's child
     * list; TitleItem gets only the group index.
     */
    public  interface ItemListener{
        void OnItem(int groupIndex,int childIndex);
        void EditOffer(int groupIndex,int childIndex);
        void CloseOffer(int groupIndex,int childIndex);
        //项目名称或图标点击
        void TitleItem(int groupIndex);
    }

    public void setItemListener(PatrolGroupAdapter.ItemListener mItemListener){
        this.mItemListener=mItemListener;
    }

}
