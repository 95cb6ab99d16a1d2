/*
 * Lets a user add a new work certificate, or edit or delete an existing one: a name, a work type,
 * years of experience and one photo. onCreate reads the mode from the intent (1 add, 2 edit). In
 * edit mode it prefills every field and the photo list from the passed entity before the views and
 * the grid are set up. Saving validates the inputs, then uploads a newly picked photo to the
 * public image store and waits for a censor result before sending the request; a photo that
 * already carries the public URL prefix is sent as is. Save and delete both finish the activity on
 * success.
 */
package com.cydabex.luping.mode5_my.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.view.WorkTypeFilterPop;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.CertificateReqEntity;
import com.cydabex.luping.mode5_my.entity.WorkCertEntity;
import com.cydabex.luping.mode6_find_worker.adapter.GridImageAdapter;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.Listener.QiniuUploadUitlsListener;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.holder.CensorDialogHolder;
import com.cydabex.luping.mode_common.holder.UpQiniuPublicHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.FullyGridLayoutManager;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加证书
 */
public class AddCertificateActivity extends BaseActivity {

    @BindView(R.id.bar_add_certificate)
    TitleBar bar_add_certificate;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.tv_job_text)
    TextView tv_job_text;
    @BindView(R.id.tv_workage_text)
    TextView tv_workage_text;
    @BindView(R.id.tvbtn_delete)
    TextView tvbtn_delete;
    @BindView(R.id.tvbtn_save)
    TextView tvbtn_save;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    /**
     * Mode chosen by the caller. Any value other than 1 or 2 (0 when the extra is absent) leaves
     * the buttons' visibility as laid out, and the work-age row then opens no dialog.
     */
    private int mType = 0;//1添加 2修改
    /**
     * Server key of the certificate being edited. It stays 0 in add mode, and submitData then
     * leaves the request's key unset.
     */
    private int cardSysNo = 0;//证书主键
    private WorkTypeFilterPop mWorkTypeFilterPop;

    /**
     * Chosen work type. It is null until picked or prefilled, and submit refuses to save while it
     * is null.
     */
    JobTypeEntity mJobTypeEntity;
    private UserInfoEntity mUserInfoEntity;
    /**
     * Photo key without the public URL prefix, which is the form that gets saved. It is set from
     * the entity in edit mode, or after a new photo passes the censor check.
     */
    String mZhengShu;
    String mName;
    String mWorkAge;
    /**
     * Years of experience as a number. It changes only when the dialog accepts a value or edit
     * mode prefills it; submit checks the label text for emptiness, not this number.
     */
    int mIntWorkAge;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_certificate);
        mContext = this;
        mType = getIntent().getIntExtra("zhengshu_type",0);
        if(mType == 2){
            //修改的操作
            WorkCertEntity mWorkCertEntity = (WorkCertEntity) getIntent().getSerializableExtra("zhengshu_entity");
            if(mWorkCertEntity != null){
                cardSysNo = mWorkCertEntity.getSysNo();
                mZhengShu = mWorkCertEntity.getPicture();
                LocalMedia mLocalMedia = new LocalMedia();
                // Prefixing the key with the public URL lets the grid load the remote image. It
                // also marks the photo for submit as already uploaded, so an unchanged photo is
                // not uploaded again.
                mLocalMedia.setCompressPath(URLConstant.QINIU_PUBLIC_URL+mZhengShu);
                mLocalMedia.setPath(URLConstant.QINIU_PUBLIC_URL+mZhengShu);
                // Filled before initRecycler runs, so the adapter shows the existing photo
                // straight away.
                selectList.add(mLocalMedia);
                String mCertificateName = mWorkCertEntity.getCertificateName();
                edt_name.setText(mCertificateName);
                String mTypeWorkeName = mWorkCertEntity.getTypeWorkeName();
                int mTypeWorkeNo = mWorkCertEntity.getTypeWorkeNo();
                mJobTypeEntity = new JobTypeEntity();
                mJobTypeEntity.setSysNo(mTypeWorkeNo);
                mJobTypeEntity.setTypeWorkName(mTypeWorkeName);
                tv_job_text.setText(mJobTypeEntity.getTypeWorkName());
                mIntWorkAge = mWorkCertEntity.getUseTime();
                tv_workage_text.setText(mIntWorkAge+"年从业经验");
            }
        }
        // The stored user is read once here, and submitData uses its key as the certificate owner.
        mUserInfoEntity = MultipartPreferUtil.getUserInfo();
        InitView();
        initRecycler();
    }

    private void InitView() {
        bar_add_certificate.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置输入框长度
        edt_name.setFilters(StringUtils.getEditTextFilter(10,mContext));

        if(mType == 1){
            tvbtn_save.setVisibility(View.VISIBLE);
            tvbtn_delete.setVisibility(View.GONE);
        }else if(mType == 2){
            tvbtn_save.setVisibility(View.VISIBLE);
            tvbtn_delete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Current photo selection, shared with the adapter and the picker. onActivityResult replaces
     * the list object, so the adapter must be handed the new list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;

    private void initRecycler() {
        RecyclerView rv_work_zhengshu = findViewById(R.id.recyclerView);
        rv_work_zhengshu.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // At most one photo, matching the picker's limit of one.
        adapter.setSelectMax(1);
        rv_work_zhengshu.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(postion);
                    String type = media.getPictureType();
                    // Only media type 1 opens the full-screen preview; other types do nothing.
                    int  mediaType = PictureMimeType.pictureToVideo(type);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(AddCertificateActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(postion, selectList);

                            break;

                    }
                }
            }
        });

    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {

            // Passing the current selection preselects it, and with a limit of one the result
            // replaces it rather than adding to it. Compression is on, so the result carries the
            // compress path that submit and the upload read. Request code 1 is what
            // onActivityResult matches.
            PictureSelector.create(AddCertificateActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .minSelectNum(0)
                    .imageSpanCount(3)
                    .selectionMode(2)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .withAspectRatio(3, 4)
                    .compress(true)
                    .cropCompressQuality(70)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .isGif(false)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(1);
        }
    };


    @OnClick({R.id.img_right_job, R.id.tv_job_text, R.id.img_right_workage, R.id.tv_workage_text, R.id.tvbtn_delete, R.id.tvbtn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping either the arrow or the text of a row does the same thing.
            case R.id.img_right_job:
            case R.id.tv_job_text://工种
                getJobType();
                break;
            case R.id.img_right_workage:
            case R.id.tv_workage_text:
                // Add mode opens the dialog empty, and edit mode opens it with the current years.
                // For example, 5 shows "5" with the cursor after it.
                if(mType == 1){
                    initDialog("");
                }else if(mType == 2){
                    initDialog(String.valueOf(mIntWorkAge));
                }
                break;
            case R.id.tvbtn_delete:
                //删除
                DeleteDialog();
                break;
            case R.id.tvbtn_save:
                submit();
                break;
        }
    }

    private void getJobType() {
        // Each tap builds a new popup anchored to the bottom of the root layout.
        mWorkTypeFilterPop = new WorkTypeFilterPop(mContext, false,4, false);
        mWorkTypeFilterPop.showAtLocation(ll_parent, Gravity.BOTTOM, 0, 0);
        mWorkTypeFilterPop.setWorkTypeListener(new WorkTypeFilterPop.WorkTypeListener() {
            @Override
            public void getWorkTypeCode(JobTypeEntity mJobTypeEntity1) {
                // A null pick leaves the previous work type and its label unchanged.
                if(mJobTypeEntity1 != null){
                    mJobTypeEntity = mJobTypeEntity1;
                    tv_job_text.setText(mJobTypeEntity.getTypeWorkName());
                }
            }
        });
    }

    private Dialog dialog;
    private void initDialog(String data) {
        // A new dialog is built each time it opens and kept in the field so the submit handler can
        // dismiss it.
        dialog = new Dialog(mContext, R.style.dialog_full);
        dialog.setContentView(R.layout.dialog_updateinfo);
        TextView btn_submit = (TextView) dialog.findViewById(R.id.btn_submit);
        final EditText et_info = (EditText) dialog.findViewById(R.id.et_info);
        TextView iv_delete = (TextView) dialog.findViewById(R.id.iv_delete);

        // Digits only, at most two, so accepted values run from 0 to 99 years.
        et_info.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_info.setFilters(new InputFilter[]{new MaxTextLengthFilter(2)});

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // This full-screen layout is replaced below by explicit attributes: full display width and
        // 80% of its height, e.g. 1600 px on a 2000 px tall display.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为全屏
        p.height = (int) (d.getHeight()*0.8); // 高度设置为屏幕的80%
        dialog.getWindow().setAttributes(p); // 设置生效

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        dialog.show();

        // Set after show. The cursor is moved to the end only for non-empty text.
        et_info.setText(data);
        //设置光标
        if(!TextUtils.isEmpty(data)){
            et_info.setSelection(data.length());
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = et_info.getText().toString().trim();
                // Empty input keeps the dialog open and shows a message.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.toastShort("数据不能为空");
                    return;
                }

                // The label and the number are updated together, so submit's label check and the
                // saved value agree.
                tv_workage_text.setText(msg+"年从业经验");
                mIntWorkAge = Integer.parseInt(msg);
                dialog.dismiss();
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current photo unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectList) {
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    private void submit() {

        // Checks run in the order work type, years, name, photo. The first failure shows its
        // message and stops the save.
        mName = edt_name.getText().toString().trim();
        if(mJobTypeEntity == null){
            ToastUtil.toastShort("请选择工种");
            return;
        }
        // Years are checked through the label text, not through mIntWorkAge.
        mWorkAge = tv_workage_text.getText().toString().trim();

        if(StringUtils.isBlank(mWorkAge)){
            ToastUtil.toastShort("请输入从业年限");
            return;
        }

        if(StringUtils.isBlank(mName)){
            ToastUtil.toastShort("请输入证书名称");
            return;
        }

        if(selectList.size() == 0){
            ToastUtil.toastShort("请上传证件照");
            return;
        }

        // A compress path containing the public URL means the prefilled photo from edit mode,
        // whose key is already in mZhengShu. A newly picked local file goes through upload first.
        if(selectList.get(0).getCompressPath().contains(URLConstant.QINIU_PUBLIC_URL)){
            //图片已在七牛，无需再次上传
            submitData();
        }else{
            upload2QINIU();
        }
    }
    /**
     * 上传证件照到七牛云
     */
    private void upload2QINIU() {
        showLoading();
        // Uploads the compressed file of the single selected photo.
        String mCompressPath = selectList.get(0).getCompressPath();
        UpQiniuPublicHolder mUpQiniuPublicHolder = new UpQiniuPublicHolder(mCompressPath);
        mUpQiniuPublicHolder.setmQiniuUploadUitlsListener(new QiniuUploadUitlsListener() {
            @Override
            public void onSucess(String mImagUrl, boolean isSucess) {
                // The full URL goes to the censor check, but only the bare key is stored in
                // mZhengShu for saving.
                String picUrl = URLConstant.QINIU_PUBLIC_URL+mImagUrl;
                CensorDialogHolder mCensorDialogHolder = new CensorDialogHolder(mContext,picUrl);
                mCensorDialogHolder.setCensorListener(new CensorDialogHolder.CensorListener() {
                    @Override
                    public void onCensor(int status) {
                        // Only status 1 leads to a save; any other result just removes the loading
                        // indicator.
                        if(status == 1){
                            mZhengShu = mImagUrl;
                            submitData();
                        }else{
                            hideLoading();
                        }
                    }
                });

            }

            @Override
            public void onError(int mErroCode, String mQINIU_TOKEN) {
                // A failed upload stops here and nothing is saved.
                hideLoading();
                ToastUtil.toastShort("上传图片失败，请重新上传");
            }

            @Override
            public void onProgress(int percent) {

            }
        });
        // Starts the upload. The listener registered above reports success, error or progress.
        mUpQiniuPublicHolder.getToken(false,null,".jpeg");
    }

    private void submitData(){
        CertificateReqEntity mCertificateReqEntity = new CertificateReqEntity();
        // The key is included only for an existing certificate, so add requests carry none.
        if(cardSysNo != 0){
            mCertificateReqEntity.setSysNo(cardSysNo);
        }
        mCertificateReqEntity.setUserNo(mUserInfoEntity.getSysNo());
        mCertificateReqEntity.setCertificateName(mName);
        mCertificateReqEntity.setUseTime(mIntWorkAge);
        mCertificateReqEntity.setCertificateCode("");
        mCertificateReqEntity.setTypeWorkeNo(mJobTypeEntity.getSysNo());
        mCertificateReqEntity.setTypeWorkeName(mJobTypeEntity.getTypeWorkName());
        mCertificateReqEntity.setPicture(mZhengShu);

        // Wraps the request for the shared network layer. Both outcomes hide the loading
        // indicator, and only success closes the screen.
        EncodeJsonBean mEncodeJsonBean = new EncodeJsonBean(mCertificateReqEntity);
        showLoading();
        MineSubscribe.SaveCertificate(mEncodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                hideLoading();
                ToastUtil.toastShort("保存成功");
                Log.e("",result);
                finish();
            }

            @Override
            public void onFault(int code, String errorMsg) {
                hideLoading();
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }

    private void DeleteDialog() {

        CommonDialog mDialog = new CommonDialog(mContext);
        if (mDialog.isShowing()) {
            return;
        }
        // The positive choice runs the delete request and closes the dialog; the negative one only
        // closes it.
        mDialog.setMessage("确定要删除该条证书？").setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定").setNegtive("取消").setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        ToDelete();
                        mDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mDialog.dismiss();
                    }
                }).show();
    }

    private void ToDelete(){
        // Sends just the certificate key. The delete button is visible only in edit mode, where
        // the key comes from the passed entity.
        EncodeJsonBean mEncodeJsonBean = new EncodeJsonBean(cardSysNo);
        showLoading();
        MineSubscribe.DeleteCertificate(mEncodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                hideLoading();
                ToastUtil.toastShort("删除成功");
                Log.e("",result);
                finish();
            }

            @Override
            public void onFault(int code, String errorMsg) {
                hideLoading();
                ToastUtil.toastShort(errorMsg);
            }
        }));
    }
    /**
     * Length limit that truncates over-long input rather than rejecting it. It warns with a toast
     * that is created once and reused.
     */
    class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;
        private Toast toast;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
            toast = Toast.makeText(mContext, "字符不能超过" + max + "个", Toast.LENGTH_SHORT);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //source   新输入的字符串
            //start    新输入内容在source中的起始下标
            //end      新输入内容在source中的结束下标（不含）
            //dest     输入之前文本框内容
            //dstart   dest中被替换部分的起始下标
            //dend     dest中被替换部分的结束下标（不含）
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            // keep is the room left once the replaced span is removed. For example, with max 2,
            // field "5" and "78" typed at the end, keep is 2-(1-0)=1 and newend is 2, so the toast
            // shows and only "7" is inserted.
            int newend = end - start;
            if (keep < newend) {
                toast.show();
            }

            // With no room the replacement is empty. When the input fits, null accepts it
            // unchanged.
            if (keep <= 0) {
                return "";
            } else if (keep >= newend) {
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep); // 截断超出部分的字符串
            }
        }

    }
}
