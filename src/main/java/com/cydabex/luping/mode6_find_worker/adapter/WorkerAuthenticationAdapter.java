/*
 * Shows WorkerAuthenticationEntity names as buttons and highlights one selected position with its
 * own background and blue text. The selected index is held in the adapter, not in the entities. A
 * tap does not move the highlight itself: it passes the entity and position to the registered
 * WorkerWorkerAuthenticationListener. A caller that wants the highlight to follow the tap calls
 * SelectPostion, which redraws every row. The two updatalist overloads both replace the list; one
 * does so silently, the other announces an inserted range.
 */
package com.cydabex.luping.mode6_find_worker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode6_find_worker.entity.WorkerAuthenticationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 找工人分类 适配器
 */
public class WorkerAuthenticationAdapter extends RecyclerView.Adapter<WorkerAuthenticationAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor and updatalist replace this list wholesale, so the initial empty ArrayList
     * only lasts until construction.
     */
    public List<WorkerAuthenticationEntity> mAuthenticationList = new ArrayList<>();
    private LayoutInflater _inflater = null;
    private WorkerWorkerAuthenticationListener mWorkerWorkerAuthenticationListener;
    /**
     * Starts at the int default 0, so the first row shows as selected until SelectPostion is
     * called.
     */
    private int mSelectPostion;

    public WorkerAuthenticationAdapter(Context mContext, List<WorkerAuthenticationEntity> authenticationList) {
        this.mAuthenticationList = authenticationList;
        _inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    public void updatalist(List<WorkerAuthenticationEntity> authenticationList) {
        this.mAuthenticationList = authenticationList;
    }

    /**
     * Suited to appending: if the list grew from 10 to 15 items, pass startPosition 10 and
     * rangeSize 5 so that rows 10 to 14 are inserted and then rebound.
     */
    public void updatalist(List<WorkerAuthenticationEntity> authenticationList, int startPosition, int rangeSize) {
        this.mAuthenticationList = authenticationList;
        notifyItemRangeInserted(startPosition, rangeSize);
        //重新刷新范围内的item
        notifyItemRangeChanged(startPosition, rangeSize);
    }


    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        if (mAuthenticationList == null) {
            return 0;
        }
        return mAuthenticationList.size();
    }

    private WorkerAuthenticationEntity getItem(int position) {
        return mAuthenticationList.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WorkerAuthenticationEntity WorkerAuthenticationEntity = mAuthenticationList.get(position);

        /**
         * 点击的item改变颜色
         */
        if (mSelectPostion == position) {
            holder.layout_worker_authentication_content.setBackgroundResource(R.drawable.bg_work_type_select_breakground);
            holder.tv_worker_authentication_name.setTextColor(Color.parseColor("#5A93E8"));
        } else {
            holder.layout_worker_authentication_content.setBackgroundResource(R.drawable.bg_work_type_btn_breakground);
            holder.tv_worker_authentication_name.setTextColor(Color.parseColor("#737373"));
        }
        holder.tv_worker_authentication_name.setText(WorkerAuthenticationEntity.getName());
        // A new listener is made on each bind and captures this position; SelectPostion's full
        // redraw rebinds every row, which keeps these positions current.
        holder.layout_worker_authentication_content.setOnClickListener(new ItemOnclick(position));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than the stored _inflater.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work_authentication_item, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout_worker_authentication_content;
        private TextView tv_worker_authentication_name;

        public ViewHolder(View view) {
            super(view);
            layout_worker_authentication_content = view.findViewById(R.id.layout_worker_authentication_content);
            tv_worker_authentication_name = view.findViewById(R.id.tv_worker_authentication_name);
        }
    }

    /**
     * 条目点击的事件
     */
    public void SetWorkerWorkerAuthenticationListener(WorkerWorkerAuthenticationListener listener) {
        mWorkerWorkerAuthenticationListener = listener;
    }

    public interface WorkerWorkerAuthenticationListener {
        void OnItem(WorkerAuthenticationEntity WorkerAuthenticationEntity, int position);
    }

    /**
     * Any int is accepted; a value outside 0 to size-1 matches no row, so nothing is highlighted.
     */
    public void SelectPostion(int position) {
        mSelectPostion = position;
        notifyDataSetChanged();
    }

    private class ItemOnclick implements View.OnClickListener {
        int mPosition;

        ItemOnclick(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Reacts only to clicks on the content layout, the view this listener is attached to;
            // the listener must be set before the first tap.
            if (v.getId() == R.id.layout_worker_authentication_content) {
                mWorkerWorkerAuthenticationListener.OnItem(getItem(mPosition), mPosition);
            }
        }
    }

}
