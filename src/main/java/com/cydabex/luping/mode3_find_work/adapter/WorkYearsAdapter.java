/*
 * Shows work-experience year options as a single-choice list of name rows. The row whose position
 * equals mSelectPostion, which is 0 at first, gets the selected background and blue text, and
 * every other row gets the plain background and grey text. Taps on a row's content layout go to
 * the WorkYearsItemListener with the entity and its position. SelectPostion moves the highlight by
 * storing the index and rebinding all rows.
 */
package com.cydabex.luping.mode3_find_work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.WorkYearsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作经验年限
 */
public class WorkYearsAdapter extends RecyclerView.Adapter<WorkYearsAdapter.ViewHolder> {


    /**
     * getItemCount treats a null list as empty, and the list given to the constructor or
     * updatalist is stored by reference.
     */
    public List<WorkYearsEntity> mYearsList = new ArrayList<>();

    private LayoutInflater _inflater = null;
    private Context mContext;

    private WorkYearsItemListener mWorkYearsItemListener;

    /**
     * Compared against each bound position. For example, after SelectPostion(2) only row 2 gets
     * the selected look.
     */
    private int mSelectPostion;

    public WorkYearsAdapter(Context context, List<WorkYearsEntity> YearsEntities) {
        this.mYearsList = YearsEntities;
        this._inflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Replaces the list without a notify call, so the caller has to trigger the refresh.
     */
    public void updatalist(List<WorkYearsEntity> YearsEntities) {
        this.mYearsList = YearsEntities;

    }


    /**
     * Marks itemCount rows from startPosition as inserted and then as changed, for data appended
     * as a range.
     */
    public void updatalist(List<WorkYearsEntity> YearsEntities, int startPosition, int itemCount) {
        this.mYearsList = YearsEntities;
        notifyItemRangeInserted(startPosition, itemCount);
        notifyItemRangeChanged(startPosition, itemCount);
    }


    @Override
    public int getItemCount() {
        return mYearsList == null ? 0 : mYearsList.size();
    }


    private WorkYearsEntity getItem(int position) {
        return mYearsList.get(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        WorkYearsEntity entity = mYearsList.get(position);
        if (mSelectPostion == position) {
            holder.layout_work_years_content.setBackgroundResource(R.drawable.bg_work_type_select_breakground);
            holder.tv_work_type_years_name.setTextColor(Color.parseColor("#5A93E8"));
        } else {
            holder.layout_work_years_content.setBackgroundResource(R.drawable.bg_work_type_btn_breakground);
            holder.tv_work_type_years_name.setTextColor(Color.parseColor("#737373"));
        }
        holder.tv_work_type_years_name.setText(entity.getName());
        // A new listener per bind carries this row's position. The WorkYearsItemListener has to be
        // registered before any tap, because OnItem is called on it directly.
        holder.layout_work_years_content.setOnClickListener(new ItemOnclick(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_work_years_item, viewGroup, false);
        return new ViewHolder(view);
    }


    private class ItemOnclick implements View.OnClickListener {
        int mPosition;

        ItemOnclick(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {

            // The listener is attached only to the content layout, so this id is the only case
            // that acts.
            switch (v.getId()) {

                case R.id.layout_work_years_content:
                    mWorkYearsItemListener.OnItem(getItem(mPosition), mPosition);
                    break;

                default:

                    break;
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layout_work_years_content;
        private TextView tv_work_type_years_name;

        public ViewHolder(View convertView) {
            super(convertView);
            layout_work_years_content = (RelativeLayout) convertView.findViewById(R.id.layout_work_years_content);
            tv_work_type_years_name = (TextView) convertView.findViewById(R.id.tv_work_type_years_name);

        }
    }


    public interface WorkYearsItemListener {
        void OnItem(WorkYearsEntity entity, int position);
    }

    public void SetWorkYearsItemListener(WorkYearsItemListener listener) {

        mWorkYearsItemListener = listener;
    }

    /**
     * Moving the highlight changes two rows, and a full rebind covers both.
     */
    public void SelectPostion(int postion) {

        mSelectPostion = postion;
        notifyDataSetChanged();
    }
}
