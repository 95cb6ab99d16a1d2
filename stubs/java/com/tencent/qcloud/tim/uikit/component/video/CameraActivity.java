// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the kit's camera screen. It shows a
// JCameraView with the features of the "camera_type" extra and hands what was taken to the static
// mCallBack: a picture's saved path, or for a video an Intent with camera_video_path,
// camera_image_path (its first frame), image_width, image_height and video_time (ms).
package com.tencent.qcloud.tim.uikit.component.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.video.listener.ClickListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.ErrorListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.JCameraListener;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class CameraActivity extends Activity {
    /** Set before starting this screen; cleared when it closes. */
    public static IUIKitCallBack mCallBack;

    private JCameraView mJCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mJCameraView = new JCameraView(this);
        setContentView(mJCameraView);
        mJCameraView.setFeatures(getIntent().getIntExtra("camera_type", JCameraView.BUTTON_STATE_BOTH));
        mJCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                setResult(103, new Intent());
                finish();
            }

            @Override
            public void AudioPermissionError() {
                ToastUtil.toastShortMessage("请同意录音权限");
            }
        });
        mJCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                String path = FileUtil.saveBitmap("JCamera", bitmap);
                if (mCallBack != null) {
                    mCallBack.onSuccess(path);
                }
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame, long duration) {
                Intent intent = new Intent();
                intent.putExtra("image_width", firstFrame.getWidth());
                intent.putExtra("image_height", firstFrame.getHeight());
                intent.putExtra("video_time", duration);
                intent.putExtra("camera_image_path", FileUtil.saveBitmap("JCamera", firstFrame));
                intent.putExtra("camera_video_path", url);
                if (mCallBack != null) {
                    mCallBack.onSuccess(intent);
                }
                finish();
            }
        });
        mJCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mJCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mJCameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCallBack = null;
    }
}
