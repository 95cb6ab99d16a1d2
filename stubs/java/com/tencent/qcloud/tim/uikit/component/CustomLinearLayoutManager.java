// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): a LinearLayoutManager that survives
// the list changing under it during layout (RecyclerView's "Inconsistency detected" crash), by logging
// the error and leaving that layout pass.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            TUIKitLog.e("CustomLinearLayoutManager", "onLayoutChildren: " + e.getMessage());
        }
    }
}
