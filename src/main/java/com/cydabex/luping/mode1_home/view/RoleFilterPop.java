package com.cydabex.luping.mode1_home.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.adapter.RoleAdapter;
import com.cydabex.luping.mode3_find_work.entity.RoleEntity;
import com.cydabex.luping.mode3_find_work.view.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen single-choice popup for the chat-room role: 不限, 工人 or 班组长. The entry's id is
 * the room type asked for (99999999 for 不限). The last pick is highlighted when the popup opens
 * again.
 */
public class RoleFilterPop extends PopupWindow {

    private Context mContext;
    private LayoutInflater mInflater;

    private View popupView;
    private RecyclerView rl_role_list;
    private TextView tv_bottom_smectite;

    private WrapContentGridLayoutManager mManager;
    private List<RoleEntity> mRoleList = new ArrayList<>();
    private RoleAdapter mRoleAdapter;
    private RoleListener mRoleListener;

    /**
     * Index of the last pick, kept across instances.
     */
    private static int sLastPosition;

    public RoleFilterPop(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        popupView = mInflater.inflate(R.layout.filter_role, null);

        //设置View
        this.setContentView(popupView);
        //设置宽和高
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        InitData();
        initPopView();

        //设置可以获取焦点
        this.setFocusable(true);
        //设置弹窗外可点击
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        //设置背景
        this.setBackgroundDrawable(new BitmapDrawable());

        update();
    }

    private void initPopView() {
        //角色列表
        rl_role_list = popupView.findViewById(R.id.rl_role_list);
        mManager = new WrapContentGridLayoutManager(mContext, 3);
        rl_role_list.setLayoutManager(mManager);
        mRoleAdapter = new RoleAdapter(mContext, mRoleList);
        rl_role_list.setAdapter(mRoleAdapter);
        rl_role_list.setHasFixedSize(true);

        mRoleAdapter.SetItemListener(new RoleAdapter.OnItemListener() {
            @Override
            public void OnItem(RoleEntity bean, int position) {
                sLastPosition = position;
                // setRoleListener is called right after the popup is shown, before any tap.
                mRoleListener.getRoleCode(bean);
                dismiss();
            }
        });
        mRoleAdapter.SelectPostion(sLastPosition);

        //取消
        tv_bottom_smectite = popupView.findViewById(R.id.tv_bottom_smectite);
        tv_bottom_smectite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void InitData() {
        // The ids are the room types of Chat/GetChatRoomV2: 1 workers' rooms, 2 leaders' rooms.
        mRoleList.add(new RoleEntity(99999999, mContext.getString(R.string.string_buxian)));
        mRoleList.add(new RoleEntity(1, "工人"));
        mRoleList.add(new RoleEntity(2, "班组长"));
    }

    public interface RoleListener {
        void getRoleCode(RoleEntity roleEntity);
    }

    public void setRoleListener(RoleListener roleListener) {
        this.mRoleListener = roleListener;
    }

    @Override
    public void showAsDropDown(View parent) {
        // From API 24 a MATCH_PARENT dropdown covers the whole screen, so the height is limited to
        // what lies below the anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(parent);
    }
}
