/*
 * Shows a full-width, non-cancellable upgrade dialog whose single button drives an APK download
 * and install. The status field chooses what each click does: 0 idle, 1 downloading, 2 paused, 3
 * downloaded. The DownloadManager singleton reports progress, errors and completion through a
 * listener, which updates that same field and sets the button text through updateBtn. Installation
 * proceeds only after the downloaded file's package name and signatures match the running app.
 */
package com.cydabex.luping.mode_common.holder;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.entity.QiniuCensorEntity;
import com.cydabex.luping.mode_common.util.DownloadManager;
import com.cydabex.luping.mode_common.view.BaseAlertDialog;

import java.util.Arrays;

public class NewVersionDialogHolder {

    private Context mContext;
    private Activity activity;
    private BaseAlertDialog dialog;

    private Button start;
    private TextView content;
    private TextView cancel;
    private TextView tv_version;
    private DownLoadListenter mDownLoadListenter;
    /**
     * These are label states for updateBtn and are separate from the values held in status; for
     * example, PAUSED is 4 while the paused status is 2.
     */
    private final int INIT = 1;
    private final int COMPLETE = 2;
    private final int DOWNLOADING = 3;
    private final int PAUSED = 4;
    DownloadManager downloadManager=DownloadManager.getInstance();;
    private String downUrl;
    /**
     * Button state: 0 not started, 1 downloading, 2 paused, 3 file ready. Each click moves it on
     * as the click handler below shows.
     */
    private int status=0;

    /**
     * The dialog is shown straight from the constructor, so both the context and the activity must
     * be able to display a window when the holder is created.
     */
    public NewVersionDialogHolder(Context mContext,Activity mActivity,String Version){
        this.mContext=mContext;
        this.activity=mActivity;
        downUrl="http://192.168.50.167/app-release.apk";
        showDialog();
    }


    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QiniuCensorEntity qiniuCensorEntity=(QiniuCensorEntity)msg.obj;
        }
    };
    private void showDialog() {
        if(dialog==null)
            dialog=new BaseAlertDialog(mContext);
        // The dialog is shown first, and its window is then adjusted while it is already visible.
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Setting the width to the display width makes the dialog span the screen; the transparent
        // background leaves the visuals to the layout.
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 设置背景透明
        // The views looked up below exist only once this layout is installed, so the lookups must
        // stay after this call.
        dialog.getWindow().setContentView(R.layout.upgrade_dialog);
        content = (TextView) dialog.findViewById(R.id.content);
        cancel = (TextView)dialog.findViewById(R.id.cancel);
        tv_version= (TextView) dialog.findViewById(R.id.tv_version);
        start = (Button) dialog.findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click starts the download; after that the label shows the progress
                // percentages that progressChanged reports.
                if(status==0){
                    downLoad();
                    status=1;
                }else if(status==1){
                    downloadManager.pause();
                    updateBtn(PAUSED);
                    status=2;
                }else if(status==2){
                    downloadManager.reStart();
                    updateBtn(DOWNLOADING);
                    status=1;
                }else if(status==3){
                    String apkPath = "/storage/emulated/0/Android/data/apk/luping.apk";
                    if (isSignedLikeThisApp(apkPath)) {
                        AppUtils.installApp(apkPath);
                    } else {
                        updateBtn(INIT);
                        status=0;
                    }
                }
            }
        });
    }
    /**
     * The listener is attached before start so that no callback fired once the download begins is
     * missed.
     */
    private void downLoad() {
        downloadManager.setProgressListener(new DownloadManager.ProgressListener() {
            @Override
            public void onNext() {
            }
            @Override
            public void onCompleted() {
            }

            @Override
            public void progressChanged(int progress) {
                Log.e("retrofitdownload", "progress = " + progress);
                // Each progress report overwrites the button label with a percentage; for example,
                // 42 becomes 42%.
                start.setText(progress + "%" );
            }

            @Override
            public void onError() {
                // On failure status returns to 0, so the next click calls downLoad again from the
                // beginning.
                updateBtn(INIT);
                status=0;
            }

            @Override
            public void progressCompleted(String fileAbsolutePath) {
                // The reported path is only logged; installation later uses the fixed path in the
                // click handler.
                Log.e("retrofitdownload", "progressCompleted fileAbsolutePath=" + fileAbsolutePath);
                updateBtn(COMPLETE);
                status=3;
            }
        });
        downloadManager.start(
                downUrl,
                "/storage/emulated/0/Android/data/apk", "luping.apk");
    }
    /**
     * Returns true only when the archive parses, declares this app's own package name and carries
     * at least one signature, and its signature array equals the installed app's array element by
     * element, in order. Any missing piece yields false.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo apk = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo self = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return apk != null && mContext.getPackageName().equals(apk.packageName)
                    && apk.signatures != null && apk.signatures.length > 0
                    && Arrays.equals(apk.signatures, self.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    public interface DownLoadListenter{
        void onDownLoad(int code);
    }
    public void setOnDownLoadListener(DownLoadListenter downLoadListener) {
        mDownLoadListenter = downLoadListener;
    }

    /**
     * The parameter shadows the status field. It only selects a label and never changes the field,
     * so callers update status themselves.
     */
    private void updateBtn(final int status) {
        switch (status) {
            case INIT:
                start.setText("开始下载");
                break;
            case COMPLETE:
                start.setText("安装");
                break;
            case DOWNLOADING:
                start.setText("暂停");
                break;
            case PAUSED:
                start.setText("继续下载");
                break;
            default:
                break;
        }
    }

}
