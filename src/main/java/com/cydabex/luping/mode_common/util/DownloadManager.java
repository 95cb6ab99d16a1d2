/*
 * Downloads one file at a time with OkHttp through a shared instance. start clears any old file
 * and fetches from byte 0, and pause cancels the running call and marks it as paused. reStart
 * resumes from the current file length with a Range header. The body is written with a
 * RandomAccessFile on OkHttp's worker thread. Each notification is posted to the main thread and
 * goes to whichever listener is set when it runs. Only one url, file and call are tracked, so a
 * new start replaces the previous target.
 */
package com.cydabex.luping.mode_common.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 单个文件的下载（安装包升级用），支持暂停和断点续传。进度回调都在主线程。
 */
public class DownloadManager {

    /**
     * Created lazily and shared, so the listener and download state carry over from one download
     * to the next.
     */
    private static DownloadManager instance;

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ProgressListener mProgressListener;
    private Call mCall;
    private String mUrl;
    private File mFile;
    //是否被暂停（暂停时取消请求不算失败）
    private volatile boolean mPaused;

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void setProgressListener(ProgressListener progressListener) {
        mProgressListener = progressListener;
    }

    /**
     * 开始下载到 dir/fileName，已有的同名文件会被覆盖
     */
    public void start(String url, String dir, String fileName) {
        mUrl = url;
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        mFile = new File(folder, fileName);
        if (mFile.exists()) {
            // Removing the old file means that a reStart before any bytes arrive resumes from 0,
            // not from a stale length.
            mFile.delete();
        }
        download(0);
    }

    public void pause() {
        // The flag is set before cancelling, so the failure the cancel causes on the worker thread
        // is seen as a pause and not reported as an error.
        mPaused = true;
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * 从暂停处继续下载
     */
    public void reStart() {
        // There is nothing to resume if start was never called.
        if (mUrl == null || mFile == null) {
            return;
        }
        // The bytes already on disk are the resume point; a 400-byte file requests bytes=400-.
        download(mFile.exists() ? mFile.length() : 0);
    }

    private void download(final long startPosition) {
        // Cleared for every request, so failures after a resume are reported again.
        mPaused = false;
        Request.Builder builder = new Request.Builder().url(mUrl);
        if (startPosition > 0) {
            // HTTP header names are case-insensitive, so RANGE works the same as Range.
            builder.header("RANGE", "bytes=" + startPosition + "-");
        }
        mCall = mClient.newCall(builder.build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!mPaused) {
                    postError();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body is an error. The response is closed here
                // because the try block that would close it is skipped.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    postError();
                    return;
                }
                postNext();
                // 服务器不支持断点续传时从头写
                long position = response.code() == 206 ? startPosition : 0;
                // The total is the bytes still to come plus those already kept. Resuming at 400
                // with 600 bytes sent gives 1000, and an unknown length gives -1, which turns off
                // progress.
                long total = body.contentLength() < 0 ? -1 : body.contentLength() + position;
                try (InputStream is = body.byteStream();
                     RandomAccessFile savedFile = new RandomAccessFile(mFile, "rw")) {
                    // Truncating to the resume point drops anything past it. On a full 200 reply
                    // the position is 0, so the file is rewritten from the start.
                    savedFile.setLength(position);
                    savedFile.seek(position);
                    byte[] buffer = new byte[8192];
                    int len;
                    long downloaded = position;
                    int lastProgress = -1;
                    while ((len = is.read(buffer)) != -1) {
                        savedFile.write(buffer, 0, len);
                        downloaded += len;
                        if (total > 0) {
                            // Percent of the whole file, so 700 of 1000 bytes is 70. A post is
                            // made only when this integer changes, not for every buffer.
                            int progress = (int) (downloaded * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                postProgress(progress);
                            }
                        }
                    }
                    // Reached only when the stream ends normally; the listener gets the file's
                    // absolute path.
                    postCompleted(mFile.getAbsolutePath());
                } catch (IOException e) {
                    // A cancelled call makes the read throw, so during a pause the error is
                    // swallowed and the partial file stays for reStart.
                    if (!mPaused) {
                        postError();
                    }
                } finally {
                    // Closing in finally releases the connection whether the copy finished, failed
                    // or was cancelled.
                    response.close();
                }
            }
        });
    }

    private void postNext() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the task runs, so calling setProgressListener(null)
                // drops notifications still waiting in the queue.
                if (mProgressListener != null) {
                    mProgressListener.onNext();
                }
            }
        });
    }

    private void postProgress(final int progress) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressListener != null) {
                    mProgressListener.progressChanged(progress);
                }
            }
        });
    }

    private void postCompleted(final String path) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressListener != null) {
                    // progressCompleted runs before onCompleted, inside the same main-thread task.
                    mProgressListener.progressCompleted(path);
                    mProgressListener.onCompleted();
                }
            }
        });
    }

    private void postError() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressListener != null) {
                    mProgressListener.onError();
                }
            }
        });
    }

    /**
     * For each successful response, onNext comes once before any progress, followed by either the
     * two completion calls or onError.
     */
    public interface ProgressListener {
        //开始接收数据
        void onNext();

        //下载结束
        void onCompleted();

        //下载进度（0-100）
        void progressChanged(int progress);

        //下载失败
        void onError();

        //下载完成，返回文件路径
        void progressCompleted(String fileAbsolutePath);
    }
}
