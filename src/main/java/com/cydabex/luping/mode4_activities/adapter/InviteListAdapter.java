/*
 * Shows invited users, each with a round avatar, nickname, invitation time and masked phone
 * number. updatalist replaces the list and makes the RecyclerView rebind every row. A tap on a row
 * reports the entity at the row's current adapter position, which is looked up at tap time and not
 * at bind time.
 */
package com.cydabex.luping.mode4_activities.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.MyInvitationEntity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.PhoneUtil;

import java.util.List;

public class InviteListAdapter extends RecyclerView.Adapter<InviteListAdapter.MyViewHolder> {

    private LayoutInflater _inflater = null;
    /**
     * May be null, in which case getItemCount returns zero.
     */
    private List<MyInvitationEntity> mInviteList;

    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public InviteListAdapter(Context context, List<MyInvitationEntity> list) {
        mInviteList = list;
        _inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void updatalist(List<MyInvitationEntity> list) {
        this.mInviteList = list;
        // A full rebind, since there is no diff between the old and new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mInviteList == null ? 0 : mInviteList.size();
    }

    private MyInvitationEntity getItem(int position) {
        return mInviteList.get(position);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        MyInvitationEntity myInvitationEntity = getItem(position);
        //头像图片地址
        String headImgUrl = URLConstant.QINIU_PUBLIC_URL + myInvitationEntity.getInviteHeadPicture();
        //头像圆形裁剪
        RequestOptions requestOptions = new RequestOptions();
        // This replaces the empty options from the line above. The avatar is cropped to a circle,
        // and the default head icon is shown while it loads.
        requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_head_icon);
        Glide.with(mContext).load(headImgUrl).apply(requestOptions).into(holder.iv_head);  //图片加载

        //设置昵称
        holder.tv_nickname.setText(myInvitationEntity.getInviteNickName());
        // A time of zero or less leaves the date blank, so a recycled row never shows the previous
        // user's date.
        if (myInvitationEntity.getInviteTime() > 0) {
            String dateStr = DateUtils.stampToDayTime33(myInvitationEntity.getInviteTime());
            holder.tv_date.setText(dateStr);
        } else {
            holder.tv_date.setText("");
        }
        // Only an 11-character number is masked through PhoneUtil. Null, empty or any other length
        // shows the text meaning that no phone number is bound.
        if (!TextUtils.isEmpty(myInvitationEntity.getInviteUserPhone())
                && myInvitationEntity.getInviteUserPhone().length() == 11) {
            String hidePhone = PhoneUtil.hideTextPhoneNum(myInvitationEntity.getInviteUserPhone());
            holder.tv_phone.setText(hidePhone);
        } else {
            holder.tv_phone.setText("未绑定手机号");
        }

    }

    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater from the constructor's context, with the parent passed only for layout
        // params.
        View convertView = _inflater.inflate(R.layout.adapter_invite_list_item, parent, false);
        return new MyViewHolder(convertView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private TextView tv_nickname, tv_date, tv_phone;

        public MyViewHolder(View view) {
            super(view);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time. It is NO_POSITION while the row is being
                    // removed or before layout has caught up, and such taps are ignored.
                    int pos = getAdapterPosition();
                    if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        // getItem reads mInviteList at that index, so the entity reflects the list
                        // after any updatalist call.
                        onItemClickListener.onItemClick(getItem(pos));
                    }
                }
            });

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MyInvitationEntity myInvitationEntity);
    }
}
