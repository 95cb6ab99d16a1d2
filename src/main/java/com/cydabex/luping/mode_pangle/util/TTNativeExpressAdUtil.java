/*
 * Supplies the list row type and the ViewHolder for express ads inserted into a RecyclerView.
 */
package com.cydabex.luping.mode_pangle.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_pangle.holder.AdViewHolder;

/**
 * 列表中插入的模板广告：条目类型和 ViewHolder。模板广告由 SDK 渲染成一个 View，
 * 放进条目布局中的 iv_listitem_express 容器里（见 MyBindViewHolder）。
 */
public class TTNativeExpressAdUtil {

    /**
     * Every ad maps to ITEM_TYPE_EXPRESS_AD; the argument is not inspected.
     */
    public static AdType getItemViewType(TTNativeExpressAd ad) {
        return AdType.ITEM_TYPE_EXPRESS_AD;
    }

    /**
     * viewType is ignored, and the row is inflated with attachToRoot false so the RecyclerView
     * attaches it itself.
     */
    public static RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, parent, false));
    }
}
