/*
 * Holds one ad row's FrameLayout, looked up once per holder so binding code can swap the ad view
 * inside it.
 */
package com.cydabex.luping.mode_pangle.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(View itemView) {
        super(itemView);
        videoView = itemView.findViewById(R.id.iv_listitem_express);
    }

    FrameLayout videoView;
}
