/*
 * Runs a list that mixes worker profiles and Pangle express ads in one List<Object>.
 * getItemViewType maps each WorkerEntity to the content type and treats any other element as a
 * TTNativeExpressAd whose type comes from TTNativeExpressAdUtil; onCreateViewHolder and
 * onBindViewHolder branch on the same split. A worker row combines Glide avatar loading, area
 * names looked up by sort code through StringUtils, and colored span text, and tapping it opens
 * WorkManDetailactivity with the worker's sysNo. Each ad is rendered once, as tracked by
 * _renderedAds; the list is redrawn when rendering succeeds, and an ad is dropped from the list
 * when MyBindViewHolder asks for it.
 */
package com.cydabex.luping.mode6_find_worker.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode5_my.entity.WorkerEntity;
import com.cydabex.luping.mode6_find_worker.WorkManDetailactivity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.PhoneUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.CircleTextView;
import com.cydabex.luping.mode_pangle.holder.MyBindViewHolder;
import com.cydabex.luping.mode_pangle.util.AdType;
import com.cydabex.luping.mode_pangle.util.TTNativeExpressAdUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WorkerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<Object> _listEntities;
    private Context mContext;
    private String TAG="WorkerListAdapter";
    private LayoutInflater _inflater = null;
    /**
     * Holds the ads whose render() has been started; a failed render removes its ad so that a
     * later bind tries again.
     */
    private Set<TTNativeExpressAd> _renderedAds = new HashSet<>();
    public WorkerListAdapter(Context context, List<Object> entities)
    {
        this._listEntities = entities;
        _inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Swaps the list without any notify call, so the caller must refresh the view.
     */
    public void updatalist(List<Object> entities) {
        this._listEntities = entities;
    }

    @Override
    public int getItemCount() {
        if (_listEntities == null) {
            return 0;
        }
        return _listEntities.size();
    }

    private Object getItem(int position) {
        return _listEntities.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder was created for the type that getItemViewType gave this same element, so the
        // instanceof check agrees with the casts below.
        Object item= _listEntities.get(position);
        if(holder instanceof ContentViewHolder){
            final WorkerEntity workerEntity = (WorkerEntity) item;
            ContentViewHolder contentVH = ((ContentViewHolder) holder);
            //显示头像：判断该view是否是原来的那个holder
            Object tag = contentVH.imgbg_worker_avatar.getTag(R.id.chat_item_header);
            // When a recycled view belonged to another worker, its text and pending Glide request
            // are cleared so the old avatar is not shown under the new name; on a view's first
            // bind the tag is null and nothing is cleared.
            if ( (tag !=null) && (Integer) tag != workerEntity.getSysNo() ) {
                //1、现清空原来的数据
                contentVH.imgbg_worker_avatar.setText("");
                Glide.with(mContext).clear(contentVH.imgbg_worker_avatar);
            }
            String picture = workerEntity.getHeadPicture();
            // A null or empty picture path falls back to the bundled default role image.
            if (TextUtils.isEmpty(picture)) {
                //2、加载资源图片
                Glide.with(mContext)
                        .load(R.mipmap.bg_user_role_1)
                        .into(contentVH.imgbg_worker_avatar);
            } else {
                //3、加载头像
                String imgUrl = URLConstant.QINIU_PUBLIC_URL + picture;// 设置为图片的URL
                Glide.with(mContext)
                        .load(imgUrl)
                        .into(contentVH.imgbg_worker_avatar);
            }
            //4、设置holder的标记
            contentVH.imgbg_worker_avatar.setTag(R.id.chat_item_header, workerEntity.getSysNo());

            contentVH.tv_worker_name.setText(ToolUtil.getSplitName(workerEntity.getNickName(),workerEntity.getRealName(),workerEntity.getSex()));
            contentVH.tv_worker_online.setText(getOnline(workerEntity.isIsOnline()));  //判断在线或者离线。

            boolean jobState = workerEntity.isJobState();
            if(jobState==true){
                contentVH.tv_worker_status.setText("[在职]");
            }else if(!jobState){
                contentVH.tv_worker_status.setText("[待业]");
            }

            if(workerEntity.isIsCert()){
                contentVH.img_worker_is_cert.setVisibility(View.VISIBLE);
            }else{
                contentVH.img_worker_is_cert.setVisibility(View.GONE);
            }

            // For sex 1, age "30", type names "木工" and work age "5", the text is 女 | 30岁 | 木工 |
            // 工龄5年; a sex other than 0 or 1 adds nothing, so the text then starts with " | ".
            StringBuffer str = new StringBuffer();
            int sex = workerEntity.getSex();
            if(sex==0){
                str.append("男");
            }else if(sex==1){
                str.append("女");
            }
            String age = workerEntity.getAge();
            if(age!=null){
                str.append(" | ");
                str.append(age);
                str.append("岁");
            }

            String typeWorkNames = workerEntity.getTypeWorkNames();
            str.append(" | ");
            str.append(typeWorkNames);
            String WorkAge = workerEntity.getWorkAge();
            if(WorkAge!=null){
                str.append(" | ");
                str.append(getWorkyear(WorkAge));
            }
            contentVH.tv_worker_sub_info.setText(str); //设置基础信息：性别、年龄、工种、工龄，通过“ | ”连接
            // The hometown is looked up first through the cache/SQL lookup, then through
            // getWorkAreaEntityByCode; removing the '>' separators turns 杭州>余杭 into 杭州余杭. An
            // exception is logged and leaves areaName empty unless it was already assigned.
            String areaSortCode = workerEntity.getAreaSortCode();
            String areaName = "";
            if(areaSortCode!=null){
                try{ //以防出现异常，直接崩溃程序。
                    WorkAreaEntity areaEntity = StringUtils.getAreaByCacheAndSql(mContext,areaSortCode);
                    if(areaEntity==null){
                        areaEntity = StringUtils.getWorkAreaEntityByCode(mContext,areaSortCode);
                        if( areaEntity!=null){
                            areaName = areaEntity.getZoneName();
                            if(areaName!=null)
                                areaName = areaName.replaceAll(">","");
                        }
                    }else{
                        areaName = areaEntity.getZoneName();
                        if(areaName!=null)
                            areaName = areaName.replaceAll(">","");
                    }
                }catch (Exception e){
                    Log.e("TAG","WorkerListAdapter onBindViewHolder()");
                }
            }
            contentVH.tv_worker_area.setText("家乡："+areaName);
            //期望找工作的地址：也形如；杭州>余杭>镇
            String hopeAreaSortCode = workerEntity.getHopeAreaSortCode();
            // The dash stays when there is no hope area code or the lookup finds no zone name.
            String hopeAreaName = "—";
            if(hopeAreaSortCode!=null){
                WorkAreaEntity areaEntity = StringUtils.getAreaByCacheAndSql(mContext,hopeAreaSortCode);
                if(areaEntity!=null && areaEntity.getZoneName()!=null){
                    hopeAreaName = areaEntity.getZoneName();
                    if(hopeAreaName!=null)
                        hopeAreaName= hopeAreaName.replaceAll(">","");
                }
            }
            contentVH.tv_worker_other_info.setText(getOtherInfo(hopeAreaName));
            //个人介绍的内容，可能为空，需要处理
            String remark = workerEntity.getRemark();
            // A remark is shown after PhoneUtil masks any phone numbers in it; without a remark, a
            // sentence is built from the hometown name.
            if(remark!=null){
                contentVH.tv_worker_introduce.setText("介绍："+PhoneUtil.hideTextPhoneNum(remark));
            }else{
                contentVH.tv_worker_introduce.setText("介绍：来自"+areaName+",想在本市找一份工作");
            }
            // The listener captures the position at bind time.
            contentVH.layout_worker_list_item.setOnClickListener(new MyOnclick(position));
        }else{
            // Every element that is not a worker is handled as an express ad.
            TTNativeExpressAd ad = (TTNativeExpressAd)item;
            //此时需要对于广告进行处理
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    Log.e(TAG,"广告被点击");
                }
                @Override
                public void onAdShow(View view, int type) {
                    Log.e(TAG,"广告展示");
                }
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.e(TAG,msg+" code:"+code);
                    _renderedAds.remove(ad);
                }
                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.e(TAG,"渲染成功");
                    // Rebinds all rows so the rendered ad is shown; the ad is already in
                    // _renderedAds, so this rebind does not call render again.
                    notifyDataSetChanged();
                }
            });
            // Set.add returns false for an ad already tracked, so repeated binds start rendering
            // only once.
            if (_renderedAds.add(ad)) {
                ad.render();
            }

            // Wraps the holder and ad, and its removeAd callback takes the ad out of the shared
            // list and redraws the remaining rows.
            MyBindViewHolder adViewHolder = new MyBindViewHolder(mContext, holder, ad);
            adViewHolder.setBindViewListener(new MyBindViewHolder.BindViewListener() {
                @Override
                public void removeAd(TTNativeExpressAd ttNativeExpressAd) {
                    _listEntities.remove(ttNativeExpressAd);
                    notifyDataSetChanged();
                }
            });
        }
    }

    private SpannableStringBuilder getNameInfo(String strNameRemark) {
        SpannableStringBuilder strSpan = new SpannableStringBuilder();
        strSpan.append(strNameRemark);
        strSpan.append(" | ");
        return strSpan;
    }

    /**
     * Only the status word is colored: green for online and gray for offline.
     */
    private SpannableStringBuilder getOnline(boolean isOnline) {
        SpannableStringBuilder strSpan = new SpannableStringBuilder();
        SpannableStringBuilder onlinePart = new SpannableStringBuilder();
        int color;
        if(isOnline){ //是在线状态,显示在线
            onlinePart.append("在线");
            color = Color.parseColor("#1EB804");
        }else{
            onlinePart.append("离线");
            color = Color.parseColor("#737373");
        }
        onlinePart.setSpan(new ForegroundColorSpan(color), 0, onlinePart.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        strSpan.append(onlinePart);
        return strSpan;
    }

    /**
     * A year of "5" yields 工龄5年, with 5 in red, 年 in gray and 工龄 left uncolored; a null year is
     * shown as 0.
     */
    private SpannableStringBuilder getWorkyear(String year) {
        SpannableStringBuilder strSpan = new SpannableStringBuilder();
        int color = Color.parseColor("#737373");
        strSpan.append("工龄");
        if(year==null) year="0";
        SpannableStringBuilder strPart = new SpannableStringBuilder();
        strPart.append(year);
        strPart.setSpan(new ForegroundColorSpan(Color.parseColor("#E21C21")), 0, year.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        strSpan.append(strPart);
        strPart = new SpannableStringBuilder();
        strPart.append("年");
        strPart.setSpan(new ForegroundColorSpan(color), 0, strPart.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        strSpan.append(strPart);
        return strSpan;
    }
    /**
     * 获取期望 位置、时间
     */
    private SpannableStringBuilder getOtherInfo(String hope) {
        // Yields, for example, 期望杭州余杭工作 | 可随时开工, with the place in dark text and the rest in gray;
        // hope must be non-null, which the caller's "—" default ensures when nothing is found.
        SpannableStringBuilder strSpan = new SpannableStringBuilder();
        int color = Color.parseColor("#737373");
        SpannableStringBuilder strPart = new SpannableStringBuilder();
        strPart.append("期望");
        strPart.setSpan(new ForegroundColorSpan(color), 0, strPart.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        strSpan.append(strPart);

        strPart = new SpannableStringBuilder();
        strPart.append(hope);
        strPart.setSpan(new ForegroundColorSpan(Color.parseColor("#2C2C2C")), 0, hope.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        strSpan.append(strPart);

        String worktime = "工作 | 可随时开工";
        strPart = new SpannableStringBuilder();
        strPart.append(worktime);
        strPart.setSpan(new ForegroundColorSpan(color), 0, worktime.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        strSpan.append(strPart);
        return strSpan;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The content type inflates a worker row, and every other type is passed to
        // TTNativeExpressAdUtil, which builds holders for the ad types returned by
        // getItemViewType.
        if(viewType== AdType.ITEM_TYPE_CONTENT.ordinal()){
            //普通Item
            View view = _inflater.inflate(R.layout.adapter_worker_list_item, viewGroup, false);
            return new ContentViewHolder(view);
        }else{
            return TTNativeExpressAdUtil.onCreateViewHolder(mContext,viewGroup, viewType);
        }
    }
    @Override
    public int getItemViewType(int position) {
        Object item= _listEntities.get(position);
        // View types are AdType ordinals, so the content type and the ad types share one
        // numbering.
        if(item instanceof WorkerEntity){  //广告和列表的两种类型
            return AdType.ITEM_TYPE_CONTENT.ordinal();
        }else{
            TTNativeExpressAd ad = (TTNativeExpressAd) item;
            return TTNativeExpressAdUtil.getItemViewType(ad).ordinal();
        }
    }


    /**
     * layout_worker_list_item is found by id directly, while the annotated fields are filled by
     * ButterKnife.bind through the matching binding class.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_worker_list_item;
        @BindView(R.id.imgbg_worker_avatar)
        CircleTextView imgbg_worker_avatar; //工作人员的头像
        @BindView(R.id.tv_worker_name)
        TextView tv_worker_name; //工作人员的名字
        @BindView(R.id.tv_worker_online)
        TextView tv_worker_online; //在线状态
        @BindView(R.id.tv_worker_status)
        TextView tv_worker_status; //工作状态
        @BindView(R.id.tv_worker_sub_info)
        TextView tv_worker_sub_info;   //基本信息
        @BindView(R.id.tv_worker_area)
        TextView tv_worker_area;    //地址
        @BindView(R.id.tv_worker_other_info)
        TextView tv_worker_other_info;  //期望
        @BindView(R.id.tv_worker_introduce)
        TextView tv_worker_introduce; //内容
        @BindView(R.id.img_worker_is_cert)
        ImageView img_worker_is_cert;  //是否实名认证
        public ContentViewHolder(View itemView) {
            super(itemView);
            layout_worker_list_item=(LinearLayout)itemView.findViewById(R.id.layout_worker_list_item);
            ButterKnife.bind(this,itemView);
        }
    }
    //    ---------------------------------------------------------------------------------------------------------------------------------------
    //                                                     list列表点击事件
    //    ---------------------------------------------------------------------------------------------------------------------------------------

    private class MyOnclick implements View.OnClickListener {

        int mPosition;

        public MyOnclick(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Reads the element at the position captured at bind time and casts it as a worker.
            WorkerEntity workerEntity = (WorkerEntity) _listEntities.get(mPosition);
            if (v.getId() == R.id.layout_worker_list_item) {
                // Opens the detail screen only when ToolUtil.isNotFastClick() returns true.
                if (ToolUtil.isNotFastClick()) {
                    //跳转到界面，并传递用户id
                    Intent intent = new Intent(mContext, WorkManDetailactivity.class);
                    int workerDetailID = workerEntity.getSysNo();
                    // The detail screen receives the worker's sysNo under the extra key
                    // workerDetailId.
                    intent.putExtra("workerDetailId", workerDetailID);
                    mContext.startActivity(intent);
                }
            }
        }
    }
}
