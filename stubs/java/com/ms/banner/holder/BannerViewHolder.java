// Stand-in for the com.ms.banner Banner library (not served here): builds and fills one page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of a banner page. For each page the banner calls createView and, right after it,
 * onBind with that page's item.
 */
public interface BannerViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
