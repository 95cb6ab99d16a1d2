/*
 * Keeps a view above the soft keyboard. On every global layout it measures how much of the root
 * view lies below the visible window frame. When that exceeds 100 px, it scrolls mainView so the
 * bottom of scroll meets the visible bottom; otherwise it scrolls back to 0.
 */
package com.cydabex.luping.mode_common.util;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class ViewUtil {


    public static void addLayoutListener(final View mainView, final View scroll) {

        mainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override

            public void onGlobalLayout() {

                Rect localRect = new Rect();

                mainView.getWindowVisibleDisplayFrame(localRect);

                /*根布局高度*/

                int mHeight = mainView.getRootView().getHeight();

                /*可见区域高度*/

                int mBottom =localRect.bottom;


                Log.e("mHeight",mHeight+"");

                Log.e("mBottom",mBottom+"");

                int mainInvisibleHeight =mHeight-mBottom;



                int inputHeight=mainInvisibleHeight;

                Log.e("mainInvisibleHeight",inputHeight+"");

                if (mainInvisibleHeight > 100) {

                    int[] location = new int[2];

                    // The window position already reflects the current scroll, so getScrollY() is
                    // added back. For example, visible bottom 1100, scroll at y 1000 with height
                    // 200 and scrollY 0 gives a scroll of 1000 + 0 + 200 − 1100 = 100 px.
                    scroll.getLocationInWindow(location);

                    /*滑动的高度*/

                    int srollHeight = (location[1] + mainView.getScrollY() + scroll.getHeight() - mBottom);

                    Log.e("srollHeight",srollHeight+"");

                    mainView.scrollTo(0, srollHeight);

                } else {

                    mainView.scrollTo(0, 0);

                }


            }

        });
    }

}
