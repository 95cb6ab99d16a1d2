/*
 * RecyclerView adapter that shows a list of strings, one TextView row each, and reports a tapped
 * row's position and text through ItemClickListener. The constructor stores the caller's list
 * reference directly, so later changes to that list are what the adapter reads. A listener must be
 * registered with setUserRoleItemListener before any row is tapped, because the row click handler
 * calls it directly.
 */
package com.cydabex.luping.tencent_im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用语选择适配器
 */
public class CommonUseWordsAdapter extends RecyclerView.Adapter<CommonUseWordsAdapter.ViewHolder> {

    private Context mContext;
    private List<String> dataList = new ArrayList<>();
    private LayoutInflater _inflater = null;

    private ItemClickListener mItemClickListener;

    //传值过来
    public CommonUseWordsAdapter(Context context, List<String> dataList) {
        this.dataList = dataList;
        _inflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Only replaces the backing list reference; no change notification is sent from here.
     */
    public void updatalist(List<String> list){
        dataList = list;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    private String getItem(int position){
        return dataList.get(position);
    }

    //重写该方法
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int mPosition) {
         // The click handler captures the bind-time position and re-reads dataList when tapped, so
         // it reports whatever item sits at that index at click time.
         final String s = dataList.get(mPosition);
        holder.tv_content.setText(s);

        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.OnItem( mPosition, dataList.get(mPosition) );
            }
        });

    }

    //重写onCreateViewHolder方法，返回一个自定义的ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_common_use_words, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;
        //构造方法，获取子控件对象
        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    public void setUserRoleItemListener(ItemClickListener itemListener) {
        mItemClickListener = itemListener;
    }
    //利用接口回传点击效果
    public interface ItemClickListener {
        void OnItem(int position, String data);
    }
}
