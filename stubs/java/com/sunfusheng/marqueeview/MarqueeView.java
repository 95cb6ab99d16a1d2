// Stand-in for MarqueeView (com.sunfusheng.marqueeview, not served here): a working ViewFlipper that
// shows one line per item and scrolls to the next one every few seconds.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One single-line TextView per item: the item itself when it is a CharSequence, its
 * marqueeMessage() when it is an IMarqueeItem, else its toString(). The next line slides up from
 * below every three seconds while flipping.
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** Replaces the lines with the items and starts flipping when there is more than one. */
    public void startWithList(List<?> messages) {
        stopFlipping();
        removeAllViews();
        if (messages == null) {
            return;
        }
        for (Object item : messages) {
            TextView line = new TextView(getContext());
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setText(textOf(item));
            addView(line);
        }
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    private static CharSequence textOf(Object item) {
        if (item instanceof CharSequence) {
            return (CharSequence) item;
        }
        if (item instanceof IMarqueeItem) {
            return ((IMarqueeItem) item).marqueeMessage();
        }
        return item == null ? "" : item.toString();
    }
}
