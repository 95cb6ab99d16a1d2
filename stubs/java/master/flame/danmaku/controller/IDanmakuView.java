// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served here): a bullet-comment view as
// the code drives it. DanmakuView (ui.widget) is the view that a layout holds.
package master.flame.danmaku.controller;

import android.view.View;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public interface IDanmakuView {

    void setVisibility(int visibility);

    View getView();

    /** Starts the view's clock; the view is prepared from then until release(). */
    void start();

    boolean isPrepared();

    void pause();

    void resume();

    boolean isPaused();

    /** Stops the view and drops its comments. */
    void release();

    /** The view's clock in milliseconds since start(), not counting pauses. */
    long getCurrentTime();

    void addDanmaku(BaseDanmaku item);
}
