/*
 * Lets the user file a report against a target passed in the launching intent: they must pick
 * exactly one reason from a cached list, may type a remark and may attach one picture. On submit
 * with no picture, the trimmed remark goes straight to reportInfo. With a picture, upload2QINIU
 * uploads the compressed file and runs the returned image through a censor dialog; only on a pass
 * does it append the image key to the remark and call reportInfo. A successful report request
 * shows a tip dialog whose confirm button closes the screen. dictKey, selectList, reportId and
 * userId are the shared state the submit path reads.
 */
package com.cydabex.luping.mode5_my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode1_home.HomeSubscribe;
import com.cydabex.luping.mode1_home.entity.ReportReasonEntity;
import com.cydabex.luping.mode1_home.entity.ReportReqEntity;
import com.cydabex.luping.mode5_my.adapter.ReportReasonAdapter;
import com.cydabex.luping.mode6_find_worker.adapter.GridImageAdapter;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.Listener.QiniuUploadUitlsListener;
import com.cydabex.luping.mode_common.holder.CensorDialogHolder;
import com.cydabex.luping.mode_common.holder.UpQiniuPublicHolder;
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
import com.cydabex.luping.mode_common.view.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rec_reason)
    RecyclerView recReason; //举报原因
    /**
     * Grid of the chosen picture plus an add tile; it is handed selectList and must be given the
     * new list again whenever that reference is replaced.
     */
    private GridImageAdapter adapter;
    /**
     * Picked media, at most one item; its first entry's compressed path is what gets uploaded, and
     * an empty list means submit skips the upload.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Reasons loaded from preferences; each entity's clicked flag drives which cell the reason
     * adapter highlights.
     */
    ArrayList<ReportReasonEntity> reasonList = new ArrayList<>();
    /**
     * Kept so a later success can see whether a tip dialog is already on screen.
     */
    private CommonDialog mtipsDialog;
    /**
     * Both ids arrive as strings in the intent and are parsed to int only when the report is sent.
     */
    String reportId = "";
    String userId = "";
    /**
     * Key of the selected reason; empty until a reason cell is tapped, and submit refuses to
     * proceed while it stays empty.
     */
    String dictKey = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Binding must happen before initData, since every view field it touches is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Caps the remark with the input filters StringUtils builds for 200.
        etMark.setFilters(StringUtils.getEditTextFilter(200,getApplicationContext()));
        initPicRecView();
        initReportReason();
        // The ids are only read here and used later by reportInfo.
        reportId = getIntent().getStringExtra("reportId");
        userId = getIntent().getStringExtra("userId");
    }

    /**
     * 初始化举报原因
     */
    private void initReportReason() {
        // The reason list comes from a JSON string cached under ReportReasonList; if it is absent
        // or empty the list stays empty, no cell can be tapped, and submit is always blocked by
        // the missing dictKey.
        String jsonStr = PreferencesUtil.getStringPreference("ReportReasonList");
        if (!TextUtils.isEmpty(jsonStr)) {
            reasonList = JSONUtils.fromJsonList(jsonStr, ReportReasonEntity.class);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recReason.setLayoutManager(gridLayoutManager);
        // Cached entities may carry a clicked flag from an earlier visit, so all are cleared to
        // start with no reason selected.
        for (int i = 0; i < reasonList.size(); i++) {
            reasonList.get(i).setClicked(false);
        }
        ReportReasonAdapter adapter = new ReportReasonAdapter(this, reasonList);
        recReason.setAdapter(adapter);
        adapter.setOnItemListener(new ReportReasonAdapter.ItemClickListener() {
            @Override
            public void OnItem(int position) {
                // Single choice: only the tapped index ends up clicked. Tapping index 2 of five
                // reasons sets 0, 1, 3 and 4 to false and 2 to true, then every cell is redrawn.
                for (int i = 0; i < reasonList.size(); i++) {
                    if (i == position) {
                        reasonList.get(i).setClicked(true);
                    } else {
                        reasonList.get(i).setClicked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                ReportReasonEntity entity = reasonList.get(position);
                // Tapping another reason overwrites the key, so the last tap wins.
                dictKey = entity.getDictKey();
            }
        });
    }

    /**
     * 初始化被添加图片的RecyclerView
     */
    private void initPicRecView() {
        RecyclerView mFeedbackAddPic = findViewById(R.id.recyclerView);
        // Three vertical columns, matching the picker's span of three.
        FullyGridLayoutManager mGridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mFeedbackAddPic.setLayoutManager(mGridLayoutManager);
        adapter = new GridImageAdapter(this,onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(1);// 最大图片选择数量
        mFeedbackAddPic.setAdapter(adapter);



        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check keeps a tap on the grid from indexing into an empty list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Only media whose mapped type is 1 opens the full-screen preview; any other
                    // type is ignored.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ReportActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Opens the gallery limited to images and one pick, passing selectList so the current pick
     * shows as selected; the result returns to onActivityResult under request code 1, the same
     * code it checks.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ReportActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .minSelectNum(0)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(2)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .withAspectRatio(3,4)// 裁剪比例
                    .compress(true)// 是否压缩 true or false
                    .cropCompressQuality(70)// 裁剪压缩质量 int
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160,160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片 true or false
                    .selectionMedia(selectList)// 传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(1);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous selection and grid untouched.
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
            }
        }
    }
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // dictKey is the only required input; the remark and picture are optional.
        if (TextUtils.isEmpty(dictKey)){
            ToastUtil.toastLong("请选择举报类型");
            return;
        }
        submitData();
    }

    private void submitData() {
        // With no picture the report is sent directly; otherwise it waits until the picture is
        // uploaded and passes the censor check.
        if (selectList.size() == 0) { //没有选择图片
            String content = etMark.getText().toString().trim();
            reportInfo(content);
        } else {
            upload2QINIU();
        }
    }
    private void upload2QINIU() {
        // The loading indicator stays up through upload and censor; each failing branch hides it
        // itself.
        showLoading();
        //选择过图片,上传到七牛
        String localmediaPath = selectList.get(0).getCompressPath();
        UpQiniuPublicHolder upQiniuPublicHolder = new UpQiniuPublicHolder(localmediaPath);
        upQiniuPublicHolder.setmQiniuUploadUitlsListener(new QiniuUploadUitlsListener() {

            @Override
            public void onSucess(String mImagUrl, boolean isCompressed) {
                // The censor dialog gets the full public URL, while the remark below stores only
                // the returned key.
                String path = URLConstant.QINIU_PUBLIC_URL+mImagUrl;
                CensorDialogHolder dialogHolder = new CensorDialogHolder(ReportActivity.this, path);
                dialogHolder.setCensorListener(new CensorDialogHolder.CensorListener() {
                    @Override
                    public void onCensor(int type) {
                        //type 1 通过
                        if (type == 1) {
                            String content = etMark.getText().toString().trim();
                            // The key is wrapped in pic tags after the text: remark spam and key
                            // abc.jpeg give spam<pic>abc.jpeg</pic>.
                            content = content + "<pic>" + mImagUrl + "</pic>";
                            reportInfo(content);
                        } else {
                            // Any censor result other than 1 ends the submission here, with only
                            // the loading indicator hidden.
                            hideLoading();
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideLoading();
                ToastUtil.toastShort("上传图片失败，请重新上传");
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        // The listener is attached first so the upload callbacks are in place before getToken
        // starts the request.
        upQiniuPublicHolder.getToken(false, null, ".jpeg");
    }



    /**
     * 用户举报
     */
    private void reportInfo(String mark) {
        showLoading();
        ReportReqEntity entity = new ReportReqEntity();
        // Integer.parseInt throws NumberFormatException if either id is null or not a decimal
        // integer, so the launching intent must supply both as numbers.
        entity.setUserNo(Integer.parseInt(userId));
        // The report type is fixed at 4 for every report sent from this screen.
        entity.setReportType(4);
        entity.setReportContentDictKey(dictKey);
        entity.setRemark(mark);
        entity.setBusinessNo(Integer.parseInt(reportId));
        // The entity is wrapped in EncodeJsonBean for the request; the loading indicator is hidden
        // on both success and fault.
        HomeSubscribe.report(new EncodeJsonBean<>(entity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String token) {
                hideLoading();
                initTipsDialog();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // The server's message is shown as is and the screen stays open so the user can
                // submit again.
                ToastUtil.toastShort(errorMsg);
                hideLoading();
            }
        }));
    }
    /**
     * 初始化温馨提示对话框(举报成功提示框)
     */
    private void initTipsDialog() {
        // Returns early while a tip dialog is still showing, so repeated successes do not stack
        // dialogs.
        if (mtipsDialog != null) {
            if (mtipsDialog.isShowing()) {
                return;
            }
        }
        mtipsDialog = new CommonDialog(ReportActivity.this);
        // Single-button dialog; confirming dismisses it and finishes the screen, while the
        // negative callback only dismisses.
        mtipsDialog.setMessage("举报成功").setImageResId(-1).setTitle("提示").setPositive("确定").setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                mtipsDialog.dismiss();
                finish();
            }

            @Override
            public void onNegtiveClick() {
                mtipsDialog.dismiss();
            }
        }).show();
    }
}
