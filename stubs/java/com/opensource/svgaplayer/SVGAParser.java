// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served here): loads an .svga file and
// reports through ParseCompletion.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads the file on a worker thread: from the network when the name is an http(s) URL, else from
 * the app's assets. A file read with some bytes reports onComplete, anything else onError, both
 * on the main thread.
 */
public class SVGAParser {

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void parse(final String name, final ParseCompletion callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] data = null;
                try (InputStream in = open(name)) {
                    data = readAll(in);
                } catch (IOException e) {
                    data = null;
                }
                final SVGAVideoEntity entity = data != null && data.length > 0 ? new SVGAVideoEntity(name, data) : null;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (entity != null) {
                            callback.onComplete(entity);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        }, "SVGAParser").start();
    }

    private InputStream open(String name) throws IOException {
        if (name.startsWith("http://") || name.startsWith("https://")) {
            return new URL(name).openStream();
        }
        return mContext.getAssets().open(name);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
