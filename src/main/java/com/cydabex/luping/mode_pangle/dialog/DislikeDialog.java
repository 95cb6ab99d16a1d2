/*
 * Shows an ad's filter words as a list inside a custom dislike dialog built on the SDK's
 * TTDislikeDialogAbstract. The base class takes the layout from getLayoutId and the list id from
 * getTTDislikeListViewIds. onCreate then fills that same list with the words' names. A tap
 * dismisses the dialog and passes the matching FilterWord to the optional listener set through
 * setOnDislikeItemClick.
 */
package com.cydabex.luping.mode_pangle.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.cydabex.luping.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的广告“不感兴趣”弹窗：列出广告的屏蔽原因，点击一项后回调并关闭。
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private final List<FilterWord> mWords;
    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, List<FilterWord> words) {
        super(context, R.style.MyDialog);
        this.mWords = words;
    }

    /**
     * 父类在 onCreate 中设置 getLayoutId() 的布局，这里再填充原因列表。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = findViewById(R.id.lv_dislike_custom);
        List<String> names = new ArrayList<>();
        // Names are added in the order of mWords, so a list position indexes straight back into
        // mWords in the click handler.
        for (FilterWord word : mWords) {
            names.add(word.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes even when no listener is set; the callback runs after dismiss.
                dismiss();
                if (mOnDislikeItemClick != null) {
                    mOnDislikeItemClick.onItemClick(mWords.get(position));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Must name the same list id that onCreate looks up with findViewById.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Can be set after the dialog is shown, because the click handler reads the field at tap time.
     */
    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
