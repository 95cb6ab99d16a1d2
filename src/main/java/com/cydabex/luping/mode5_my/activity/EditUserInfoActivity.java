/*
 * Shows the signed-in user's profile and lets them edit the avatar, nickname, age, sex, ethnic
 * group and area, plus work age and introduction when the role number is 1. On create, the rows
 * are filled from the cached UserInfoEntity. Each row click opens a number/text dialog, a list
 * bottom sheet, the city picker, or the permission, gallery, upload and censor chain for the
 * avatar. Every path ends in updateWorker (role 1) or updateLeader (role 2). These send one
 * column/value pair to the server and, on success, update the row label, re-save the cached user
 * info and post an UpUserEvent carrying a numeric change code. The mUserInfo, mRoleNo, the mOld*
 * area fields and updateStatus are shared between the click handlers and the asynchronous success
 * callbacks.
 */
package com.cydabex.luping.mode5_my.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.UpdateWorkerEntity;
import com.cydabex.luping.mode5_my.event.UpUserEvent;
import com.cydabex.luping.mode6_find_worker.adapter.WorkCommonAdapter;
import com.cydabex.luping.mode6_find_worker.entity.ProjectCommon;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.Listener.QiniuUploadUitlsListener;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.Permission.PermissionListener;
import com.cydabex.luping.mode_common.Permission.PermissionsUtil;
import com.cydabex.luping.mode_common.holder.CensorDialogHolder;
import com.cydabex.luping.mode_common.holder.SetAvatarHolder;
import com.cydabex.luping.mode_common.holder.UpQiniuPublicHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.JustifyTextView;
import com.cydabex.luping.mode_common.util.MD5Util;
import com.cydabex.luping.mode_common.util.MaxTextLengthFilter;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CustomPicker;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.cydabex.luping.tencent_im.utils.DemoLog;
import com.cydabex.luping.tencent_im.utils.IMLoginUtil;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zhl.cbdialog.CBDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditUserInfoActivity extends BaseActivity {
    @BindView(R.id.bar_user_info)
    TitleBar bar_user_info;
    @BindView(R.id.layout_avatar)
    RelativeLayout layout_avatar;
    @BindView(R.id.imgbtn_avatar)
    ImageView imgbtn_avatar;
    @BindView(R.id.rl_invitation)
    RelativeLayout mRlInvitation;
    @BindView(R.id.rl_age)
    RelativeLayout mRlAge;
    @BindView(R.id.rl_sex)
    RelativeLayout mRlSex;
    @BindView(R.id.rl_ethnic)
    RelativeLayout mRlEthnic;
    @BindView(R.id.rl_areaSortCode)
    RelativeLayout mRlAreaSortCode;
    @BindView(R.id.rl_workage)
    RelativeLayout mRlWorkage;
    @BindView(R.id.rl_introduce)
    RelativeLayout mRlIntroduce;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_nickname_text)
    EmojiTextView mTvNicknameText;
    @BindView(R.id.tv_age_text)
    TextView mTvAgeText;
    @BindView(R.id.tv_sex_text)
    TextView mTvSexText;
    @BindView(R.id.tv_ethnic_text)
    TextView mTvEthnicText;
    @BindView(R.id.tv_areaSortCode_text)
    TextView mTvAreaSortCodeText;
    @BindView(R.id.tv_workage_text)
    TextView mTvWorkageText;
    @BindView(R.id.img_right_invitation)
    ImageView mImgRightInvitation;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.img_right_age)
    ImageView mImgRightAge;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.img_right_sex)
    ImageView mImgRightSex;
    @BindView(R.id.tv_ethnic)
    TextView mTvEthnic;
    @BindView(R.id.img_right_ethnic)
    ImageView mImgRightEthnic;
    @BindView(R.id.tv_areaSortCode)
    TextView mTvAreaSortCode;
    @BindView(R.id.img_right_areaSortCode)
    ImageView mImgRightAreaSortCode;
    @BindView(R.id.tv_workage)
    TextView mTvWorkage;
    @BindView(R.id.img_right_workage)
    ImageView mImgRightWorkage;
    @BindView(R.id.img_right_introduce)
    ImageView mImgRightIntroduce;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_introduce_text)
    JustifyTextView mTvIntroduceText;
    @BindView(R.id.img_right_about)
    ImageView mImgRightAbout;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;
    private Context mContext;
    /**
     * Text-entry dialog, replaced on each initDialog call; the submit and close listeners dismiss
     * whichever instance is current.
     */
    private Dialog dialog;
    /**
     * List bottom sheet, replaced on each initBottomDialog call and dismissed on item pick or on
     * the submit button.
     */
    private Dialog bottomDialog;
    /**
     * Cached profile loaded in initDefaultData; the success callbacks mutate it and write it back,
     * so it is the source for default texts in later dialogs.
     */
    private UserInfoEntity mUserInfo;
    /**
     * Set only when the role number is 1; the work-age row and its update use it, and that row is
     * hidden for role 2.
     */
    private UserInfoEntity.WorkerInfoBean mWorkerInfo;
    private UserInfoEntity.LeaderInfoBean mLeaderInfo;
    /**
     * User-level key sent as sysNo for every column except workAge on the worker path.
     */
    private int mSysNo;
    /**
     * Selects the update path: 1 routes edits to updateWorker, 2 to updateLeader, and dialog
     * submits for any other value send nothing.
     */
    private int mRoleNo;
    private String mIconUrl;
    private String nickName;
    /**
     * Created once in onCreate so initOldAdressDialog can reuse it on each area-row click.
     */
    CustomPicker mOldPicker = null;
    /**
     * Area code last picked in the city picker; falls back from district to city to province id
     * when a level has no id.
     */
    private String mOldAreaCode;
    /**
     * The three picked names are read later by the success callback to build the area label, so
     * they must be set before the update request is sent.
     */
    private String mOldProvinceName;
    private String mOldCityName;
    private String mOldDistrictName;
    /**
     * Sex code last picked in the bottom sheet, 0 or 1 as built in onClick.
     */
    private int mSexId = 0;
    /**
     * Change code posted in UpUserEvent after each successful update; it keeps its previous value
     * when the clicked view matches no case, so the last code is posted again.
     */
    private int updateStatus = 0;
    private String mNationName = "汉族";

    /**
     * Binding must come before initDefaultData, which writes into the bound views; the picker is
     * built here so it exists before any area click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        ButterKnife.bind(this);
        mContext = this;
        mOldPicker = new CustomPicker(mContext);
        initDefaultData();
    }

    private void initQRCode() {
        new DecodeConfig()
                .setHints(DecodeFormatManager.QR_CODE_HINTS)  //只识别二维码
                .setFullAreaScan(false)  //不进行全区域识别
                .setAreaRectRatio(0.8f)  //识别区域比例
                .setAreaRectVerticalOffset(0)  //识别区域垂直方向偏移量
                .setAreaRectHorizontalOffset(0); //识别区域水平方向偏移量
    }

    /**
     * Fills each row from the cached user info and hides the worker-only rows for role 2;
     * mWorkerInfo and mLeaderInfo are picked here according to the role.
     */
    private void initDefaultData() {
        mUserInfo = MultipartPreferUtil.getUserInfo();
        mSysNo = mUserInfo.getSysNo();
        mRoleNo = mUserInfo.getRoleNo();
        bar_user_info.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A non-blank stored picture is loaded through SetAvatarHolder; otherwise a role-specific
        // placeholder image is shown, role 1 getting one and every other role the second.
        String headPicture = mUserInfo.getHeadPicture();
        if (StringUtils.isNotBlank(headPicture)) {
            SetAvatarHolder.getAvatar(headPicture, mContext, imgbtn_avatar);
        } else {
            if (mRoleNo == 1) {
                Glide.with(mContext).load(R.mipmap.bg_user_role_1).into(imgbtn_avatar);
            } else {
                Glide.with(mContext).load(R.mipmap.bg_user_role_2).into(imgbtn_avatar);
            }
        }
        mTvNicknameText.setText(mUserInfo.getNickName());
        // Age is shown with the 岁 suffix, e.g. stored 30 shows as 30岁.
        mTvAgeText.setText(mUserInfo.getAge() + "岁");
        // Sex 0 maps to 男 and any other value to 女, matching the 0/1 ids offered in the sex bottom
        // sheet.
        mTvSexText.setText(mUserInfo.getSex() == 0 ? "男" : "女");
        mTvEthnicText.setText(mUserInfo.getEthnic());
        // The area label is filled only when a code is stored and the lookup returns a zone name;
        // otherwise the row keeps its layout default.
        if (!TextUtils.isEmpty(mUserInfo.getAreaSortCode())) {
            WorkAreaEntity areaByCacheAndSql = StringUtils.getAreaByCacheAndSql(mContext, mUserInfo.getAreaSortCode());
            if (areaByCacheAndSql!=null&&areaByCacheAndSql.getZoneName() != null) {
                String areaName = areaByCacheAndSql.getZoneName();
                if (areaName != null) {
                    // Zone names use > between levels, so "A>B>C" is shown as "A | B | C".
                    String replaceName = areaName.replaceAll(">", " | ");
                    mTvAreaSortCodeText.setText(replaceName);
                }
            }
        }
        // Role 1 shows work age with the 年 suffix and the remark; role 2 hides the work-age and
        // introduction rows with their dividers, and other roles leave all rows visible.
        if (mRoleNo == 1) {
            mWorkerInfo = mUserInfo.getWorkerInfo();
            mTvWorkageText.setText(mWorkerInfo.getWorkAge() + "年");
            mTvIntroduceText.setText(mUserInfo.getRemark());
        } else if (mRoleNo == 2) {
            mLeaderInfo = mUserInfo.getLeaderInfo();
            mRlWorkage.setVisibility(View.GONE);
            mLine1.setVisibility(View.GONE);
            mRlIntroduce.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);
        }

    }

    /**
     * Only request 10001, the gallery pick started in selectPic, is handled; other request codes
     * fall through with no action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty result list does nothing and leaves the loading indicator off.
                if (selectList.size() > 0) {
                    showLoading();
                    // The first pick's compressed file is uploaded, since selectPic enables
                    // compression and allows one image.
                    final String compressPath = selectList.get(0).getCompressPath();
                    UpQiniuPublicHolder upQiniuPublicHolder = new UpQiniuPublicHolder(compressPath);
                    upQiniuPublicHolder.setmQiniuUploadUitlsListener(new QiniuUploadUitlsListener() {
                        @Override
                        public void onSucess(final String mfileUrl, boolean isDeleteOld) {
                            // The public base URL is joined with the returned key so the censor
                            // dialog can fetch the uploaded image.
                            String headPictureUrl = URLConstant.QINIU_PUBLIC_URL + mfileUrl;
                            CensorDialogHolder censorDialogHolder = new CensorDialogHolder(mContext, headPictureUrl);
                            censorDialogHolder.setCensorListener(new CensorDialogHolder.CensorListener() {
                                @Override
                                public void onCensor(int result) {
                                    // The stored value comes from SetAvatarHolder.getNewUrl on the
                                    // bare key, not the full URL; saveHeader prefixes the base URL
                                    // again for the chat profile.
                                    final String newUrl = SetAvatarHolder.getNewUrl(mfileUrl);
                                    // Role 2 goes to updateLeader and every other role to
                                    // updateWorker; passing layout_avatar routes the success
                                    // callback to the avatar case.
                                    if (mRoleNo == 2) {
                                        updateLeader(layout_avatar, "headPicture", newUrl);
                                    } else {
                                        updateWorker(layout_avatar, "headPicture", newUrl);
                                    }
                                    // Runs right after the server request is sent, without waiting
                                    // for its result, and the loading indicator is then hidden
                                    // even though the update call shows its own.
                                    saveHeader(newUrl);
                                    hideLoading();
                                }
                            });

                        }

                        @Override
                        public void onProgress(int percent) {
                        }

                        // Upload failure only hides the loading indicator; the avatar and cached
                        // data stay unchanged.
                        @Override
                        public void onError(int errorCode, String msg) {
                            hideLoading();
                        }
                    });
                    // With no previous picture the token is requested as a new upload; otherwise
                    // it is requested as a replacement named by the MD5 of the local compressed
                    // path plus .jpeg.
                    String oldUrl = SetAvatarHolder.getOldUrl(mUserInfo.getHeadPicture());
                    if (StringUtils.isBlank(oldUrl)) {
                        upQiniuPublicHolder.getToken(false, null, ".jpeg");
                    } else {
                        String oldName = MD5Util.GetMd5(compressPath) + ".jpeg";
                        upQiniuPublicHolder.getToken(true, oldName, ".jpeg");
                    }
                }
                break;
        }
    }

    /**
     * Skips the chat profile update when the chat SDK reports no logged-in user, logging the empty
     * id; otherwise it stores the full icon URL in mIconUrl and passes it with an empty second
     * argument.
     */
    private void saveHeader(final String url) {
        String selfUserID = V2TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(selfUserID)) {
            DemoLog.e("TAG", "selfUserID:" + selfUserID);
            return;
        }
        mIconUrl = URLConstant.QINIU_PUBLIC_URL + url;
        IMLoginUtil.updateProfile(mIconUrl,"");
    }

    /**
     * Sends one worker column change and applies it locally on success; colum names the server
     * field and view picks which local field and label the success callback updates.
     */
    private void updateWorker(final View view, final String colum, final String value) {
        UpdateWorkerEntity updateWorkerEntity = new UpdateWorkerEntity();
        updateWorkerEntity.setColumn(colum);
        // workAge is stored against the worker record (tableType 1, worker sysNo); every other
        // column targets the user record (tableType 0, user sysNo).
        if (colum.equals("workAge")) {
            updateWorkerEntity.setSysNo(mWorkerInfo.getSysNo());
            updateWorkerEntity.setTableType(1);
        } else {
            updateWorkerEntity.setSysNo(mSysNo);
            updateWorkerEntity.setTableType(0);
        }
        updateWorkerEntity.setValue(value);
        EncodeJsonBean<UpdateWorkerEntity> bean = new EncodeJsonBean<>(updateWorkerEntity);
        // The loading indicator is hidden in both onSuccess and onFault, so every request path
        // clears it.
        showLoading();
        MineSubscribe.updateWorkerInfo(bean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String message) {
                hideLoading();
                Log.e("上传用户头像", "data：" + result + "message:" + message);
                try {
                    // Dispatch is by the clicked row's id, not by colum, so callers must pass the
                    // row that matches the column.
                    switch (view.getId()) {
                        // The avatar case saves the cache and, for a non-blank value, posts
                        // UpUserEvent(1) here; the finally block then saves and posts again with
                        // the same code.
                        case R.id.layout_avatar:
                            mUserInfo.setHeadPicture(value);
                            MultipartPreferUtil.SaveUserInfo(mUserInfo);
                            if (StringUtils.isNotBlank(value)) {
                                SetAvatarHolder.getAvatar(value, mContext, imgbtn_avatar);
                                UpUserEvent upUserEvent = new UpUserEvent(1);
                                EventBus.getDefault().post(upUserEvent);
                            }
                            updateStatus = 1;
                            break;
                        case R.id.rl_workage:
                            mTvWorkageText.setText(value + "年");
                            // Integer.parseInt relies on the numeric two-digit input set in
                            // initDialog, e.g. "12" gives 12; the updated worker info is also
                            // saved separately.
                            mWorkerInfo.setWorkAge(Integer.parseInt(value));
                            PreferencesUtil.saveObject(mWorkerInfo);
                            updateStatus = 4;
                            break;
                        case R.id.rl_age:
                            mTvAgeText.setText(value + "岁");
                            mUserInfo.setAge(Integer.parseInt(value));
                            updateStatus = 3;
                            break;
                        case R.id.rl_sex:
                            // The value is the sex id as text, so "0" shows 男 and "1" shows 女,
                            // matching initDefaultData.
                            mTvSexText.setText(value.equals("0") ? "男" : "女");
                            mUserInfo.setSex(Integer.parseInt(value));
                            updateStatus = 5;
                            break;
                        case R.id.rl_ethnic:
                            mTvEthnicText.setText(value);
                            mUserInfo.setEthnic(value);
                            updateStatus = 6;
                            break;
                        // A nickname change is also pushed to the chat profile with an empty first
                        // argument, the reverse of saveHeader.
                        case R.id.rl_invitation:
                            mTvNicknameText.setText(value);
                            mUserInfo.setNickName(value);
                            nickName=value;
                            IMLoginUtil.updateProfile("",nickName);
                            updateStatus = 2;
                            break;
                        // The label is rebuilt from the names last picked, skipping null levels,
                        // e.g. province "A", city "B", district "C" gives "A|B|C" and a null
                        // district gives "A|B".
                        case R.id.rl_areaSortCode:
                            StringBuilder areaStringBuilder = new StringBuilder();
                            if (mOldProvinceName != null) {
                                areaStringBuilder.append(mOldProvinceName);
                            }
                            if (mOldCityName != null) {
                                areaStringBuilder.append("|").append(mOldCityName);
                            }
                            if (mOldDistrictName != null) {
                                areaStringBuilder.append("|").append(mOldDistrictName);
                            }
                            mTvAreaSortCodeText.setText(areaStringBuilder);
                            mUserInfo.setAreaSortCode(value);
                            updateStatus = 7;
                            break;
                        case R.id.rl_introduce:
                            mTvIntroduceText.setText(value);
                            mUserInfo.setRemark(value);
                            updateStatus = 9;
                            break;
                    }
                } finally {
                    // Runs even if a case throws, so the cache is written and an event posted
                    // after every successful response.
                    MultipartPreferUtil.SaveUserInfo(mUserInfo);
                    EventBus.getDefault().post(new UpUserEvent(updateStatus));
                }
            }

            // On failure the server message is toasted and no local field, label or cache is
            // changed.
            @Override
            public void onFault(int code, String message) {
                hideLoading();
                ToastUtil.toastShort(message);
            }
        }));
    }

    /**
     * Same flow as updateWorker for role 2, but every column targets the user record with
     * tableType 0, and the success switch has no work-age or introduction case.
     */
    private void updateLeader(final View view, final String colum, final String value) {
        UpdateWorkerEntity updateWorkerEntity = new UpdateWorkerEntity();
        updateWorkerEntity.setSysNo(mSysNo);
        updateWorkerEntity.setColumn(colum);
        updateWorkerEntity.setTableType(0);
        updateWorkerEntity.setValue(value);
        EncodeJsonBean<UpdateWorkerEntity> bean = new EncodeJsonBean<>(updateWorkerEntity);
        showLoading();
        MineSubscribe.updateLeaderInfo(bean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String message) {
                hideLoading();
                Log.e("上传用户头像", "data：" + result + "message:" + message);
                try {
                    switch (view.getId()) {
                        // Unlike the worker path, no extra UpUserEvent is posted here; the single
                        // event comes from the finally block with code 1.
                        case R.id.layout_avatar:
                            mUserInfo.setHeadPicture(value);
                            MultipartPreferUtil.SaveUserInfo(mUserInfo);
                            if (StringUtils.isNotBlank(value)) {
                                SetAvatarHolder.getAvatar(value.toString(), mContext, imgbtn_avatar);
                            }
                            updateStatus = 1;
                            break;
                        case R.id.rl_age:
                            mTvAgeText.setText(value + "岁");
                            mUserInfo.setAge(Integer.parseInt(value));
                            updateStatus = 3;
                            break;
                        case R.id.rl_sex:
                            mTvSexText.setText(value.equals("0") ? "男" : "女");
                            mUserInfo.setSex(Integer.parseInt(value));
                            updateStatus = 5;
                            break;
                        case R.id.rl_ethnic:
                            mTvEthnicText.setText(value);
                            mUserInfo.setEthnic(value);
                            updateStatus = 6;
                            break;
                        case R.id.rl_invitation:
                            mTvNicknameText.setText(value);
                            mUserInfo.setNickName(value);
                            nickName=value;
                            IMLoginUtil.updateProfile("",nickName);
                            updateStatus = 2;
                            break;
                        case R.id.rl_areaSortCode:
                            StringBuilder areaStringBuilder = new StringBuilder();
                            if (mOldProvinceName != null) {
                                areaStringBuilder.append(mOldProvinceName);
                            }
                            if (mOldCityName != null) {
                                areaStringBuilder.append("|").append(mOldCityName);
                            }
                            if (mOldDistrictName != null) {
                                areaStringBuilder.append("|").append(mOldDistrictName);
                            }
                            mTvAreaSortCodeText.setText(areaStringBuilder.toString());
                            mUserInfo.setAreaSortCode(value);
                            updateStatus = 7;
                            break;
                    }

                } finally {
                    // Runs even if a case throws, so the cache is written and the change code
                    // posted after every successful response.
                    MultipartPreferUtil.SaveUserInfo(mUserInfo);
                    EventBus.getDefault().post(new UpUserEvent(updateStatus));
                }
            }

            @Override
            public void onFault(int code, String message) {
                hideLoading();
                ToastUtil.toastShort(message);
            }
        }));
    }

    /**
     * The avatar image and its row share one handler; each other row opens the editor suited to
     * its field with the current value as default.
     */
    @OnClick({R.id.imgbtn_avatar, R.id.layout_avatar, R.id.rl_invitation, R.id.rl_age, R.id.rl_workage,
            R.id.rl_sex, R.id.rl_ethnic, R.id.rl_areaSortCode, R.id.rl_introduce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_avatar:
            case R.id.layout_avatar:
                requestPermission();
                break;
            case R.id.rl_invitation:
                initDialog(mRlInvitation, "nickName", mUserInfo.getNickName());
                break;
            case R.id.rl_age:
                initDialog(mRlAge, "age", String.valueOf(mUserInfo.getAge()));
                break;
            case R.id.rl_workage:
                // Reads mWorkerInfo, which is only set for role 1; for role 2 this row is hidden
                // in initDefaultData.
                initDialog(mRlWorkage, "workAge", String.valueOf(mWorkerInfo.getWorkAge()));
                break;
            case R.id.rl_sex:
                // Sex options carry ids 0 and 1, which become the value sent to the server.
                ArrayList<ProjectCommon> sexLists = new ArrayList<>();
                sexLists.add(new ProjectCommon("男", false, 0));
                sexLists.add(new ProjectCommon("女", false, 1));
                initBottomDialog(sexLists, mTvSexText);
                break;
            case R.id.rl_ethnic:
                // Ethnic options are built from the nation string array with names only; the
                // success path sends the name, not an id.
                ArrayList<ProjectCommon> ethnicLists = new ArrayList<>();
                String[] stringArray = getResources().getStringArray(R.array.nation);
                for (int i = 0; i < stringArray.length; i++) {
                    ProjectCommon common = new ProjectCommon();
                    common.setName(stringArray[i]);
                    ethnicLists.add(common);
                }
                initBottomDialog(ethnicLists, mTvEthnicText);
                break;
            case R.id.rl_areaSortCode:
                initOldAdressDialog();
                break;
            case R.id.rl_introduce:
                initDialog(mRlIntroduce, "remark", mUserInfo.getRemark());
                break;
        }
    }

    /**
     * Builds a full-width dialog for free text or numbers, prefilled with defaultText; on submit
     * it validates and sends the trimmed input under colum to the role's update method.
     */
    private void initDialog(final View view, final String colum, String defaultText) {
        dialog = new Dialog(this, R.style.dialog_full);
        dialog.setContentView(R.layout.dialog_updateinfo);
        TextView btn_submit = dialog.findViewById(R.id.btn_submit);
        final EditText et_info = dialog.findViewById(R.id.et_info);
        final TextView iv_delete = dialog.findViewById(R.id.iv_delete);
        // Nickname allows at most 8 characters and introduction at most 50; every other caller
        // (age, work age) gets a number keyboard limited to 2 characters, so values run from 0 to
        // 99.
        if (view.getId() == R.id.rl_invitation) {
            et_info.setInputType(InputType.TYPE_CLASS_TEXT);
            et_info.setFilters(new InputFilter[]{new MaxTextLengthFilter(8, mContext)});
        } else if (view.getId() == R.id.rl_introduce) {
            et_info.setInputType(InputType.TYPE_CLASS_TEXT);
            et_info.setFilters(new InputFilter[]{new MaxTextLengthFilter(50, mContext)});
        } else {
            et_info.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_info.setFilters(new InputFilter[]{new MaxTextLengthFilter(2, mContext)});
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        // The window is as wide as the screen and 0.8 as tall, e.g. a 2000 px display gives a 1600
        // px dialog.
        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p); // 设置生效
        dialog.setCanceledOnTouchOutside(true); // 点击外部可取消
        dialog.setCancelable(true);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        dialog.show();
        // Text is set after show(); the cursor is then moved to the end, and any exception from
        // setSelection is swallowed.
        et_info.setText(defaultText);
        if (!TextUtils.isEmpty(defaultText)) {
            try {
                et_info.setSelection(defaultText.length());
            } catch (Throwable t) {
            }
        }
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace-only entry counts as empty and is rejected with
                // a toast.
                String input = et_info.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.toastShort("数据不能为空");
                    return;
                }
                // Only the age row has a lower bound: "15" is rejected, "16" passes; work age has
                // no minimum.
                if (view.getId() == R.id.rl_age && Integer.parseInt(input) < 16) {
                    ToastUtil.toastShort("年龄不能小于16岁");
                    return;
                }
                // The dialog closes before the request, so a failed update shows only a toast and
                // the user must reopen the row.
                dialog.dismiss();
                if (mRoleNo == 1){
                    updateWorker(view, colum, input);
                }else if (mRoleNo == 2){
                    updateLeader(view, colum, input);
                }

            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the gallery straight away when both storage permissions are held; otherwise shows an
     * explanation dialog first and requests them only after the user confirms.
     */
    public void requestPermission() {
        if (PermissionsUtil.hasPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
            //有权限
            selectPic();
        } else {
            CBDialogBuilder builder = new CBDialogBuilder(EditUserInfoActivity.this);
            Dialog mDialog = builder.setTouchOutSideCancelable(false).showCancelButton(true).
                    setTitle("温馨提示").setMessage("您需同意授权路平获取存储权限，方可使用如下功能：\n" +
                    "1.更新头像").setConfirmButtonText("确定").setCancelButtonText("取消").
                    setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM).
                    setButtonClickListener(true, new CBDialogBuilder.onDialogbtnClickListener() {
                        @Override
                        public void onDialogbtnClick(Context context, Dialog dialog, int whichBtn) {
                            // Button 0 confirms and starts the system permission request; button 1
                            // cancels. A denial does nothing, so the avatar flow simply stops.
                            switch (whichBtn) {
                                case 0: // 确定
                                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(String[] permission) {
                                            selectPic();
                                        }

                                        @Override
                                        public void permissionDenied(String[] permission) {
                                        }
                                    }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                                    break;
                                case 1: // 取消
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }).create();
            mDialog.show();
        }
    }

    /**
     * Opens the gallery for one image with camera option, a square 3:3 crop and compression; the
     * result comes back to onActivityResult under request code 10001.
     */
    private void selectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(3, 3)
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(30)//裁剪压缩质量 int
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高
                .isGif(false)// 是否显示gif图片 true or false
                .minimumCompressSize(100)// 最小压缩大小
                .forResult(10001);
    }

    /**
     * Shows the city picker; on a pick it records the names and the most specific available id,
     * then sends that id as areaSortCode through the role's update method.
     */
    private void initOldAdressDialog() {
        mOldPicker.setCustomConfig(null);
        mOldPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                mOldProvinceName = province.getName();
                mOldCityName = city.getName();
                mOldDistrictName = district.getName();
                mOldAreaCode = district.getId();
                // Falls back level by level, e.g. a district with no id uses the city id, and if
                // that is also null the province id.
                if (mOldAreaCode == null) {
                    mOldAreaCode = city.getId();
                }
                if (mOldAreaCode == null) {
                    mOldAreaCode = province.getId();
                }
                if (mRoleNo == 1){
                    updateWorker(mRlAreaSortCode, "areaSortCode", mOldAreaCode);
                }else if (mRoleNo == 2){
                    updateLeader(mRlAreaSortCode, "areaSortCode", mOldAreaCode);
                }

            }
        });
        mOldPicker.showCityPicker();
    }

    /**
     * Shows a bottom sheet listing the given options; picking one sets tv's text and sends the
     * update chosen by tv's id, sex or ethnic.
     */
    private void initBottomDialog(final ArrayList<ProjectCommon> list, final TextView tv) {
        bottomDialog = new Dialog(this, R.style.dialog_full);
        bottomDialog.setContentView(R.layout.dialog_project_common);
        TextView btn_submit = bottomDialog.findViewById(R.id.btn_submit);
        RecyclerView mImgsList = bottomDialog.findViewById(R.id.rc_work_common);
        // The list passed in is both shown by the adapter and indexed by position in the click
        // handler, so both see the same order.
        WorkCommonAdapter workProjectAdapter = new WorkCommonAdapter(this, list);
        mImgsList.setLayoutManager(new LinearLayoutManager(this));
        mImgsList.setAdapter(workProjectAdapter);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = bottomDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
        bottomDialog.getWindow().setAttributes(p); // 设置生效
        bottomDialog.setCanceledOnTouchOutside(true); // 点击外部可取消
        bottomDialog.setCancelable(true);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        bottomDialog.show();
        workProjectAdapter.setOnItemClickListener(new WorkCommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The label is set before the request is sent, and the sheet closes on the pick
                // without needing the submit button.
                bottomDialog.dismiss();
                tv.setText(list.get(position).getName());
                switch (tv.getId()) {
                    case R.id.tv_sex_text:
                        // Sex sends its numeric id as text, e.g. 女 sends "1".
                        mSexId = list.get(position).getId();
                        if (mRoleNo == 1){
                            updateWorker(mRlSex, "sex", String.valueOf(mSexId));
                        }else if (mRoleNo == 2){
                            updateLeader(mRlSex, "sex", String.valueOf(mSexId));
                        }
                        break;
                    case R.id.tv_ethnic_text:
                        // Ethnic sends the chosen name itself as the value.
                        mNationName = list.get(position).getName();
                        if (mRoleNo == 1){
                            updateWorker(mRlEthnic, "ethnic", mNationName);
                        }else if (mRoleNo == 2){
                            updateLeader(mRlEthnic, "ethnic", mNationName);
                        }
                        break;
                }
            }

            @Override
            public void onLongClick(int position) {
            }
        });
        // The submit button only closes the sheet; picks take effect on item click alone.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

    }

}
