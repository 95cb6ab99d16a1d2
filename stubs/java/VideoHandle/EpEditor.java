// Stand-in for EpMedia (package VideoHandle, not served here): runs an edit and reports through
// OnEditorListener. There is no ffmpeg here to cut a video, so the edit writes the whole source to
// the output file.
package VideoHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EpEditor {

    /** Where the edited video goes. */
    public static class OutputOption {

        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /**
     * Runs on a worker thread, as the real editor does, and reports from it: progress while the
     * source is copied to the output path (folders made as needed), then onSuccess, or onFailure
     * when the source can't be read or the output can't be written. The clip range is not applied.
     */
    public static void exec(final EpVideo epVideo, final OutputOption outputOption, final OnEditorListener onEditorListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File source = new File(epVideo.getVideoPath());
                File target = new File(outputOption.outPath);
                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
                long total = Math.max(1, source.length());
                long copied = 0;
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        copied += n;
                        onEditorListener.onProgress(Math.min(1f, copied / (float) total));
                    }
                } catch (IOException e) {
                    onEditorListener.onFailure();
                    return;
                }
                onEditorListener.onSuccess();
            }
        }, "EpEditor").start();
    }
}
