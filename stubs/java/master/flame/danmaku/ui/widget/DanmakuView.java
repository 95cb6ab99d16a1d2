// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served here): a bullet-comment view that
// keeps the comments handed to it and draws none of them.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuView extends View implements IDanmakuView {

    private final List<BaseDanmaku> mDanmakus = new ArrayList<>();
    private boolean mPrepared;
    private boolean mPaused;
    private long mStartedAt;
    private long mPausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void start() {
        mPrepared = true;
        mPaused = false;
        mStartedAt = SystemClock.uptimeMillis();
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    @Override
    public void pause() {
        if (mPrepared && !mPaused) {
            mPaused = true;
            mPausedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void resume() {
        if (mPrepared && mPaused) {
            mPaused = false;
            mStartedAt += SystemClock.uptimeMillis() - mPausedAt;
        }
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public void release() {
        mPrepared = false;
        mPaused = false;
        mDanmakus.clear();
    }

    @Override
    public long getCurrentTime() {
        if (!mPrepared) {
            return 0;
        }
        return (mPaused ? mPausedAt : SystemClock.uptimeMillis()) - mStartedAt;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        // Stored only: items are never compared with the clock or dropped before release(),
        // whereas the library's view shows each one when its clock reaches the item's time.
        mDanmakus.add(item);
    }
}
