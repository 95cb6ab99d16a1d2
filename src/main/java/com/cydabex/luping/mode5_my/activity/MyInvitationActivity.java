/*
 * Shows the signed-in user's invitation records in a vertical list and lets them open an
 * invitation dialog. onCreate binds the views and sets up the title bar, list and empty-state
 * text. It then requests the records with the user's SysNo. The response replaces the list,
 * switches between the list and the empty-state layout, and is passed to the adapter, while a
 * failure only shows a toast. The invite button opens InvitationDialog, guarded against rapid
 * repeat taps.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.dialog.InvitationDialog;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.adapter.MyInvitationAdapter;
import com.cydabex.luping.mode5_my.entity.MyInvitationEntity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 我的邀请页面
 * </pre>
 */
public class MyInvitationActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TitleBar bar_title;

    @BindView(R.id.rl_my_invitation_list)
    RecyclerView rl_my_invitation_list;     //我的邀请列表

    @BindView(R.id.tvbtn_invitation)
    TextView tvbtn_invitation;       //邀请按钮

    @BindView(R.id.empty_icon) ImageView emptyIcon;
    @BindView(R.id.empty_tv) TextView emptyTv;
    @BindView(R.id.empty_rl)
    RelativeLayout       emptyRl;            //提示语


    /**
     * Set in onCreate before InitView, which needs it for the layout manager and adapter.
     */
    private Context mContext;
    /**
     * Handed to the adapter at creation, so the list starts empty. getData later swaps in a new
     * list and passes it to the adapter through updatalist.
     */
    List<MyInvitationEntity>            mMyInvitationList = new ArrayList<>(); //我的邀请
    MyInvitationAdapter                 mMyInvitationAdapter;       //我的邀请适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invitation);
        // Binding must come before InitView and getData, because both use the @BindView fields.
        ButterKnife.bind(this);
        mContext = MyInvitationActivity.this;
        InitView();
        getData();
    }

    /**
     * 初始化UI
     */
    private void InitView(){
        bar_title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);    //设置竖向排列
        rl_my_invitation_list.setLayoutManager(linearLayoutManager);        //设置排列的方式
        // The adapter is created here, before the request in getData is sent, so the success
        // callback has an adapter to update.
        mMyInvitationAdapter = new MyInvitationAdapter(mContext, mMyInvitationList);
        rl_my_invitation_list.setAdapter(mMyInvitationAdapter);

        // Text for the empty-state layout, which is shown only when a response has no records.
        emptyTv.setText("您还没有邀请记录，现在发起邀请吧");
    }

    private void LocalData() {
        MyInvitationEntity myInvitationEntity1 = new MyInvitationEntity();
        myInvitationEntity1.setInviteUserPhone("13812341111");
        myInvitationEntity1.setInviteType(1);

        MyInvitationEntity myInvitationEntity2 = new MyInvitationEntity();
        myInvitationEntity2.setInviteUserPhone("13812342222");
        myInvitationEntity2.setInviteType(2);

        MyInvitationEntity myInvitationEntity3 = new MyInvitationEntity();
        myInvitationEntity3.setInviteUserPhone("13812343333");
        myInvitationEntity3.setInviteType(3);

        MyInvitationEntity myInvitationEntity4 = new MyInvitationEntity();
        myInvitationEntity4.setInviteUserPhone("13812344444");
        myInvitationEntity4.setInviteType(4);

        mMyInvitationList.add(myInvitationEntity1);
        mMyInvitationList.add(myInvitationEntity2);
        mMyInvitationList.add(myInvitationEntity3);
        mMyInvitationList.add(myInvitationEntity4);

        mMyInvitationList.addAll(mMyInvitationList);
        mMyInvitationList.addAll(mMyInvitationList);


        mMyInvitationAdapter.updatalist(mMyInvitationList);
    }


    /**
     * 获取我的邀请数据
     */
    private void getData() {
        // The request body carries only the user's SysNo from the stored user info, wrapped by
        // EncodeJsonBean.
        int SysNo = MultipartPreferUtil.getUserInfo().getSysNo();
        MineSubscribe.GetMyInvite(new EncodeJsonBean<>(SysNo), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // Assigns a new list object, so the adapter's original list is no longer this
                // field; updatalist below hands the new one over.
                mMyInvitationList = JSONUtils.fromJsonList(result, MyInvitationEntity.class);
                // Zero records hides the RecyclerView and shows the empty-state layout. Any
                // records reverse this, so a later non-empty response also undoes an earlier empty
                // one.
                if (mMyInvitationList.size() == 0) {
                    emptyRl.setVisibility(View.VISIBLE);
                    rl_my_invitation_list.setVisibility(View.GONE);
                } else {
                    emptyRl.setVisibility(View.GONE);
                    rl_my_invitation_list.setVisibility(View.VISIBLE);
                }
                mMyInvitationAdapter.updatalist(mMyInvitationList);
                mMyInvitationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                // On failure the list and the visibility stay as they were; only the server
                // message is shown.
                ToastUtil.toastShort(errMsg);
            }
        }));
    }


    @OnClick({R.id.tvbtn_invitation})
    public void MyOnClick(View view) {
        // Keeps the handler specific to the invitation button, even though only that id is bound.
        if (view.getId() == R.id.tvbtn_invitation) {
            // ToolUtil.isNotFastClick filters repeat taps so that a burst of taps does not open
            // several dialogs.
            if (ToolUtil.isNotFastClick()) {
                // The dialog object is not stored, and the value 2 is passed unchanged to its
                // constructor.
                new InvitationDialog(mContext, 2);
            }
        }
    }
}
