// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the camera view: a preview of the
// device's back camera with "拍照" (takes a picture) and "录像" (records a video until tapped again)
// as setFeatures allows, a tip, "返回" on the left and, when the app sets one, "更多" on the right.
// It works the camera through android.hardware.Camera and MediaRecorder; with no camera on the device
// (or one that fails) it reports onError to the ErrorListener.
package com.tencent.qcloud.tim.uikit.component.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tim.uikit.component.video.listener.ClickListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.ErrorListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.JCameraListener;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.io.File;
import java.io.IOException;

public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {
    private static final String TAG = "JCameraView";

    /** Pictures only. */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    /** Videos only. */
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    /** Pictures and videos. */
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final SurfaceView mSurfaceView;
    private final TextView mTip;
    private final Button mCaptureButton;
    private final Button mRecordButton;
    private final Button mRightButton;

    private ErrorListener mErrorListener;
    private JCameraListener mJCameraListener;
    private ClickListener mLeftClickListener;
    private ClickListener mRightClickListener;
    private int mMediaQuality = 1600 * 1000;

    private Camera mCamera;
    private MediaRecorder mRecorder;
    private String mVideoPath;
    private long mRecordStart;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        mTip.setText("轻触拍照，点击录像");
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        tipParams.bottomMargin = dp(96);
        addView(mTip, tipParams);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        Button left = new Button(context);
        left.setText("返回");
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick();
                }
            }
        });
        mCaptureButton = new Button(context);
        mCaptureButton.setText("拍照");
        mCaptureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        mRecordButton = new Button(context);
        mRecordButton.setText("录像");
        mRecordButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
        mRightButton = new Button(context);
        mRightButton.setText("更多");
        mRightButton.setVisibility(GONE);
        mRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightClickListener != null) {
                    mRightClickListener.onClick();
                }
            }
        });
        bar.addView(left);
        bar.addView(mCaptureButton);
        bar.addView(mRecordButton);
        bar.addView(mRightButton);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        barParams.bottomMargin = dp(24);
        addView(bar, barParams);
    }

    /** BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER or BUTTON_STATE_BOTH. */
    public void setFeatures(int state) {
        mCaptureButton.setVisibility(state == BUTTON_STATE_ONLY_RECORDER ? GONE : VISIBLE);
        mRecordButton.setVisibility(state == BUTTON_STATE_ONLY_CAPTURE ? GONE : VISIBLE);
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    /** Video bit rate, in bits per second. */
    public void setMediaQuality(int quality) {
        mMediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        mJCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        mLeftClickListener = clickListener;
    }

    public void setRightClickListener(ClickListener clickListener) {
        mRightClickListener = clickListener;
        mRightButton.setVisibility(clickListener == null ? GONE : VISIBLE);
    }

    /** Opens the camera (call from the activity's onResume). */
    public void onResume() {
        if (mCamera != null) {
            return;
        }
        try {
            if (Camera.getNumberOfCameras() == 0) {
                throw new RuntimeException("no camera on this device");
            }
            mCamera = Camera.open(0);
            if (mSurfaceView.getHolder().getSurface() != null && mSurfaceView.getHolder().getSurface().isValid()) {
                startPreview(mSurfaceView.getHolder());
            }
        } catch (RuntimeException e) {
            TUIKitLog.e(TAG, "open camera failed: " + e.getMessage());
            mCamera = null;
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
        }
    }

    /** Stops a recording and lets the camera go (call from the activity's onPause). */
    public void onPause() {
        releaseRecorder();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            TUIKitLog.e(TAG, "startPreview failed: " + e.getMessage());
        }
    }

    private void capture() {
        if (mCamera == null) {
            return;
        }
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (mJCameraListener != null && bitmap != null) {
                    mJCameraListener.captureSuccess(bitmap);
                }
            }
        });
    }

    private void startRecord() {
        if (mCamera == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (mErrorListener != null) {
                mErrorListener.AudioPermissionError();
            }
            return;
        }
        mVideoPath = new File(getContext().getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        try {
            mCamera.unlock();
            mRecorder = new MediaRecorder();
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setProfile(CamcorderProfile.get(0, CamcorderProfile.QUALITY_HIGH));
            mRecorder.setVideoEncodingBitRate(mMediaQuality);
            mRecorder.setOutputFile(mVideoPath);
            mRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
            mRecorder.prepare();
            mRecorder.start();
            mRecordStart = System.currentTimeMillis();
            mRecordButton.setText("停止");
        } catch (IOException | RuntimeException e) {
            TUIKitLog.e(TAG, "startRecord failed: " + e.getMessage());
            releaseRecorder();
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
        }
    }

    private void stopRecord() {
        long duration = System.currentTimeMillis() - mRecordStart;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            TUIKitLog.e(TAG, "stopRecord failed: " + e.getMessage());
            releaseRecorder();
            return;
        }
        releaseRecorder();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap firstFrame;
        try {
            retriever.setDataSource(mVideoPath);
            firstFrame = retriever.getFrameAtTime(0);
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                TUIKitLog.e(TAG, "retriever release failed: " + e.getMessage());
            }
        }
        if (mJCameraListener != null && firstFrame != null) {
            mJCameraListener.recordSuccess(mVideoPath, firstFrame, duration);
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
            mRecordButton.setText("录像");
            if (mCamera != null) {
                mCamera.lock();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
