/*
 * RecyclerView adapter for a job-post list with express ads mixed in; each element is either a
 * WorkEntity or a TTNativeExpressAd. getItemViewType returns the content type for a WorkEntity and
 * lets TTNativeExpressAdUtil choose the type for an ad. onCreateViewHolder then inflates a content
 * layout chosen by `type`, or delegates ad holders. onBindViewHolder fills the post fields or
 * wires up the ad, and renderedAds ensures each ad is rendered only once across rebinds. Content
 * row clicks go through MyOnclick to the listener set by setOnItemClickListener. The list is the
 * caller's own object and shrinks when an ad removes itself.
 */
package com.cydabex.luping.mode3_find_work.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode3_find_work.entity.WorkEntity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.CircleTextView;
import com.cydabex.luping.mode_common.view.FlowLayout;
import com.cydabex.luping.mode_pangle.holder.MyBindViewHolder;
import com.cydabex.luping.mode_pangle.util.AdType;
import com.cydabex.luping.mode_pangle.util.TTNativeExpressAdUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WorkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is held by reference, so changes made outside or by ad removal show up
     * here.
     */
    private List<Object>  _listEntities = null;
    private LayoutInflater _inflater = null;
    private WorkListAdapter.OnItemClickListener mOnItemClickListener;
    private String TAG = "WorkListAdapter";
    private Context mContext;
    /**
     * add returns false for an ad already rendered, so repeated binds and full refreshes never
     * call render twice on the same object.
     */
    private final Set<TTNativeExpressAd> renderedAds = new HashSet<>();
    private int type=0;  //1:使用详情页条目布局 其它:普通条目布局
    public WorkListAdapter(Context context, List<Object> list) {
        this._listEntities = list;
        this._inflater = LayoutInflater.from(context);
        this.mContext = context;
    }
    /**
     * The two-argument constructor leaves type at 0, which selects the ordinary list layout.
     */
    public WorkListAdapter(Context context, List<Object> list,int type) {
        this._listEntities = list;
        this._inflater = LayoutInflater.from(context);
        this.type = type;
        this.mContext = context;
    }

    /**
     * Only the reference changes; the caller must notify the adapter to redraw.
     */
    public void updatalist(List<Object> list){
        this._listEntities=list;
    }
    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return (_listEntities == null) ? 0 : _listEntities.size();
    }


    private Object getItem(int position) {
        return _listEntities.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object object = _listEntities.get(position);

        if (holder instanceof ContentViewHolder){
            // This cast holds because getItemViewType gives the content type only to WorkEntity
            // elements.
            WorkEntity workEntity = (WorkEntity) object;
             ContentViewHolder contentViewHolder= (ContentViewHolder) holder;
             // The title is passed through PhoneUtil.hideTextPhoneNum before it is shown.
             contentViewHolder.tv_work_name.setText(PhoneUtil.hideTextPhoneNum(workEntity.getTitle()));
            int offerStatus = workEntity.getOfferStatus();
            // Only statuses 1 and 4 show the badge; every other value hides it.
            if (offerStatus==1){
                contentViewHolder.tv_is_urgent.setVisibility(View.VISIBLE);
                contentViewHolder.tv_is_urgent.setBackgroundResource(R.drawable.work_is_close_breakground);
                contentViewHolder.tv_is_urgent.setText("已招满");
            }else if(offerStatus==2){
                contentViewHolder.tv_is_urgent.setVisibility(View.GONE);
            }else if (offerStatus==4){
                contentViewHolder.tv_is_urgent.setVisibility(View.VISIBLE);
                contentViewHolder.tv_is_urgent.setBackgroundResource(R.drawable.work_is_urgent_breakground);
                contentViewHolder.tv_is_urgent.setText("急招");
            }else {
                contentViewHolder.tv_is_urgent.setVisibility(View.GONE);
            }
             // A price of 0 shows the negotiable text; otherwise, for example, a price of 200 with
             // unit "天" shows "200元/天".
             if (workEntity.getPrice()==0){
                 contentViewHolder.tv_work_salary.setText("面议");
             }else {
                 StringBuffer stringBuffer=new StringBuffer();
                 stringBuffer.append(workEntity.getPrice()).append("元/").append(workEntity.getPriceUnit());
                 contentViewHolder.tv_work_salary.setText(stringBuffer.toString());
             }
            StringBuffer stringBuffer=new StringBuffer();
            String areaSortCode = workEntity.getAreaSortCode();
            // "—" remains when the area code is null or empty, or when no area is found for it.
            String areaName="—";
            if (areaSortCode==null||"".equals(areaSortCode)){

            }else {
                WorkAreaEntity areaByCacheAndSql = StringUtils.getAreaByCacheAndSql(mContext, areaSortCode);
                if (areaByCacheAndSql!=null){
                    areaName = areaByCacheAndSql.getZoneName();
                    if (areaName!=null){
                        // Every ">" is removed; for example, a zone name "A>B" becomes "AB".
                        areaName=areaName.replaceAll(">","");
                    }
                }
            }

            // For example: "AB | <type name> | <work age range>".
            stringBuffer.append(areaName).append(" | ").append(workEntity.getTypeWorkName())
                    .append(" | ")
                    .append(workEntity.getWorkAgeRange());
            contentViewHolder.tv_work_sub_title.setText(stringBuffer.toString());

            // The tag holds the leader number of the avatar last loaded into this recycled view.
            // If it differs, the old Glide request is cleared so the previous leader's image
            // cannot land in this row.
            Object tag = contentViewHolder.imgbg_foreman_avatar.getTag(R.id.chat_item_header);
            if (tag!=null){
                if (((int)tag)!=workEntity.getLeaderNo()){
                    Glide.with(mContext).clear(contentViewHolder.imgbg_foreman_avatar);
                }
            }
            String leaderHeadPicture = workEntity.getLeaderHeadPicture();
            // A null or empty picture path shows the bundled default image; otherwise the path is
            // appended to QINIU_PUBLIC_URL.
            if (TextUtils.isEmpty(leaderHeadPicture)){
                Glide.with(mContext).load(R.mipmap.bg_user_role_2).into(contentViewHolder.imgbg_foreman_avatar);
            }else {
                leaderHeadPicture= URLConstant.QINIU_PUBLIC_URL+leaderHeadPicture;
                Glide.with(mContext).load(leaderHeadPicture).into(contentViewHolder.imgbg_foreman_avatar);
            }
            // The leader number is recorded after the load so the next bind of this view can
            // compare against it.
            contentViewHolder.imgbg_foreman_avatar.setTag(R.id.chat_item_header,workEntity.getLeaderNo());

            // The listener captures the position at bind time, which is why list changes are
            // followed by full rebinds.
            contentViewHolder.layout_work_item.setOnClickListener(new MyOnclick(position));
            LinearLayout.LayoutParams layoutParams=
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, not dp.
            layoutParams.setMargins(0,5,10,5);
             if (contentViewHolder.flow_work_label!=null){
                 // The labels are removed first, because a recycled holder would otherwise add
                 // more tags on every bind.
                 contentViewHolder.flow_work_label.removeAllViews();
             }
             TextView tagtv1 = new TextView(mContext);
             int liveType = workEntity.getLiveType();
             // Values other than 0 and 1 leave this tag without text, but it is still added to the
             // layout.
             if (liveType==0){
                 tagtv1.setText("员工宿舍");
             }else if (liveType==1){
                 tagtv1.setText("在外租房");
             }
             tagtv1.setBackgroundResource(R.drawable.work_flow_layout_breakground);
             tagtv1.setTextSize(14);
             tagtv1.setLayoutParams(layoutParams);
             contentViewHolder.flow_work_label.addView(tagtv1,layoutParams);
             TextView tagtv2 = new TextView(mContext);
             int settleType = workEntity.getSettleType();
             // Likewise, a settleType other than 0, 1 or 2 gives an empty tag.
             if (settleType==0){
                 tagtv2.setText("日结");
             }else if (settleType==1){
                 tagtv2.setText("月结");
             }else if (settleType==2){
                 tagtv2.setText("工资结算面议");
             }
             tagtv2.setBackgroundResource(R.drawable.work_flow_layout_breakground);
             tagtv2.setTextSize(14);
             tagtv2.setLayoutParams(layoutParams);
             contentViewHolder.flow_work_label.addView(tagtv2,layoutParams);


            // The publisher line is built by ToolUtil.getSplitName from the nickname, real name
            // and sex.
            contentViewHolder.tv_work_publisher_info.setText(
                    ToolUtil.getSplitName(
                            workEntity.getLeaderNickName(),
                            workEntity.getRealName(),
                            workEntity.getSex()));
            StringBuffer buffer =new StringBuffer();
            //招聘人数
            buffer.append(workEntity.getPeopleNumberRange());
            //发布时间
            long publishDate = workEntity.getPublishDate();
            // A publish date of 0 is left out, so the line then shows only the people-number
            // range.
            if (publishDate!=0){
                buffer.append(" | ").append(DateUtils.stampToDayTime(publishDate)).append("发布");
            }
            contentViewHolder.tv_work_info.setText(buffer.toString());
        }else {
            // The listener is set on every bind of an ad row; render() runs once per ad.
            TTNativeExpressAd ad = (TTNativeExpressAd) object;
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    Log.e(TAG, "广告被点击");
                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.e(TAG, "广告展示");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.e(TAG, msg + " code:" + code);
                }

                // The full refresh here rebinds this ad, but renderedAds stops it from being
                // rendered again.
                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.e(TAG, "渲染成功");
                    //返回view的宽高 单位 dp
                    notifyDataSetChanged();
                }
            });
            //调用render()渲染模板
            if (renderedAds.add(ad)) {
                ad.render();
            }
            // A new MyBindViewHolder is made on each bind from the holder and the ad; its removeAd
            // callback edits the shared list.
            MyBindViewHolder myBindViewHolder = new MyBindViewHolder(mContext, holder, ad);
            myBindViewHolder.setBindViewListener(new MyBindViewHolder.BindViewListener() {
                @Override
                public void removeAd(TTNativeExpressAd ad) {
                    // Removal shifts the positions of later rows, so the full notify rebinds them
                    // and refreshes their captured click positions.
                    _listEntities.remove(ad);
                    notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * Returns a builder holding only the name; is_last_words is not read.
     */
    private SpannableStringBuilder getNameInfo(String name,boolean is_last_words) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(name);
        return builder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // `type` picks the layout: 1 inflates the detail-page item and any other value the
        // ordinary item.
        if (viewType == AdType.ITEM_TYPE_CONTENT.ordinal()) {
            View rootView=null;
            if (type==1){
                rootView = _inflater.inflate(R.layout.adapter_workdetail_list_item, parent, false);
            }else {
                rootView = _inflater.inflate(R.layout.adapter_work_list_item, parent, false);
            }
            return new ContentViewHolder(rootView);
        }
        // Each non-content view type gets its holder from TTNativeExpressAdUtil.
        return TTNativeExpressAdUtil.onCreateViewHolder(mContext, parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (this._listEntities.get(position) instanceof WorkEntity) {
            return AdType.ITEM_TYPE_CONTENT.ordinal();
        }
        // Any element that is not a WorkEntity is cast to TTNativeExpressAd, so the list must hold
        // only these two types.
        return TTNativeExpressAdUtil.getItemViewType((TTNativeExpressAd) this._listEntities.get(position)).ordinal();
    }
    /**
     * This must be set before a row is clicked, because MyOnclick calls it directly.
     */
    public void setOnItemClickListener(WorkListAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public interface OnItemClickListener {
        void onClick(WorkEntity workEntity);
    }

    private class MyOnclick implements View.OnClickListener {
        int mPosition;
        public MyOnclick(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {

            // The post is read at click time using the position captured at bind time.
            WorkEntity goodListEntity = (WorkEntity)  _listEntities.get(mPosition);

            switch (v.getId()) {
                case R.id.layout_work_item:
                    // isNotFastClick drops taps that come too close together, so a double tap
                    // opens the post once.
                    if (ToolUtil.isNotFastClick()){
                        WorkListAdapter.this.mOnItemClickListener.onClick(goodListEntity);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_work_item;
        @BindView(R.id.tv_work_name)
        TextView tv_work_name;
        @BindView(R.id.tv_is_urgent)
        TextView tv_is_urgent;
        @BindView(R.id.tv_work_salary)
        TextView tv_work_salary;
        @BindView(R.id.tv_work_sub_title)
        TextView tv_work_sub_title;
        @BindView(R.id.flow_work_label)
        FlowLayout flow_work_label;
        @BindView(R.id.imgbg_foreman_avatar)
        CircleTextView imgbg_foreman_avatar;
        @BindView(R.id.tv_work_publisher_info)
        TextView tv_work_publisher_info;
        @BindView(R.id.tv_work_info)
        TextView tv_work_info;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_work_item=itemView.findViewById(R.id.layout_work_item);
            ButterKnife.bind(this,itemView);
        }
    }
}
