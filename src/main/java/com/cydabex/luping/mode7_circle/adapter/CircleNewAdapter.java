/*
 * Binds a list of circle activity entries to rows that show the actor's avatar, the first attached
 * photo, the name, either a like marker or a colored reply text, and a relative or formatted time.
 * The list is held by reference and replaced through updatalist, and only the three-argument form
 * notifies RecyclerView. Row and reply clicks go through ItemOnclick, which resolves the current
 * adapter position and hands the entry to the listener set with setOnItemListener. The signed-in
 * user's info is read once at construction, and its nickname is the replied-to name in every reply
 * row.
 */
package com.cydabex.luping.mode7_circle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.entity.CircleNewEntity;
import com.cydabex.luping.mode7_circle.entity.CirclePhotoEntity;
import com.cydabex.luping.mode7_circle.view.ExpandTextView;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleNewAdapter extends RecyclerView.Adapter<CircleNewAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy; the constructor and both updatalist
     * overloads replace this reference.
     */
    public List<CircleNewEntity> mYearsList = new ArrayList<>();
    private LayoutInflater _inflater = null;
    private Context mContext;
    private OnItemListener mOnItemListener;

    private UserInfoEntity mUserInfoEntity;

    private int mSelectPostion;


    public CircleNewAdapter(Context c, List<CircleNewEntity> list) {
        this.mYearsList = list;
        this._inflater = LayoutInflater.from(c);
        this.mContext = c;

        // Fetched once here; only its nickname is used, inside getComment.
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
    }


    /**
     * Swaps the list without notifying, so the caller must trigger a refresh itself before the
     * rows change.
     */
    public void updatalist(List<CircleNewEntity> list) {
        this.mYearsList = list;
    }

    /**
     * Swaps the list and reports count new items starting at position; for example, growing from
     * 20 to 30 entries means calling this with 20 and 10. The change notice over the same range
     * rebinds those rows too.
     */
    public void updatalist(List<CircleNewEntity> list, int position, int count) {
        this.mYearsList = list;
        notifyItemRangeInserted(position, count);
        notifyItemRangeChanged(position, count);
    }


    @Override
    public int getItemCount() {

        return mYearsList == null ? 0 : mYearsList.size();
    }


    /**
     * Used by the click handler with a position already checked against NO_POSITION.
     */
    private CircleNewEntity getItem(int position) {
        return mYearsList.get(position);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mYearsList.size() > 0) {
            CircleNewEntity mCircleNewEntity = mYearsList.get(position);
            // With no head picture, roles 1 and 2 get built-in avatars; for any other role the
            // pending Glide request is cleared and the drawable emptied, so a recycled row does
            // not keep an earlier avatar.
            if (TextUtils.isEmpty(mCircleNewEntity.getHeadPicture())) {
                if (mCircleNewEntity.getRoleNo() == 1) {
                    Glide.with(mContext).load(R.mipmap.bg_user_role_1).into(holder.img_head);
                } else if (mCircleNewEntity.getRoleNo() == 2) {
                    Glide.with(mContext).load(R.mipmap.bg_user_role_2).into(holder.img_head);
                } else {
                    Glide.with(mContext).clear(holder.img_head);
                    holder.img_head.setImageDrawable(null);
                }
            } else {
                // Stored picture values are keys appended to the public base URL.
                Glide.with(mContext).load(URLConstant.QINIU_PUBLIC_URL + mCircleNewEntity.getHeadPicture()).into(holder.img_head);
            }

            String photos = mCircleNewEntity.getResources();
            if (null != photos) {

                // Resources is a JSON array of photo objects; only the first object's file is
                // shown, with the thumbnail query suffix appended.
                List<CirclePhotoEntity> imgUrls = JSONUtils.fromJsonList(photos, CirclePhotoEntity.class);

                //多张照片显示第一张 一张照片显示第一张 没有照片传入空
                if (imgUrls != null && imgUrls.size() > 0) {
                    Glide.with(mContext).load(URLConstant.QINIU_PUBLIC_URL + imgUrls.get(0).getPhotoFile() + "?imageView2/1/w/88/h/88").into(holder.img_photo);
                } else {
                    // Emptied in both no-photo branches so a recycled row does not show the
                    // previous entry's photo.
                    holder.img_photo.setImageDrawable(null);
                }
            } else {
                holder.img_photo.setImageDrawable(null);
            }

            holder.tv_name.setText(mCircleNewEntity.getNickName());

            // Type 1 shows the like marker in place of text; type 2 hides it and shows the reply
            // text.
            if (mCircleNewEntity.getOperationType() == 1) {
                holder.img_have_like.setVisibility(View.VISIBLE);
                holder.tv_content.setVisibility(View.GONE);
            } else if (mCircleNewEntity.getOperationType() == 2) {
                holder.img_have_like.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText(getComment(mUserInfoEntity.getNickName(), mCircleNewEntity.getComments()));
            }

            // Listeners read the holder's current adapter position when clicked.
            holder.ll_item_content.setOnClickListener(new ItemOnclick(holder));
            holder.tv_content.setOnClickListener(new ItemOnclick(holder));


            // InDate is a millisecond timestamp string, and a non-numeric value throws
            // NumberFormatException; both times are cut to whole seconds before subtracting.
            long createEntryTime = Long.valueOf(mCircleNewEntity.getInDate()) / 1000;
            long currentSecond = System.currentTimeMillis() / 1000;

            long temp = currentSecond - createEntryTime;

            String timeStr = "";
            // Under a minute gives a fixed label, and a creation time in the future also lands
            // here because its difference is negative. From 60 up to 3599 seconds the whole
            // minutes are shown, so 150 seconds gives 2. An hour or more gives a formatted date
            // built from the second-truncated stamp.
            if (temp < 60) {
                timeStr = "刚刚";
            } else if (60 <= temp && temp < 3600) {
                timeStr = (int) (temp / 60) + "分钟前";
            } else {
                timeStr = DateUtils.stampToYMDHSM(createEntryTime * 1000);
            }


            holder.tv_time.setText(timeStr);


        }
    }

    /**
     * Builds the two-character prefix, the name, a colon and the message, then colors only the
     * name. For name "abc" and message "ok", the span runs from index 2 to 5. The exclusive flags
     * keep text inserted at either edge uncolored.
     */
    private SpannableString getComment(String name, String message) {
        String content = "回复" + name + ":" + message;
        SpannableString spannableString = new SpannableString(content);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0097EB"));
        spannableString.setSpan(colorSpan, 2, name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    private class ItemOnclick implements View.OnClickListener {
        ViewHolder mHolder;

        ItemOnclick(ViewHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder is no longer tied to a current item, for example while
            // a removal is pending; returning avoids calling get with -1.
            int mPosition = mHolder.getAdapterPosition();
            if (mPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // The row and the reply text lead to the same callback; clicks from any other view id
            // are ignored.
            switch (v.getId()) {
                case R.id.ll_item_content:
                case R.id.tv_content:
                    mOnItemListener.OnItem(getItem(mPosition), mPosition);
                    break;
                default:
                    break;

            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row RecyclerView layout params,
        // and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circle_new_item, parent, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;
    }


    public interface OnItemListener {
        void OnItem(CircleNewEntity mCircleNewEntity, int position);
    }

    public void setOnItemListener(OnItemListener listener) {
        this.mOnItemListener = listener;
    }


    /**
     * Looks up the row's views once per created row, so binding reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ExpandTextView tv_content;
        private TextView tv_time;
        private ImageView img_have_like;
        private CircleImageView img_head;
        private ImageView img_photo;
        private RelativeLayout ll_item_content;


        public ViewHolder(View view) {
            super(view);
            ll_item_content = (RelativeLayout) view.findViewById(R.id.ll_item_content);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_content = (ExpandTextView) view.findViewById(R.id.tv_content);
            img_have_like = view.findViewById(R.id.img_have_like);
            img_head = view.findViewById(R.id.img_head);
            img_photo = view.findViewById(R.id.img_photo);
            tv_time = (TextView) view.findViewById(R.id.tv_time);


        }
    }


}
