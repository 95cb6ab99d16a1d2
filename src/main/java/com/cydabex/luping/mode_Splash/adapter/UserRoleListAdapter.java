/*
 * Binds role cards for a RecyclerView in one of two modes. Mode 1 is for login or registration and
 * mode 2 is for changing role; the mode picks the card layout and how tv_is_reg is shown. Binding
 * picks the artwork from the role name and sets each card's click handler. A click sends the bound
 * position to the UserRoleItemListener set through setUserRoleItemListener. The list is swapped by
 * updatalist, and the caller must then notify the adapter itself.
 */
package com.cydabex.luping.mode_Splash.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.entity.RoleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注：角色选择适配器
 */
public class UserRoleListAdapter extends RecyclerView.Adapter<UserRoleListAdapter.ViewHolder> {
    private List<RoleEntity> dataList = new ArrayList<>();
    private LayoutInflater _inflater = null;
    private Context mContext;
    private int mType=1; //1是登录注册回显示；2 修改角色时

    public UserRoleListAdapter(Context mContext, List<RoleEntity> list, int type) {
        // Keeps the caller's list reference rather than a copy.
        dataList = list;
        _inflater = LayoutInflater.from(mContext);
        this.mContext=mContext;
        mType=type;
    }

    public void updatalist( List<RoleEntity> list){
        // No notify call here; UserRoleDialog follows it with notifyDataSetChanged.
        dataList = list;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero cards instead of throwing.
        return dataList != null ? dataList.size() : 0;
    }

    private RoleEntity getItem(int Position) {
        return dataList.get(Position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        RoleEntity mRoleEntity = dataList.get(position);

        // Any role whose name contains "工人" gets the first style; every other role gets the
        // second.
        if (mRoleEntity.getRoleName().contains("工人")) {
            holder.layout_user_role.setBackgroundResource(R.drawable.bg_user_role1_breakground);
            holder.img_user_role.setBackgroundResource(R.mipmap.bg_user_role_1);
        } else {
            holder.layout_user_role.setBackgroundResource(R.drawable.bg_user_role2_breakground);
            holder.img_user_role.setBackgroundResource(R.mipmap.bg_user_role_2);
        }
        holder.tvbtn_user_role_name.setText(mRoleEntity.getRoleName());
        // The position is fixed when the card is bound, so after the list changes the adapter must
        // be refreshed for clicks to map to the right role.
        holder.layout_user_role.setOnClickListener(new ItemOnclick(position));


        // Mode 1 hides the label. Mode 2 shows "已拥有" in blue for a role already owned, or "创建角色"
        // in red otherwise. Any other mode leaves the label as inflated.
        if (mType==1){
            //登录时
            holder.tv_is_reg.setVisibility(View.GONE);
        }else if (mType==2){
            //更改用户角色
            if (mRoleEntity.isUse()){
                //已经拥有的角色
                holder.tv_is_reg.setText("已拥有");
                holder.tv_is_reg.setTextColor(Color.parseColor("#5A93E8"));
            }else {
                //未开通角色
                holder.tv_is_reg.setText("创建角色");
                holder.tv_is_reg.setTextColor(Color.parseColor("#E21C21"));
            }
        }
    }

    private class ItemOnclick implements View.OnClickListener {
        int mPosition;

        ItemOnclick(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.layout_user_role) {
                // setUserRoleItemListener must be called before any card is tapped, because the
                // field is read without a null check.
                mUserRoleItemListener.OnItem(mPosition);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_usre_role_item, parent, false);
        // Mode 2 uses adapter_usre_role_item22. Both layouts must contain the four ids the
        // ViewHolder looks up.
        if (mType==1){
            //登录注册回显示；
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_usre_role_item, parent, false);
        }else if (mType==2){
            //更改用户角色
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_usre_role_item22, parent, false);
        }
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout_user_role;
        private ImageView img_user_role;
        private TextView tvbtn_user_role_name,tv_is_reg;
        public ViewHolder(View itemView) {
            super(itemView);
            layout_user_role = itemView.findViewById(R.id.layout_user_role);
            img_user_role = itemView.findViewById(R.id.img_user_role);
            tvbtn_user_role_name=itemView.findViewById(R.id.tvbtn_user_role_name);
            tv_is_reg=itemView.findViewById(R.id.tv_is_reg);
        }

    }

    private UserRoleItemListener mUserRoleItemListener;

    public void setUserRoleItemListener(UserRoleItemListener mUserRoleItemListener) {
        this.mUserRoleItemListener = mUserRoleItemListener;
    }

    public interface UserRoleItemListener {
        /**
         * @param position 当前选择的角色位置
         */
        void OnItem(int position);
    }
}
