/*
 * Runs a full-screen portrait camera screen built on JCameraView, with its capture modes taken
 * from the camera_type intent extra. A taken photo is saved and its path handed to the static
 * mCallBack; for a recorded video the first frame is saved, its size, the duration and both paths
 * go to mCallBack in an Intent, and UploadVideoActivity is then started with the video path. The
 * caller must assign mCallBack before starting this activity, and onDestroy clears it.
 */
package com.cydabex.luping.mode_shortvideo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.component.video.JCameraView;
import com.tencent.qcloud.tim.uikit.component.video.listener.ClickListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.ErrorListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.JCameraListener;
import com.tencent.qcloud.tim.uikit.component.video.util.DeviceUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;

public class RecordShotMovieActivity extends BaseActivity {

    private Context mContext;

    /**
     * The log tag comes from CameraActivity's simple name, so these logs appear under that name.
     */
    private static final String TAG = CameraActivity.class.getSimpleName();

    private JCameraView jCameraView;

    /**
     * Static so a caller can set it before the activity exists; it outlives each instance until
     * onDestroy resets it.
     */
    public static IUIKitCallBack mCallBack;

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TUIKitLog.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置窗口为全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //设置为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The feature request and window flags above must come before this call, because
        // requestWindowFeature throws once content has been added.
        setContentView(R.layout.activity_record_shot_movie);

        mContext = this;

        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        // Without the extra, both photo and video are enabled; a tip is set only for the two
        // single-mode types.
        int type = getIntent().getIntExtra("camera_type", JCameraView.BUTTON_STATE_BOTH);

        jCameraView.setFeatures(type);
        if (type == JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
            jCameraView.setTip("点击拍照");
        } else if (type == JCameraView.BUTTON_STATE_ONLY_RECORDER) {
            jCameraView.setTip("长按摄像");
        }

        jCameraView.setMediaQuality(1600 * 1000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                TUIKitLog.i(TAG, "camera error");
                Intent intent = new Intent();
                // A camera failure returns result code 103 with an empty intent to the starting
                // activity and closes the screen.
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                ToastUtil.toastShortMessage("请同意录音权限");
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //保存拍摄的图片
                String path = FileUtil.saveBitmap("JCamera", bitmap);
                // Without a callback the saved photo path is delivered nowhere, but the screen
                // still closes.
                if (mCallBack != null) {
                    mCallBack.onSuccess(path);
                }
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame,long duration) {

                // The first frame is saved as an image file; its width, height and path go into
                // the result intent along with the video path and duration.
                String strPath = FileUtil.saveBitmap("JCamera", firstFrame);
                Intent intent = new Intent();
                intent.putExtra("image_width", firstFrame.getWidth());
                intent.putExtra("image_height", firstFrame.getHeight());
                intent.putExtra("video_time", duration);
                intent.putExtra("camera_image_path", strPath);
                intent.putExtra("camera_video_path", url);

                int intWidth = firstFrame.getWidth();

                if (mCallBack != null) {
                    mCallBack.onSuccess(intent);
                }

                // The size is only logged; getFileSize gives 0 MB when the file is missing.
                String videoLen = getFileSize(url);

                Log.i(TAG, "录像的大小 = " + videoLen);

                    // A recording always moves on to the upload screen with source type 3 and the
                    // recorded path, whether or not a callback is set, and this activity finishes
                    // right after.
                    Intent intentUpload = new Intent(mContext, UploadVideoActivity.class);
                    intentUpload.putExtra("video_source_type", 3);
                    intentUpload.putExtra("video_path", url);
                    startActivity(intentUpload);
                finish();


            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
            }
        });
        TUIKitLog.i(TAG, DeviceUtil.getDeviceModel());

        // 初始化
        mProgressDialog = new ProgressDialog(this);
        // 设置进度条风格为水平进度条
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL );

// 设置最大的进度数
        mProgressDialog.setMax(100);
        // 设置ProgressDialog 是否可以按退回按键取消
        mProgressDialog.setCancelable(false);

        // 点击对话框外部不可取消
        mProgressDialog.setCanceledOnTouchOutside(false);

        mProgressDialog.setTitle("正在处理");
    }

    /**
     * Returns the file's byte length as formatted by FileUtil.FormetFileSize, or the fixed text 0
     * MB when nothing exists at the path.
     */
    private String getFileSize(String path){
        File file = new File(path);
        if (!file.exists()){
            return "0 MB";
        }
        long blockSize = file.length();
        return FileUtil.FormetFileSize(blockSize);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    // 隐藏状态栏和虚拟按键，全屏显示
    @Override
    protected void onStart() {
        super.onStart();
        // IMMERSIVE_STICKY and the layout flags exist from API 19; there both bars are hidden and
        // a swipe only shows them briefly, while older versions hide just the status bar. Doing
        // this in onStart sets the flags again each time the activity becomes visible.
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onResume() {
        TUIKitLog.i(TAG, "onResume");
        super.onResume();
        // The camera view follows the activity lifecycle: resumed here and paused in onPause.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        TUIKitLog.i(TAG, "onPause");
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        TUIKitLog.i(TAG, "onDestroy");
        super.onDestroy();
        // Clearing the static callback drops the reference to the caller's object, so a later
        // instance reports to nothing unless it is set again.
        mCallBack = null;
    }

}
