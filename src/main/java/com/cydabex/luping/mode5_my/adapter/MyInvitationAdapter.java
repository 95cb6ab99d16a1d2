/*
 * Binds a list of invitation records to RecyclerView rows. Each row shows the invitee's phone
 * after passing it through PhoneUtil.hidePhoneNum, a label for how the invitation was sent, and
 * one of four bundled images picked at random. The adapter keeps a reference to the caller's list
 * rather than a copy, so getItemCount and onBindViewHolder read whatever list the constructor or
 * updatalist last stored.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.MyInvitationEntity;
import com.cydabex.luping.mode_common.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyInvitationAdapter extends RecyclerView.Adapter<MyInvitationAdapter.ViewHolder> {


    //上下文对象
    private Context mContext = null;
    //邀请记录,列表对象
    public List <MyInvitationEntity> mSettlementList = new ArrayList <> ();
    //Inflater对象
    private LayoutInflater _inflater = null;
    private int mSelectPostion;


    /**
     * Image pool for the row picture; its length must stay 4 to match random.nextInt(4) in
     * onBindViewHolder.
     */
    int[] mArray ={R.mipmap.img_invitation_1,R.mipmap.img_invitation_2,R.mipmap.img_invitation_3,R.mipmap.img_invitation_4};

    public MyInvitationAdapter(Context context, List <MyInvitationEntity> list) {
        this.mSettlementList = list;
        _inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Swaps in the new list without any notify call, so the RecyclerView redraws only when the
     * caller notifies it afterwards.
     */
    public void updatalist(List <MyInvitationEntity> _new_years) {
        mSettlementList = _new_years;
    }

    //在原有的数据结尾追加新的数据
    public void updatalist(List <MyInvitationEntity> _new_years, int start, int count) {
        // The new list must already hold the old rows followed by the appended ones: with 10 old
        // rows and 5 new, pass start 10 and count 5 so rows 10 to 14 are reported as inserted and
        // then rebound.
        mSettlementList = _new_years;
        notifyItemRangeInserted(start, count);
        notifyItemRangeChanged(start, count);
    }

    @Override
    public int getItemCount() {
        //如果mSettlementList为空,则返回0.
        return mSettlementList == null ? 0 : mSettlementList.size ();
    }

    private MyInvitationEntity getItem(int position) {
        return mSettlementList.get (position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyInvitationEntity data = mSettlementList.get (position);
        holder.tv_invitation_phone.setText("被邀请人："+ PhoneUtil.hidePhoneNum(data.getInviteUserPhone()));

        // Types 1 to 4 each map to a channel label; any other value leaves only the prefix text
        // shown.
        String inviteType = "";
        if(data.getInviteType() == 1){
            inviteType = "短信";
        }else if(data.getInviteType() == 2){
            inviteType = "微信";
        }else if(data.getInviteType() == 3){
            inviteType = "朋友圈";
        }else if(data.getInviteType() == 4){
            inviteType = "官网";
        }
        holder.tv_invitation_type.setText("邀请方式："+ inviteType);

        //随机显示一张头像图片
        Random random = new Random();
        // nextInt(4) yields 0 to 3, one index into mArray; a fresh pick happens on every bind, so
        // a row scrolled away and back may show a different image.
        int i = random.nextInt(4);
        Glide.with(mContext).load(mArray[i]).into(holder.img_invitation);

    }

    @Override
    public MyInvitationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with parent but attachToRoot false so the row gets the parent's layout params
        // while RecyclerView does the attaching.
        View view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.adapter_my_invitation,
                parent, false);
        return new MyInvitationAdapter.ViewHolder (view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout_invitation_item;
        private ImageView img_invitation;
        private TextView tv_invitation_phone;
        private TextView tv_invitation_type;

        public ViewHolder(View itemView) {
            super (itemView);
            layout_invitation_item = (RelativeLayout) itemView.findViewById (R.id.layout_invitation_item);
            img_invitation = (ImageView) itemView.findViewById (R.id.img_invitation);
            tv_invitation_phone = (TextView) itemView.findViewById (R.id.tv_invitation_phone);
            tv_invitation_type = (TextView) itemView.findViewById (R.id.tv_invitation_type);
        }
    }


}
