/*
 * Shows another user's profile in an instant-messaging screen and lets the viewer chat with,
 * report, like, browse or delete that user. The account ID comes from the launching intent's
 * "content" extra. Three steps run in order: getUserInfos fetches the profile, getCertListData
 * fetches that user's certificates, and setLayoutData fills FriendProfileLayout and wires its
 * button callbacks. The name fields and infoEntity are written in the first two steps and read in
 * the last. When the server reports the user as not found, a dialog offers to remove the friend
 * through the IM SDK and drop the local conversation.
 */
package com.cydabex.luping.tencent_im.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.HomeSubscribe;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.activity.ImageEnlargeActivity;
import com.cydabex.luping.mode5_my.activity.ReportActivity;
import com.cydabex.luping.mode5_my.entity.WorkCertEntity;
import com.cydabex.luping.mode6_find_worker.adapter.GridImageAdapter;
import com.cydabex.luping.mode7_circle.activity.WorkerCircleActivity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.FullyGridLayoutManager;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.tencent_im.chat.ChatActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ImUserInfoEntity;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FriendProfileActivity extends BaseActivity {
    private Context mContext;
    private String workTypeNames = "";
    private String areaName = "";
    private String hopeAreaName = "";
    /**
     * Read from the "im_click_type" extra, defaulting to 0; a value of 1 makes the
     * start-conversation button just close this screen.
     */
    private int imClickType;
    /**
     * Set from the profile response; getCertListData reads its sysNo and setLayoutData passes it
     * to initData.
     */
    private ImUserInfoEntity infoEntity;
    /**
     * Replaced only when the certificate request succeeds; on failure it stays empty, so the
     * layout gets an empty name string and no pictures.
     */
    private List<WorkCertEntity> workCertList = new ArrayList<>();
    /**
     * Shared between the certificate grid adapter and the external preview, so a clicked position
     * indexes the same list in both.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_friend_profile_activity);
        mContext = this;
        // The layout is handed down through the request callbacks because it is filled only after
        // both network calls finish.
        FriendProfileLayout detailInfoLayout = findViewById(R.id.friend_profile);
        getUserInfos(detailInfoLayout);
    }

    /**
     * Takes the account ID from whichever of three payload types was passed; any other type leaves
     * userAccount at its initial value, and the request is still sent.
     */
    private void getUserInfos(final FriendProfileLayout detailInfoLayout) {
        imClickType = getIntent().getIntExtra("im_click_type", 0);
        Serializable serializable = getIntent().getSerializableExtra("content");
        String userAccount = "";
        if (serializable instanceof ChatInfo) {
            ChatInfo mChatInfo = (ChatInfo) serializable;
            userAccount = mChatInfo.getId();
        } else if (serializable instanceof ContactItemBean) {
            ContactItemBean mContactItemBean = (ContactItemBean) serializable;
            userAccount = mContactItemBean.getId();
        } else if (serializable instanceof V2TIMFriendApplication) {
            V2TIMFriendApplication mV2TIMFriendApplication = (V2TIMFriendApplication) serializable;
            userAccount = mV2TIMFriendApplication.getUserID();
        }
        EncodeJsonBean bean = new EncodeJsonBean(userAccount);
        // Each of the two chained requests shows its own loading indicator, and every callback
        // hides it before doing anything else.
        showLoading();
        HomeSubscribe.getUserInfoByUserAccount(bean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {

            public void onSuccess(String result, String message) {
                hideLoading();
                if (result != null) {
                    infoEntity = JSONUtils.fromJson(result, ImUserInfoEntity.class);
                    // Only role 1 has worker details; of its worker types only the first name is
                    // kept, so a user with two types shows just the first.
                    if (infoEntity.getRoleNo() == 1) {
                        String hopeAreaSortCode = infoEntity.getWorkerInfo().getHopeAreaSortCode();
                        hopeAreaName = StringUtils.getCityAreaName(mContext, hopeAreaSortCode);
                        List<ImUserInfoEntity.WorkerInfoBean.WorkerTypesBean> workerTypes = infoEntity.getWorkerInfo().getWorkerTypes();
                        StringBuilder workStr = new StringBuilder();
                        if (workerTypes.size() > 0) {
                            workTypeNames = workerTypes.get(0).getTypeWorkName();
                        }
                    }
                    // The home area name is resolved for every role, not only role 1.
                    String mAreaSortCode = infoEntity.getAreaSortCode();
                    areaName = StringUtils.getCityAreaName(mContext, mAreaSortCode);
                }
                // If parsing gave no entity, the certificate request is skipped because it needs
                // the entity's sysNo.
                if (infoEntity == null) {
                    ToastUtil.toastLong("获取用户资料失败");
                    return;
                }
                // Chaining the second request here keeps the layout from being filled before
                // infoEntity and the name strings exist.
                getCertListData(detailInfoLayout);
            }

            public void onFault(int errCode, String errorMsg) {
                hideLoading();
                // The delete offer appears only for a 404 whose message contains the server's
                // user-not-found text; other errors only show a toast.
                if (errCode == 404 && errorMsg.contains("未找到该用户信息")) {
                    ShowDialog();
                } else {
                    ToastUtil.toastLong("获取用户资料失败");
                }
            }
        }));
    }

    /**
     * Builds a two-button confirmation; only the positive button deletes the friend, and both
     * buttons dismiss the dialog.
     */
    private void ShowDialog() {
        final CommonDialog mDialog = new CommonDialog(mContext);
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.setMessage("该用户已经注销，是否删除此好友").setImageResId(-1).setTitle("提示").setPositive("确定").setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {

            @Override
            public void onPositiveClick() {
                String userAccount;
                // Reads the extra again. Here anything that is not a ChatInfo or a
                // V2TIMFriendApplication is cast to ContactItemBean.
                Serializable serializable = getIntent().getSerializableExtra("content");
                if (serializable instanceof ChatInfo) {
                    ChatInfo mChatInfo = (ChatInfo) serializable;
                    userAccount = mChatInfo.getId();
                } else if (serializable instanceof V2TIMFriendApplication) {
                    V2TIMFriendApplication mV2TIMFriendApplication = (V2TIMFriendApplication) serializable;
                    userAccount = mV2TIMFriendApplication.getUserID();
                } else {
                    ContactItemBean mContactItemBean = (ContactItemBean) serializable;
                    userAccount = mContactItemBean.getId();
                }
                delete(userAccount);
                mDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                mDialog.dismiss();
            }
        }).show();
    }

    /**
     * Removes the user from both sides of the friend relationship. On success the local
     * conversation is also deleted and the screen closes; on error the result is only logged and
     * the screen stays open.
     */
    private void delete(final String mId) {
        List<String> userinfoList = new ArrayList<>();
        userinfoList.add(mId);
        V2TIMManager.getFriendshipManager().deleteFromFriendList(userinfoList, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> resultList) {
                TUIKitLog.i("", "deleteFriends success");
                ConversationManagerKit.getInstance().deleteConversation(mId, false);
                FriendProfileActivity.this.finish();
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e("", "deleteFriends err code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * Certificates are looked up by the profile's sysNo, not by the IM account ID used in the
     * first request.
     */
    private void getCertListData(final FriendProfileLayout detailInfoLayout) {
         showLoading();
         MineSubscribe.getCertListById(new EncodeJsonBean(infoEntity.getSysNo()), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {

            public void onSuccess(String result, String message) {
            hideLoading();
            workCertList = JSONUtils.fromJsonList(result, WorkCertEntity.class);
            setLayoutData(detailInfoLayout);
        }

        // A failed certificate request still builds the profile, just without certificates.
        public void onFault(int errCode, String errorMsg) {
            hideLoading();
            setLayoutData(detailInfoLayout);
        }
        }));
    }

    /**
     * The viewer's own data comes from the cached logged-in user object; its sysNo, account and
     * nickname are used below.
     */
    private void setLayoutData(FriendProfileLayout detailInfoLayout) {
        final UserInfoEntity userInfo = PreferencesUtil.getObject(UserInfoEntity.class);
        StringBuilder certNames = new StringBuilder();
        final ArrayList<String> pictures = new ArrayList<>();
        // Names and pictures are collected in the same order. For example, certificates "A" and
        // "B" give the string "A,B" and the list [picture of A, picture of B].
        if (workCertList.size() > 0) {
            for (int i = 0; i < workCertList.size(); i++) {
                certNames.append(workCertList.get(i).getCertificateName());
                if (i < workCertList.size() - 1) {
                    certNames.append(",");
                }
                pictures.add(workCertList.get(i).getPicture());
            }
        }
        // Callbacks are registered before initData so the layout already has them when it is
        // populated.
        detailInfoLayout.setOnButtonClickListener(new FriendProfileLayout.OnButtonClickListener() {

            @Override
            public void onStartConversationClick(ContactItemBean contact) {
                // Type 1 closes this screen instead of opening a chat.
                if (imClickType == 1) {
                    FriendProfileActivity.this.finish();
                } else {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo.setId(contact.getId());
                    // The chat title prefers the remark, then the nickname, and falls back to the
                    // raw ID when both are empty.
                    String chatName = contact.getId();
                    if (!TextUtils.isEmpty(contact.getRemark())) {
                        chatName = contact.getRemark();
                    } else {
                        if (!TextUtils.isEmpty(contact.getNickname())) {
                            chatName = contact.getNickname();
                        }
                    }
                    chatInfo.setChatName(chatName);
                    Intent intent = new Intent(LuShangApplication.getContext(), ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    // The activity is started from the application context, which is not an
                    // Activity, so Android needs FLAG_ACTIVITY_NEW_TASK here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LuShangApplication.getContext().startActivity(intent);
                }
            }

            public void onReportClick(String reportId) {
                Intent mIntent = new Intent(mContext, ReportActivity.class);
                mIntent.putExtra("reportId", reportId);
                // The reporter is the logged-in user, sent as the string form of their sysNo next
                // to the reported ID.
                mIntent.putExtra("userId", String.valueOf(PreferencesUtil.getObject(UserInfoEntity.class).getSysNo()));
                startActivity(mIntent);
            }

            @Override
            public void onDeleteFriendClick(String id) {
            }

            // Posts a label from the logged-in user to the target user; server code 500 is shown
            // as "already liked", and any other failure as a generic failure toast.
            public void onUpdateTags(ImUserInfoEntity.UserLablesBean userlable, int roleNo, int sysNo) {
                AddTagsEntity params = new AddTagsEntity();
                params.setUserNo(userInfo.getSysNo());
                params.setContext(userlable.getContext());
                params.setRoleNo(roleNo);
                params.setTarUserNo(sysNo);
                HomeSubscribe.addUserLable(new EncodeJsonBean(params), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {

                    public void onSuccess(String result, String message) {
                        ToastUtil.toastShort("点赞成功");
                    }

                    public void onFault(int errCode, String errorMsg) {
                        if (errCode == 500) {
                            ToastUtil.toastLong("已点赞过,不能再点了");
                        } else {
                            ToastUtil.toastShort("点赞失败");
                        }
                    }
                }));
            }

            public void ongotoFriendCountryClick(int sysNo, String userAccount) {
                Intent intent = new Intent(mContext, WorkerCircleActivity.class);
                // Circle type 3 together with the target's sysNo opens that user's circle in
                // WorkerCircleActivity.
                intent.putExtra("circle_type", 3);
                intent.putExtra("circle_userid", sysNo);
                startActivity(intent);
            }

            @Override
            public void onLoadCertPhoto(RecyclerView recyclerPhotos, ArrayList<String> pictures) {
                // Each stored relative picture path gets the public image base URL constant as a
                // prefix before it is wrapped as LocalMedia for the grid.
                for (int i = 0; i < pictures.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(URLConstant.QINIU_PUBLIC_URL + pictures.get(i));
                    selectList.add(localMedia);
                }
                // Four columns; the arguments after the column count are passed unchanged to
                // FullyGridLayoutManager.
                recyclerPhotos.setLayoutManager(new FullyGridLayoutManager(mContext, 4, 1, false));
                GridImageAdapter adapter = new GridImageAdapter(mContext, 1);
                adapter.setList(selectList);
                // The select limit is the picture count, so the grid holds exactly the loaded
                // pictures.
                adapter.setSelectMax(pictures.size());
                recyclerPhotos.setAdapter(adapter);
                adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position, View v) {
                        if (selectList.size() > 0) {
                            LocalMedia media = selectList.get(position);
                            // Only mime type 1 opens the external preview at the clicked position;
                            // any other value does nothing.
                            int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                            switch (mimeType) {
                                case 1:
                                    // 预览图片
                                    PictureSelector.create(FriendProfileActivity.this)
                                            .themeStyle(R.style.picture_default_style)
                                            .openExternalPreview(position, selectList);
                                    break;
                            }
                        }
                    }
                });
            }

            @Override
            public void onZoomAvatar(String url) {
                // A blank avatar URL is ignored, so no empty enlarge screen opens.
                if (StringUtils.isNotBlank(url)) {
                    Intent mIntent = new Intent(mContext, ImageEnlargeActivity.class);
                    mIntent.putExtra("image_enlarge", url);
                    startActivity(mIntent);
                }
            }
        });
        // The original intent extra goes in together with the derived strings, the certificate
        // data and the viewer's own account and nickname.
        detailInfoLayout.initData(getIntent().getSerializableExtra("content"), infoEntity, workTypeNames, areaName, hopeAreaName, userInfo.getUserAccount(), pictures, certNames.toString(), userInfo.getNickName(), imClickType);
    }

    public static void gotoFriendCountry() {
    }
}
