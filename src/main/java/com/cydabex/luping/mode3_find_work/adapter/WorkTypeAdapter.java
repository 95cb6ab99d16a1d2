/*
 * Lists job types as a grid that mixes group title rows with selectable job type cells. The row
 * type comes from each entity's isGroup flag in both getItemViewType and the grid span lookup. In
 * single-choice mode (isMore false), a cell is highlighted when its position equals
 * mSelectPostion, and taps are forwarded to the WorkTypeItemListener. In multi-choice mode, taps
 * toggle entries in mSelectedMap, keyed by sysNo, up to MAX_NUM picks. That map is read back
 * through getSelectedList and can be pre-filled through setSelectedList.
 */
package com.cydabex.luping.mode3_find_work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode_common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 工种选择
 */
public class WorkTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<JobTypeEntity> mJobTypeList = new ArrayList<>();

    private LayoutInflater _inflater = null;
    private Context mContext;

    private WorkTypeItemListener mWorkTypeItemListener;

    /**
     * Highlighted position for single-choice mode. It starts at 0, so row 0 is highlighted until
     * SelectPostion changes it, and it is ignored when isMore is true.
     */
    private int mSelectPostion;

    /**
     * Sets the mode for every content cell: false gives a single highlight plus listener
     * callbacks, and true gives toggle selection into mSelectedMap.
     */
    private boolean isMore;

    /**
     * Selected entities keyed by sysNo, so picking the same job type twice keeps one entry.
     * updatalist does not clear this map.
     */
    public HashMap<Integer, JobTypeEntity> mSelectedMap = new HashMap<>();

    /**
     * Upper limit on multi-choice picks; a value of 0 turns the limit check in the click handler
     * off.
     */
    private int MAX_NUM = 3;

    public WorkTypeAdapter(Context context, List<JobTypeEntity> JobTypeEntities, boolean isMore) {
        this.mJobTypeList = JobTypeEntities;
        this._inflater = LayoutInflater.from(context);
        mContext = context;
        this.isMore = isMore;
    }

    /**
     * Swaps the list and rebinds every row, while the selection map stays as it is.
     */
    public void updatalist(List<JobTypeEntity> JobTypeEntities) {
        this.mJobTypeList = JobTypeEntities;
        notifyDataSetChanged();
    }


    public void updatalist(List<JobTypeEntity> JobTypeEntities, int startPosition, int itemCount) {
        this.mJobTypeList = JobTypeEntities;
        notifyItemRangeInserted(startPosition, itemCount);
        notifyItemRangeChanged(startPosition, itemCount);
    }


    @Override
    public int getItemCount() {
        return mJobTypeList == null ? 0 : mJobTypeList.size();
    }


    private JobTypeEntity getItem(int position) {
        return mJobTypeList.get(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final JobTypeEntity mJobTypeEntity = mJobTypeList.get(position);

        // Title rows only show the group name and get no click handling.
        if (viewHolder instanceof TitleViewHolder) {
            ((TitleViewHolder) viewHolder).tv_work_type_title_name.setText(mJobTypeEntity.getTypeWorkName());
        } else if (viewHolder instanceof ContentViewHolder) {
            ContentViewHolder holder = (ContentViewHolder) viewHolder;
            holder.tv_work_type_content_name.setText(mJobTypeEntity.getTypeWorkName());
            if (!isMore) {
                if (mSelectPostion == position) {
                    holder.layout_work_type_content.setBackgroundResource(R.drawable.bg_work_type_select_breakground);
                    holder.tv_work_type_content_name.setTextColor(Color.parseColor("#5A93E8"));
                } else {
                    holder.layout_work_type_content.setBackgroundResource(R.drawable.bg_work_type_btn_breakground);
                    holder.tv_work_type_content_name.setTextColor(Color.parseColor("#737373"));
                }
                holder.layout_work_type_content.setOnClickListener(new ItemOnclick(position));
            } else {
                // The selector drawable draws the checked look from the view's selected state,
                // which is set at the end of this branch and toggled on click.
                holder.layout_work_type_content.setBackgroundResource(R.drawable.work_type_check_selector);
                // Read at bind time only to set the initial selected state below. The click
                // handler reads the map again because it may change after binding.
                boolean isContains = mSelectedMap.containsKey(mJobTypeEntity.getSysNo());
                holder.layout_work_type_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blocks only additions. With MAX_NUM 3 and three entries already in the
                        // map, tapping an unselected cell gives 3 + 1 > 3, so the toast shows and
                        // the handler returns. Tapping a selected cell skips this check and
                        // deselects it.
                        if (MAX_NUM != 0 && !v.isSelected() && mSelectedMap.size() + 1 > MAX_NUM) {//已达到最多可选数量
                            ToastUtil.toastShort("最多可以选择" + MAX_NUM + "个工种");
                            return;
                        }
                        boolean isContains = mSelectedMap.containsKey(mJobTypeEntity.getSysNo());
                        if (isContains)
                            mSelectedMap.remove(mJobTypeEntity.getSysNo());
                        else
                            mSelectedMap.put(mJobTypeEntity.getSysNo(), mJobTypeEntity);

                        // Keeps the view state in step with the map, because the limit check above
                        // reads v.isSelected() rather than the map.
                        v.setSelected(!isContains);
                    }
                });
                // Set on every bind because holders are recycled. Without it, a reused cell could
                // keep the checked look of the job type it showed before.
                holder.layout_work_type_content.setSelected(isContains);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // getItemViewType returns only these two ordinals, so each holder created here is either a
        // title holder or a content holder.
        if (i == ITEM_TYPE.ITEM_TYPE_TITLE.ordinal()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_work_type_title, viewGroup, false);
            return new TitleViewHolder(view);
        } else if (i == ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_work_type_content, viewGroup, false);
            return new ContentViewHolder(view);
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        if (mJobTypeList.get(position).isGroup())
            return ITEM_TYPE.ITEM_TYPE_TITLE.ordinal();
        else
            return ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A group title takes three span units and a content cell takes one, so in a
                    // grid with a span count of 3 a title fills a whole row.
                    if (mJobTypeList.get(position).isGroup()) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            });
        }
    }


    private class ItemOnclick implements View.OnClickListener {
        int mPosition;

        ItemOnclick(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {

            // Only the content layout carries this listener. The WorkTypeItemListener must be
            // registered before a single-choice tap, because OnItem is called on it directly.
            switch (v.getId()) {

                case R.id.layout_work_type_content:
                    mWorkTypeItemListener.OnItem(getItem(mPosition), mPosition);
                    break;

                default:

                    break;
            }
        }
    }


    public class ContentViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layout_work_type_content;
        private TextView tv_work_type_content_name;

        public ContentViewHolder(View convertView) {
            super(convertView);
            layout_work_type_content = (RelativeLayout) convertView.findViewById(R.id.layout_work_type_content);
            tv_work_type_content_name = (TextView) convertView.findViewById(R.id.tv_work_type_content_name);

        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_work_type_title_name;


        public TitleViewHolder(View convertView) {
            super(convertView);
            tv_work_type_title_name = (TextView) convertView.findViewById(R.id.tv_work_type_title_name);

        }
    }


    public enum ITEM_TYPE {
        ITEM_TYPE_TITLE,
        ITEM_TYPE_CONTENT
    }

    public interface WorkTypeItemListener {
        void OnItem(JobTypeEntity JobEntity, int position);
    }

    public void SetWorkTypeItemListener(WorkTypeItemListener listener) {

        mWorkTypeItemListener = listener;
    }


    public void SelectPostion(int postion) {

        mSelectPostion = postion;
        notifyDataSetChanged();
    }

    /**
     * The result follows HashMap key iteration order, not the order of mJobTypeList.
     */
    public List<JobTypeEntity> getSelectedList() {
        List<JobTypeEntity> list = new ArrayList<>();
        for (Integer key : mSelectedMap.keySet()) {
            list.add(mSelectedMap.get(key));
        }
        return list;
    }

    /**
     * Adds to the existing map without clearing it, skips null entries and overwrites on a
     * repeated sysNo. No notify is issued, so call it before the rows are bound or refresh
     * afterwards.
     */
    public void setSelectedList(List<JobTypeEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            JobTypeEntity entity = list.get(i);
            if (entity != null) mSelectedMap.put(entity.getSysNo(), entity);
        }
    }

}
