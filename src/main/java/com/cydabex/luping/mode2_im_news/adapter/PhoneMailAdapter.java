/*
 * Lists phone contacts in a RecyclerView; each row shows name, number, an avatar image or initial,
 * and whether the contact is already added. Rows for contacts not yet added show an invitation
 * button, and every row has a contact button. Both buttons share one click class that switches on
 * the clicked view's id, reads the entry at the position captured at bind time, and either creates
 * a phone-call helper with the number or opens an invitation dialog. Every visual state is set on
 * each bind because recycled holders keep what an earlier row left behind.
 */
package com.cydabex.luping.mode2_im_news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode2_im_news.entity.PhoneMailEntity;
import com.cydabex.luping.mode4_activities.dialog.InvitationDialog;
import com.cydabex.luping.mode_common.holder.CallPhoneHolder;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.CircleTextView;

import java.util.List;

public class PhoneMailAdapter extends RecyclerView.Adapter<PhoneMailAdapter.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<PhoneMailEntity> mDatas;

    public PhoneMailAdapter(Context context, List<PhoneMailEntity> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public List<PhoneMailEntity> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the reference only, with no notify call; returns this for chaining.
     */
    public PhoneMailAdapter setDatas(List<PhoneMailEntity> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.adapter_phone_mail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PhoneMailEntity entity = mDatas.get(position);
        holder.tv_phone_mail_name.setText(entity.getName());
        holder.tv_phone_mail_num.setText(entity.getPhoneNum());

        // With no avatar URL the header shows the first character of the name, for example "Zhang"
        // becomes "Z"; a one-character name is used whole and an empty name stays empty. The name
        // must be non-null here, since its length is read.
        if(TextUtils.isEmpty(entity.getAvatarUrl())){
            String headName = entity.getName();
            if(headName.length()>1){
                headName = headName.substring(0, 1);
            }
            holder.tvImg_phone_header.setText(headName);
            // Clears any image Glide earlier loaded into this recycled view, so a previous row's
            // avatar does not cover the initial.
            Glide.with(mContext).clear(holder.tvImg_phone_header);
        }else{
            Glide.with(mContext).load(entity.getAvatarUrl()).into(holder.tvImg_phone_header);
        }

        // Status color and text follow isAdd. For added contacts the invitation button is hidden
        // and its listener removed; otherwise both are restored, because a recycled holder may
        // come from a row in the other state.
        if(entity.isAdd()){
            holder.tv_phone_mail_status.setTextColor(ContextCompat.getColor(mContext, R.color.mail_status_have_add_color));
            holder.tv_phone_mail_status.setText(mContext.getString(R.string.mail_list_already_add));

            holder.tvbtn_phone_mail_invitation.setVisibility(View.GONE);
            holder.tvbtn_phone_mail_invitation.setOnClickListener(null);
        }else{
            holder.tv_phone_mail_status.setTextColor(ContextCompat.getColor(mContext, R.color.mail_status_default_color));
            holder.tv_phone_mail_status.setText(mContext.getString(R.string.mail_list_no_add));

            holder.tvbtn_phone_mail_invitation.setVisibility(View.VISIBLE);
            holder.tvbtn_phone_mail_invitation.setOnClickListener(new MyOnClick(position));
        }

        // The contact button gets a handler on every row, whatever the add state.
        holder.tvbtn_phone_mail_contact.setOnClickListener(new MyOnClick(position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    private class MyOnClick implements View.OnClickListener {
        int mPostion;

        public MyOnClick(int position) {
            mPostion = position;
        }

        @Override
        public void onClick(View v) {
            // The entry is re-read from the current list using the position captured when the row
            // was bound.
            PhoneMailEntity entity = mDatas.get(mPostion);
            switch (v.getId()) {
                case R.id.tvbtn_phone_mail_contact:
                    // Each action runs only when ToolUtil.isNotFastClick returns true; otherwise
                    // the tap is ignored.
                    if(ToolUtil.isNotFastClick()) {
                        // Constructing the holder is the whole action; the instance is not kept.
                        new CallPhoneHolder(mContext, entity.getPhoneNum());
                    }
                    break;
                case R.id.tvbtn_phone_mail_invitation:
                    if(ToolUtil.isNotFastClick()) {
                        new InvitationDialog(mContext, 1);
                    }
                    break;
            }
        }
    }

    /**
     * Holds references to the six row views, found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleTextView tvImg_phone_header;
        TextView tv_phone_mail_name;
        TextView tv_phone_mail_status;
        TextView tv_phone_mail_num;
        TextView tvbtn_phone_mail_contact, tvbtn_phone_mail_invitation;

        public ViewHolder(View view) {
            super(view);
            tvImg_phone_header = (CircleTextView) view.findViewById(R.id.tvImg_phone_header);
            tv_phone_mail_name = (TextView) view.findViewById(R.id.tv_phone_mail_name);
            tv_phone_mail_status = (TextView) view.findViewById(R.id.tv_phone_mail_status);
            tv_phone_mail_num = (TextView) view.findViewById(R.id.tv_phone_mail_num);
            tvbtn_phone_mail_contact = (TextView) view.findViewById(R.id.tvbtn_phone_mail_contact);
            tvbtn_phone_mail_invitation = (TextView) view.findViewById(R.id.tvbtn_phone_mail_invitation);
        }
    }
}
