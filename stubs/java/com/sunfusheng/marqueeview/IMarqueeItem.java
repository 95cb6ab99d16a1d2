// Stand-in for MarqueeView (com.sunfusheng.marqueeview, not served here): an item that gives its own text.
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {

    /** The text the marquee shows for this item. */
    CharSequence marqueeMessage();
}
