/*
 * Inflates the holder_loadup_btn layout, adds it to the RelativeLayout with id layout_video_list,
 * and forwards taps on it to BtnListener.onSelected. The two constructors differ only in where
 * that container is looked up: an Activity or a root view. The button is attached during
 * construction, and the listener is read at tap time, so taps before setBtnListener do nothing.
 */
package com.cydabex.luping.mode_shortvideo.holder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cydabex.luping.R;

public class LoadupBtnHolder {
    private BtnListener mBtnListener;

    public LoadupBtnHolder(Activity activity, Context mContext){
        // Inflating with a null parent drops the root's XML layout parameters, so explicit
        // wrap-content parameters are supplied when adding.
        View view = LayoutInflater.from(mContext).inflate(R.layout.holder_loadup_btn, null);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mBtnListener!=null){
                    mBtnListener.onSelected();
                }
            }
        });

        // The cast throws ClassCastException if layout_video_list is not a RelativeLayout, and a
        // missing id gives a null container and a NullPointerException on addView.
        RelativeLayout layout_video = (RelativeLayout) activity.findViewById(R.id.layout_video_list);
        layout_video.addView(view,param);
    }

    public LoadupBtnHolder(View rootView, Context mContext){
        View view = LayoutInflater.from(mContext).inflate(R.layout.holder_loadup_btn, null);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mBtnListener!=null){
                    mBtnListener.onSelected();
                }
            }
        });

        RelativeLayout layout_video = (RelativeLayout) rootView.findViewById(R.id.layout_video_list);
        layout_video.addView(view,param);
    }

    public interface BtnListener {
        void  onSelected();
    }

    public void setBtnListener(BtnListener mBtnListener){
        this.mBtnListener = mBtnListener;
    }




}
