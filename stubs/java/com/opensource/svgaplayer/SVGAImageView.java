// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served here): an ImageView that draws no
// animation; a started animation ends at once and reports onFinished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * startAnimation() plays the set SVGADrawable once. Its frames are not decoded here, so the play
 * is empty and onFinished comes from the message queue right after the start. stopAnimation()
 * stops a play that has not finished yet, without a report.
 */
public class SVGAImageView extends ImageView {

    private SVGACallback mCallback;
    private boolean mAnimating;

    private final Runnable mFinish = new Runnable() {
        @Override
        public void run() {
            if (mAnimating) {
                mAnimating = false;
                if (mCallback != null) {
                    mCallback.onFinished();
                }
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    public void startAnimation() {
        removeCallbacks(mFinish);
        mAnimating = true;
        post(mFinish);
    }

    public void stopAnimation() {
        mAnimating = false;
        removeCallbacks(mFinish);
    }
}
