// Stand-in for the com.ms.banner Banner library (not served here): the page change animations.
package com.ms.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer classes for Banner.setBannerAnimation.
 */
public class Transformer {

    /** The page being left shrinks and the page coming in grows to full size. */
    public static Class<? extends ViewPager.PageTransformer> Scale = ScaleInOutTransformer.class;

    public static class ScaleInOutTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(position < 0 ? 0 : page.getWidth());
            page.setPivotY(page.getHeight() / 2f);
            float scale = position < -1 || position > 1 ? 0f
                    : position < 0 ? 1 + position : 1 - position;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
