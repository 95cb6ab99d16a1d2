// Stand-in for the com.ms.banner Banner library (not served here): a tap on a page.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {

    /** datas is the list the banner shows; position is the tapped page's index in it. */
    void onBannerClick(List datas, int position);
}
