/*
 * Lets the user publish a short video with a title, an introduction and a cover, running the steps
 * as a chain of mHandler messages: cover upload, clipping, video upload, then the add-video
 * request. The source type from the intent picks the path: type 1 uploads the cover, clips the
 * video and uploads the clip; type 3 uploads the cover, then the original file; type 2 reuses the
 * remote video and cover and goes straight to submission. Fields such as mCoverUrl, mVideoUrl and
 * mTempNewPath carry each step's result to the next. One progress dialog stays up across the steps
 * until a success or failure callback dismisses it.
 */
package com.cydabex.luping.mode_shortvideo.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.Listener.QiniuUploadUitlsListener;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.holder.UpMp4QiniuPublicHolder;
import com.cydabex.luping.mode_common.holder.UpQiniuPublicHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.FileUtil;
import com.cydabex.luping.mode_common.util.MD5Util;
import com.cydabex.luping.mode_common.util.MaxTextLengthFilter;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_shortvideo.SmallVideoSubscribe;
import com.cydabex.luping.mode_shortvideo.entity.AddShortVideoReqEntity;
import com.cydabex.luping.mode_shortvideo.event.UploadVideoEvent;
import com.cydabex.luping.mode_shortvideo.util.VideoUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 内容：上传视频
 */


public class UploadVideoActivity extends BaseActivity {

    @BindView(R.id.et_video_title)
    EditText et_video_title;//短视频标题
    @BindView(R.id.img_video_cover)
    ImageView img_video_cover;//短视频封面
    @BindView(R.id.edt_content)
    EditText edt_content;//短视频介绍
    @BindView(R.id.tvbtn_submit)
    TextView tvbtn_submit;//确定

    /**
     * Tag for the log lines in the upload and submit callbacks.
     */
    private String TAG = "UploadVideoActivity";
    private Context mContext;
    private String mYaSuoPath;//压缩后视频路径
    private String mTitle;
    private String mRemark;
    /**
     * Video address sent in the request: the upload result, or for type 2 the intent's video path
     * taken as is.
     */
    private String mVideoUrl;
    /**
     * Cover key sent in the request: the upload result, the MD5-based name used on error code 614,
     * or for type 2 the intent's video_cover value, which is also appended to
     * URLConstant.QINIU_PUBLIC_URL for display.
     */
    private String mCoverUrl;
    /**
     * File deleted after a successful submission: the clipped file for type 1, the original path
     * for type 3; never set for type 2.
     */
    private String mTempNewPath;
    private ProgressDialog mProgressDialog;//弹窗样式
    /**
     * Set only once Glide delivers the cover bitmap; Submit refuses types 1 and 3 while it is
     * blank.
     */
    private String mLocalCoverPath;
    /**
     * Matches the branches below (1 local, 2 recommended, 3 category); any other value, including
     * the default 0, makes Submit do nothing after the introduction check.
     */
    private int mType;//视频来源类型
    private String mVideoPath;//视频路径
    /**
     * Runs each step from its message code: 1000012 clip, 1000014 upload the path in obj, 1000015
     * submit, 1000016 show the success dialog. Created on the main thread, so steps queued from
     * upload and editor callbacks run there.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1000012:
                    clipVideo();
                    break;
                case 1000014://上传视频
                    String filePath = (String) message.obj;
                    uploadMovie(filePath);
                    break;
                case 1000015:
                    submitInfo();//提交信息
                    break;
                case 1000016://弹框
                    initTipsDialog();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_video);
        mContext = UploadVideoActivity.this;
        // Missing extra gives 0, which no branch in InitView or Submit handles.
        mType = getIntent().getIntExtra("video_source_type", 0);
        mVideoPath = getIntent().getStringExtra("video_path");
        InitView();
    }


    private void InitView() {
        // The submit button is enabled and disabled by the introduction watcher below; the title
        // never affects it.
        tvbtn_submit.setClickable(false);
        //edt_content设置输入监听
        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Raw length is checked, so whitespace-only text enables the button; Submit
                // rejects it after trimming.
                if (s.length() > 0) {
                    tvbtn_submit.setBackgroundResource(R.drawable.bg_have_select_breakground);
                    tvbtn_submit.setClickable(true);
                } else {
                    tvbtn_submit.setBackgroundResource(R.drawable.bg_no_select_breakground);
                    tvbtn_submit.setClickable(false);
                }
            }
        });

        //edt_content设置最大文本输入数
        edt_content.setFilters(new InputFilter[]{new MaxTextLengthFilter(100, mContext)});

        // A single horizontal 0–100 dialog that cannot be cancelled, reused for cover upload,
        // clipping and video upload; each later stage resets its title and progress.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("正在处理");

        if (mType == 1) {//本地视频
            getCoverFile();
        } else if (mType == 2) {//推荐
            // Recommended videos are already hosted, so the path and the cover key become the
            // request values directly and nothing is uploaded.
            mVideoUrl = mVideoPath;
            mCoverUrl = getIntent().getStringExtra("video_cover");

            String pic_url = URLConstant.QINIU_PUBLIC_URL + mCoverUrl;
            Glide.with(mContext).load(pic_url).into(img_video_cover);
        } else if (mType == 3) {//分类
            // Category videos are uploaded unclipped, so the original path is what gets deleted
            // after submission.
            mTempNewPath = mVideoPath;
            getCoverFile();
        }
    }

    /**
     * 内容：截取封面
     */

    private void getCoverFile() {
        // Glide decodes a frame of the local video as a bitmap; the custom target both shows it
        // and saves it as the cover file to upload.
        Glide.with(mContext).asBitmap().load(Uri.fromFile(new File(mVideoPath))).into(new ImageViewTarget<Bitmap>(img_video_cover) {
            @Override
            protected void setResource(Bitmap resource) {
                // No bitmap means no cover path, so Submit keeps reporting that a cover is needed.
                if (resource == null) {
                    return;
                }
                // The path returned by VideoUtil.saveBitmapToFile is the file uploadCover sends.
                mLocalCoverPath = VideoUtil.saveBitmapToFile(mVideoPath, resource);//封面地址
                img_video_cover.setImageBitmap(resource);
                Log.e("图片", mLocalCoverPath);
            }
        });
    }

    @OnClick({R.id.imgbtn_upload_video_break, R.id.layout_page_break, R.id.tvbtn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back controls simply close the screen, abandoning any step in progress.
            case R.id.imgbtn_upload_video_break://上传视频返回
            case R.id.layout_page_break://返回
                finish();
                break;
            case R.id.tvbtn_submit://确定
                Submit();
                break;
        }
    }

    private void Submit() {
        // Trimmed values go into fields because submitInfo reads them later, after the
        // asynchronous steps finish.
        mTitle = et_video_title.getText().toString().trim();
        mRemark = edt_content.getText().toString().trim();
        if (StringUtils.isBlank(mRemark)) {
            ToastUtil.toastShort("请填写介绍");
            return;
        }
        if (mType == 1) {
            if (StringUtils.isBlank(mLocalCoverPath)) {
                ToastUtil.toastShort("请选择封面");
                return;
            }
            uploadCover();
        } else if (mType == 2) {
            // Type 2 has nothing to upload, so submission is queued at once.
            Message message = new Message();
            message.what = 1000015;
            mHandler.sendMessage(message);
        } else if (mType == 3) {
            if (StringUtils.isBlank(mLocalCoverPath)) {
                ToastUtil.toastShort("请选择封面");
                return;
            }
            uploadCover();
        }
    }

    private void uploadCover() {
        mProgressDialog.show();
        // A new holder for each attempt; the listener is set before getToken(false, null, ".jpeg")
        // is called, and its callbacks decide the next step.
        UpQiniuPublicHolder mUpQiniuHelper = new UpQiniuPublicHolder(mLocalCoverPath);
        mUpQiniuHelper.setmQiniuUploadUitlsListener(new QiniuUploadUitlsListener() {
            @Override
            public void onSucess(String url, boolean result) {
                CovertoNext(url);
            }

            @Override
            public void onError(int code, String msg) {
                // Code 614 is handled like success: the cover key becomes the MD5 of the local
                // cover path plus .jpeg and the chain continues. Any other code hides the dialog
                // and stops.
                if (code == 614) {
                    String newName = MD5Util.GetMd5(mLocalCoverPath) + ".jpeg";
                    CovertoNext(newName);
                } else {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    ToastUtil.toastShort("上传图片失败，请重新上传");
                }
            }

            @Override
            public void onProgress(int progress) {
                mProgressDialog.setProgress(progress * 100);
                Log.e("图片上传进度", progress + "");
            }
        });
        mUpQiniuHelper.getToken(false, null, ".jpeg");
    }

    /***********************************************************************************************
     * 执行下一步
     ***********************************************************************************************/
    private void CovertoNext(String newUrl) {
        // Stores the cover key for submitInfo, then queues clipping for type 1 or an upload of the
        // original file for type 3; other types stop here.
        mCoverUrl = newUrl;
        if (mType == 1) {//本地视频
            Message message = new Message();
            message.what = 1000012;
            mHandler.sendMessage(message);
        } else if (mType == 3) {//分类视频
            Message message = new Message();
            message.what = 1000014;
            message.obj = mVideoPath;
            mHandler.sendMessage(message);
        }
    }

    /**
     * 内容：裁剪
     */

    private void clipVideo() {
        mProgressDialog.setTitle("剪辑");
        mProgressDialog.setProgress(0);
        // Trims the source with clip(1.0F, 30.0F) and writes to AppConfig.VIDEO_TEMP under the MD5
        // of the source path plus .mp4, so the same source always maps to the same temporary name.
        EpVideo epVideo = new EpVideo(mVideoPath);
        epVideo.clip(1.0F, 30.0F);
        String newUrl = AppConfig.VIDEO_TEMP + MD5Util.GetMd5(mVideoPath) + ".mp4";

        // Recorded before exec so that submitInfo deletes this temporary file after success.
        mTempNewPath = newUrl;
        EpEditor.exec(epVideo, new EpEditor.OutputOption(newUrl), new OnEditorListener() {
            @Override
            public void onSuccess() {
                // The clipped file, not the source, is what gets uploaded next.
                Log.e("", "编辑完成:" + newUrl);
                Message message = new Message();
                message.what = 1000014;
                message.obj = newUrl;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFailure() {
                Log.e("", "编辑失败");
                // On failure the dialog closes without a toast and the chain ends.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onProgress(float progress) {
                // Editor progress is a fraction scaled to the dialog's 0–100 range; 0.42 shows as
                // 42.
                mProgressDialog.setProgress((int) (progress * 100));
                Log.e("裁剪进度", (int) (progress * 100) + "");
            }
        });
    }

    /**
     * 内容：上传视频
     */
    private void uploadMovie(String newPath) {
        mProgressDialog.setTitle("上传");
        mProgressDialog.setProgress(0);
        // Uploads newPath (the clip or the original), while getToken below receives the MD5 of
        // mVideoPath plus .mp4 in both cases.
        UpMp4QiniuPublicHolder mUpMp4QiniuHelper = new UpMp4QiniuPublicHolder(newPath);
        mUpMp4QiniuHelper.setmQiniuUploadUitlsListener(new QiniuUploadUitlsListener() {
            @Override
            public void onSucess(String url, boolean result) {
                // Kept for submitInfo, which the next message triggers.
                mVideoUrl = url;

                Log.e(TAG, "onCensor: 地址是：" + url);
                Message message = new Message();
                message.what = 1000015;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(int code, String msg) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.toastShort("上传视频失败，请重新上传");
            }

            @Override
            public void onProgress(int progress) {
                // Passed to the 0–100 dialog without scaling.
                mProgressDialog.setProgress(progress);
                Log.e("视频上传进度", progress + "");
            }
        });
        mUpMp4QiniuHelper.getToken(MD5Util.GetMd5(mVideoPath) + ".mp4");
    }

    /**
     * 内容：提交
     */
    private void submitInfo() {
        // Reads the saved user at submit time; mVideoUrl, mCoverUrl, mTitle and mRemark must
        // already be set by the earlier steps or, for type 2, by InitView and Submit.
        UserInfoEntity userInfoEntity = MultipartPreferUtil.getUserInfo();
        AddShortVideoReqEntity bean = new AddShortVideoReqEntity();
        bean.setUserNo(userInfoEntity.getSysNo());
        bean.setUrl(mVideoUrl);
        bean.setCoverURL(mCoverUrl);
        bean.setTitle(mTitle);
        bean.setRemark(mRemark);

        SmallVideoSubscribe.AddShortVideo(new EncodeJsonBean<>(bean), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String mothed) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                try {
                    //删除本地视频缓存文件
                    FileUtil.deleteFile(mTempNewPath);
                } catch (Exception e) {
                    Log.e(TAG, "onSuccess: " + e.getMessage());
                }
                // UploadVideoEvent(true) is posted only for a non-null result; the success dialog
                // is queued either way.
                if (result != null) {
                    EventBus.getDefault().post(new UploadVideoEvent(true));
                }
                Message message = new Message();
                message.what = 1000016;
                mHandler.sendMessage(message);
                Log.e("", String.valueOf(result));
            }

            @Override
            public void onFault(int errorNo, String strMsg) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // The server's message is shown and the user must tap submit again, which restarts
                // from the cover upload.
                ToastUtil.toastShort(strMsg);
            }
        }));
    }

    /**
     * 内容：提示框
     */
    private void initTipsDialog() {
        // Single-button dialog; confirming also closes the activity, while the negative callback
        // only dismisses the dialog.
        final CommonDialog mtipsDialog = new CommonDialog(this);
        mtipsDialog.setMessage("发布成功，正在审核中，可在“娱乐-我的-作品”里进行查看")
                .setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定")
                .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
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

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

}
