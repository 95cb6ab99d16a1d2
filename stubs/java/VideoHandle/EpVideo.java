// Stand-in for EpMedia (package VideoHandle, not served here): a video to edit.
package VideoHandle;

/**
 * The source video and the part of it to keep.
 */
public class EpVideo {

    private final String videoPath;
    private boolean clip;
    private float clipStart;
    private float clipDuration;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    /** Keeps duration seconds from start seconds on (EpEditor here can't cut; see EpEditor.exec). */
    public EpVideo clip(float start, float duration) {
        clip = true;
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
