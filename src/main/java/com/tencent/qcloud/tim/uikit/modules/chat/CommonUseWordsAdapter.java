/*
 * A RecyclerView adapter that shows a list of strings, one text row each, and reports the tapped
 * row's position and string to the listener set through setUserRoleItemListener. The list is kept
 * by reference, and updatalist swaps it without any notify call, so the caller must notify the
 * RecyclerView itself. A null list shows zero rows.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class CommonUseWordsAdapter extends RecyclerView.Adapter<CommonUseWordsAdapter.ViewHolder> {
    private Context mContext;
    private List<String> dataList = new ArrayList<>();
    private LayoutInflater _inflater = null;
    private CommonUseWordsAdapter.ItemClickListener mItemClickListener;

    public CommonUseWordsAdapter(Context context, List<String> list) {
        dataList = list;
        _inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void updatalist(List<String> list) {
        // Only replaces the reference; no notifyDataSetChanged is issued here.
        dataList = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    // 获取数据
    private String getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int mPosition) {
        String mdata = dataList.get(mPosition);
        holder.tv_content.setText(mdata);
        // A new listener is made on every bind and captures the position from bind time; the item
        // listener is called without a null check, so it must be set before rows can be tapped.
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.OnItem(mPosition, dataList.get(mPosition));
            }
        });
    }

    @NonNull
    @Override
    public CommonUseWordsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_common_use_words, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    // 定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    public void setUserRoleItemListener(CommonUseWordsAdapter.ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void OnItem(int mPosition, String str);
    }
}
