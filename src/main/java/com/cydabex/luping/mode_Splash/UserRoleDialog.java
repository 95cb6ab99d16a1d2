/*
 * Shows a full-width dialog with a transparent background that lists roles fetched from the
 * server, and turns the chosen role into a registration step. The constructor stores the login
 * type and credential entities. InitView then shows the dialog and wires up the adapter and close
 * button, and InitData requests the role list. A tap goes from toNextPage to a confirmation
 * dialog, and confirming calls ToNewRegister. For role 1 that opens FastRegisterActivity; for role
 * 2 it builds a FastRequestEntity for FastRegisterHolder. mRoleList is read by the tap path and
 * shown by the adapter, and it is replaced when the fetch succeeds.
 */
package com.cydabex.luping.mode_Splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.adapter.UserRoleListAdapter;
import com.cydabex.luping.mode_Splash.entity.FastRequestEntity;
import com.cydabex.luping.mode_Splash.entity.LoginMsgEntity;
import com.cydabex.luping.mode_Splash.entity.RoleEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.entity.WxMsgEntity;
import com.cydabex.luping.mode_Splash.holder.FastRegisterHolder;
import com.cydabex.luping.mode_Splash.splashSubscribe.SplashSubscribe;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.view.BaseAlertDialog;
import com.cydabex.luping.mode_common.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注：角色选择页面
 */
public class UserRoleDialog {
    private Context mContext;
    private Activity mActivity;

    /**
     * true 更改角色；false 普通登录注册获取角色信息
     */
    private boolean isChangeRole=false;

    /**
     * 普通注册参数
     */
    private int mLoginType;
    /**
     * Phone credentials, read only when mLoginType is 1: the phone number and the temp token used
     * as the registration token.
     */
    private LoginMsgEntity mLoginMsgEntity;
    /**
     * Read only when mLoginType is 2: its openid and token fill the direct-register request, and
     * the whole entity is passed as the activity extra.
     */
    private WxMsgEntity mWxMsgEntity;

    /**
     * 角色选择列表
     */
    private List<RoleEntity> mRoleList = new ArrayList<>();
    private RecyclerView lst_user_role;
    private UserRoleListAdapter mUserRoleListAdapter;
    private ImageView imgbtn_user_role_close;
    private BaseAlertDialog mUsreRoleAlertDialog;//当前选择的dialog

    /**
     * Loaded from MultipartPreferUtil only in change-role mode, so it stays null for plain login
     * or registration.
     */
    private UserInfoEntity mUserInfoEntity;
    /**
     * @param isChange true 更改角色； false 普通登录注册获取角色信息
     */
    public UserRoleDialog(Context context,int type,LoginMsgEntity mLoginMsgEntity,WxMsgEntity mWxMsgEntity,boolean isChange){
        this.mContext=context;
        // The same object as mContext, cast, so the caller must pass an Activity or this line
        // throws ClassCastException.
        this.mActivity=(Activity) context;
        this.mLoginType = type;
        this.mLoginMsgEntity=mLoginMsgEntity;
        this.mWxMsgEntity=mWxMsgEntity;
        this.isChangeRole = isChange;
        // InitView must run first because InitData's success callback uses mUserRoleListAdapter,
        // which InitView creates.
        InitView();
        InitData();
    }

    /**
     * 初始化视图
     */
    private void InitView(){
        if (mUsreRoleAlertDialog==null){
            mUsreRoleAlertDialog=new BaseAlertDialog(mContext);
        }
        // The dialog is shown before its window is sized and given the layout; the findViewById
        // calls below depend on setContentView having run.
        mUsreRoleAlertDialog.show();

        Display d = mActivity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = mUsreRoleAlertDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        mUsreRoleAlertDialog.getWindow().setAttributes(p);     //设置生效
        mUsreRoleAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);  //背景透明
        mUsreRoleAlertDialog.getWindow().setContentView(R.layout.dialog_user_role); //设置弹出框加载的布局

        lst_user_role= mUsreRoleAlertDialog.findViewById(R.id.lst_user_role);
        // The adapter starts with the still-empty mRoleList in mode 1, so cards render without the
        // ownership label until the request fills the list.
        mUserRoleListAdapter=new UserRoleListAdapter(mContext,mRoleList,1);
        mUserRoleListAdapter.setUserRoleItemListener(new UserRoleListAdapter.UserRoleItemListener() {
            @Override
            public void OnItem(int position) {
                // The position indexes mRoleList, which is the same list the adapter was last
                // given.
                toNextPage(position);
            }
        });
        LinearLayoutManager mm= new LinearLayoutManager(mContext);
        // Horizontal, so role cards sit side by side and scroll sideways.
        mm.setOrientation(LinearLayoutManager.HORIZONTAL);
        lst_user_role.setLayoutManager(mm);
        lst_user_role.setAdapter(mUserRoleListAdapter);

        imgbtn_user_role_close= mUsreRoleAlertDialog.findViewById(R.id.imgbtn_user_role_close);
        imgbtn_user_role_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses; no role is chosen and nothing is registered.
                mUsreRoleAlertDialog.dismiss();
            }
        });
    }

    /**
     * 获取角色信息
     */
    private void InitData(){
        // 0 is the id sent for plain login or registration; in change-role mode the stored user's
        // SysNo replaces it.
        int mUserId=0;
        if (isChangeRole){
            mUserInfoEntity= MultipartPreferUtil.getUserInfo();
            mUserId=mUserInfoEntity.getSysNo();
        }
        SplashSubscribe.GetRoles(new EncodeJsonBean<Integer>(mUserId), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String Msg) {
                //角色选择
                mRoleList=JSONUtils.fromJsonList(result,RoleEntity.class);
                // Reassigning mRoleList and handing that same list to the adapter keeps taps and
                // cards indexing the same data; updatalist does not notify, so the next line is
                // required.
                mUserRoleListAdapter.updatalist(mRoleList);
                mUserRoleListAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFault(int Code, String Msg) {
                // On failure only the message is shown; the list keeps its previous contents,
                // which are empty on the first load.
                ToastUtil.toastShort(Msg);
            }
        }));
    }

    /**
     * 角色选择 RecycleView监听
     * @param Position
     */
    private void toNextPage(int Position){
        // Passes the role's SysNo rather than the position. For example, a tap at position 0 on a
        // role whose SysNo is 2 takes the direct-register path.
        TiShiDialog(mRoleList.get(Position).getSysNo());
    }

    /**
     * 进入注册页面
     * @param str 角色值
     */
    private void ToNewRegister(int str){
        // Role id 1 opens the registration page, and 2 registers directly. Any other id does
        // nothing.
        if(str==1){
            //工人
            Intent mmm=new Intent(mContext,FastRegisterActivity.class);
            //判断当前账号 是微信注册还是 手机号注册
            mmm.putExtra("register_type",mLoginType);
            // Type 1 sends the phone entity and type 2 the Wx entity; for any other type
            // "register_value" is not set.
            if(mLoginType==1){
                mmm.putExtra("register_value", mLoginMsgEntity);//此时登录信息包含token 和 手机号
            }else if(mLoginType==2){
                mmm.putExtra("register_value", mWxMsgEntity);
            }
            mContext.startActivity(mmm);
        }else if (str==2){
            //组长 直接注册
            //获取deviceId
            String devieInfo = ToolUtil.getUniquePsuedoID();
            //组装请求内容
            FastRequestEntity mFastRegisterEntity = new FastRequestEntity();
            // Always 2 on this path, the direct-register role.
            mFastRegisterEntity.setRoleNo(str);
            mFastRegisterEntity.setDeviceId(devieInfo);
            // Type 1 fills phone and temp token, and type 2 fills openid and token. Any other type
            // leaves only role and device id set.
            if(mLoginType==1){
                //手机号注册信息
                mFastRegisterEntity.setPhone(mLoginMsgEntity.getPhone());
                mFastRegisterEntity.setRegistToken(mLoginMsgEntity.getTempToken());
            }else if(mLoginType==2){
                //微信注册信息
                mFastRegisterEntity.setWxId(mWxMsgEntity.getOpenid());
                mFastRegisterEntity.setRegistToken(mWxMsgEntity.getToken());
            }
            //注册
            new FastRegisterHolder(mActivity,mContext,mFastRegisterEntity,null );
        }
    }

    /**
     * 弹框提示
     * @param mRoleId 角色值
     */
    private void TiShiDialog(final int mRoleId) {
        final CommonDialog mDialog = new CommonDialog(mContext);
        if (mDialog.isShowing()) return;
        // Role id 1 gets the worker text; every other id gets the team-leader text.
        mDialog.setMessage(mRoleId == 1 ? "工人身份，通过平台找活干,请谨慎选择您的角色" : "班组长身份，通过平台发布招聘，找工人,请谨慎选择您的角色")
                .setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定")
                .setNegtive("取消")
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // mRoleId is captured as final, so the confirmed role is the one tapped
                        // when this dialog was built.
                        ToNewRegister(mRoleId);
                    }

                    @Override
                    public void onNegtiveClick() {
                        mDialog.dismiss();
                    }
                }).show();
    }

}
