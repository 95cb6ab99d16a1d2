/*
 * Shows a page that explains device permissions and then moves on to LoginTypeActivity. onCreate
 * fills a fixed list of eight permission descriptions and binds it to a ListView through
 * PermissionListAdapter. The cancel button leads straight to the next page. The submit button
 * opens a confirm dialog: one of its buttons requests location and storage permissions, and the
 * other closes the dialog and moves on. Every way out runs toNextPage, which saves the
 * is_have_set_per flag before starting the login page and finishing this one.
 */
package com.cydabex.luping.mode_Splash;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.adapter.PermissionListAdapter;
import com.cydabex.luping.mode_Splash.entity.PermissionEntity;
import com.cydabex.luping.mode_common.Permission.PermissionListener;
import com.cydabex.luping.mode_common.Permission.PermissionsUtil;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.zhl.cbdialog.CBDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class AboutPermissionActivity extends BaseActivity {

    @BindView(R.id.lst_premission)
    ListView lst_premission;
    @BindView(R.id.tvbtn_submit)
    TextView tvbtn_submit;
    @BindView(R.id.tvbtn_cancel)
    TextView tvbtn_cancel;

    private List<PermissionEntity> mPermissionList = new ArrayList<>();
    private PermissionListAdapter mPermissionListAdapter;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_permission);

        mContext = this;

        // The list is filled before the adapter is created, so it is complete when the ListView
        // first asks for its rows.
        InitData();
        InitView();
    }

    @OnClick({R.id.tvbtn_submit, R.id.tvbtn_cancel})
    public void MyOnClick(View v) {
        // Both buttons share this handler and are told apart by view id; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.tvbtn_submit:
                setPermission();
                break;
            case R.id.tvbtn_cancel:
                toNextPage();
                break;
        }
    }

    private void InitView() {
        mPermissionListAdapter = new PermissionListAdapter(mContext,mPermissionList);
        lst_premission.setAdapter(mPermissionListAdapter);
    }

    /**
     * Builds eight entries, each with an image, a title and a subtitle. They are added in a
     * different order from the one they are built in: phone first, then contacts, camera,
     * location, album, notification, calendar and microphone. The add order, not the build order,
     * is the order in the list.
     */
    private void InitData() {
        PermissionEntity permissionEntity_Camera = new PermissionEntity();
        permissionEntity_Camera.setImgId(R.mipmap.img_per_paizhao_bg);
        permissionEntity_Camera.setTitle("摄像头（相机）权限");
        permissionEntity_Camera.setSubInfo("如您需要添加头像，添加工程照片，我们会使用到该权限");

        PermissionEntity permissionEntity_dingwei = new PermissionEntity();
        permissionEntity_dingwei.setImgId(R.mipmap.img_per_dingwei_bg);
        permissionEntity_dingwei.setTitle("位置信息");
        permissionEntity_dingwei.setSubInfo("如您使用地图 找工程地址或打开其他位置服务，我们会使用到该权限");

        PermissionEntity permissionEntity_xiangche = new PermissionEntity();
        permissionEntity_xiangche.setImgId(R.mipmap.img_per_xiangche_bg);
        permissionEntity_xiangche.setTitle("相册权限");
        permissionEntity_xiangche.setSubInfo("如您需要更换头像或者向客服提交图片信息时，会使用到该权限");

        PermissionEntity permissionEntity_tongzhi = new PermissionEntity();
        permissionEntity_tongzhi.setImgId(R.mipmap.img_per_tongzhi_bg);
        permissionEntity_tongzhi.setTitle("通知");
        permissionEntity_tongzhi.setSubInfo("我们会及时为您提供招聘信息与其他相关信息");

        PermissionEntity permissionEntity_tongxunlu = new PermissionEntity();
        permissionEntity_tongxunlu.setImgId(R.mipmap.img_per_tongxunlui_bg);
        permissionEntity_tongxunlu.setTitle("通讯录");
        permissionEntity_tongxunlu.setSubInfo("如您需要获知通讯录中是否有好友加入路平时，会使用到该权限");

        PermissionEntity permissionEntity_rili = new PermissionEntity();
        permissionEntity_rili.setImgId(R.mipmap.img_per_rili_bg);
        permissionEntity_rili.setTitle("日历");
        permissionEntity_rili.setSubInfo("如您需要记录备忘录时，会使用到该权限");

        PermissionEntity permissionEntity_maikefeng = new PermissionEntity();
        permissionEntity_maikefeng.setImgId(R.mipmap.img_per_maikefeng_bg);
        permissionEntity_maikefeng.setTitle("麦克风");
        permissionEntity_maikefeng.setSubInfo("如您需要语音聊天时，会使用到该权限");

        PermissionEntity permissionEntity_dianhua = new PermissionEntity();
        permissionEntity_dianhua.setImgId(R.mipmap.img_per_dianhua_bg);
        permissionEntity_dianhua.setTitle("电话");
        permissionEntity_dianhua.setSubInfo("如您需要拨打已加入路平的好友电话时，会使用到该权限");

        mPermissionList.add(permissionEntity_dianhua);
        mPermissionList.add(permissionEntity_tongxunlu);
        mPermissionList.add(permissionEntity_Camera);
        mPermissionList.add(permissionEntity_dingwei);
        mPermissionList.add(permissionEntity_xiangche);
        mPermissionList.add(permissionEntity_tongzhi);
        mPermissionList.add(permissionEntity_rili);
        mPermissionList.add(permissionEntity_maikefeng);
    }


    /**
     * 设置权限
     */
    private void setPermission() {
        // Touching outside does not close the dialog, so the user has to press one of its two
        // buttons.
        new CBDialogBuilder(AboutPermissionActivity.this)
                .setTouchOutSideCancelable(false)
                .showCancelButton(true)
                .setTitle("温馨提示")
                .setMessage("您需同意授权路平获取定位和存储权限，方可使用如下功能：\n" +
                        "1.定位您所在位置，推送相关工作\n" +
                        "2.将省市区数据存储到本地")
                .setConfirmButtonText("确定")
                .setCancelButtonText("取消")
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setButtonClickListener(true, new CBDialogBuilder.onDialogbtnClickListener() {
                    @Override
                    public void onDialogbtnClick(Context context, Dialog dialog, int whichBtn) {
                        // whichBtn 0 starts the permission request, and 1 closes the dialog and
                        // moves on; any other value does nothing.
                        switch (whichBtn) {
                            case 0:
                                initPermisstion();
                                break;
                            case 1:
                                dialog.dismiss();
                                toNextPage();
                                break;
                        }
                    }
                }).create().show();
    }

    private void initPermisstion() {
        // Granted and denied both lead to toNextPage, so refusing a permission never keeps the
        // user on this page. The three permissions requested are fine location, write storage and
        // read storage, which match the dialog text.
        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                toNextPage();
            }

            @Override
            public void permissionDenied(String[] permissions) {
                toNextPage();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void toNextPage(){
        // The flag is saved on every exit path, including cancel and denial, so it records that
        // this page was passed, not that any permission was granted.
        PreferencesUtil.saveBooleanPreference("is_have_set_per",true);

        Intent intent = new Intent(mContext, LoginTypeActivity.class);
        startActivity(intent);
        // Calling finish removes this page from the back stack, so pressing back on the login page
        // does not return here.
        finish();
    }
}
