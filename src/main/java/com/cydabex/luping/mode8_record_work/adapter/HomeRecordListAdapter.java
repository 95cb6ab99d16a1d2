/*
 * Feeds a mixed list of work records, calendar entries and RecordYuzhiEntity items to a
 * RecyclerView, with one row layout per kind. getItemViewType maps each element's class to a view
 * type, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then
 * casts the element back and fills that holder. Each click goes to the single ItemClickListener
 * set through setOnItemListener, with the bind-time position and the element; while no listener is
 * set, clicks do nothing.
 */
package com.cydabex.luping.mode8_record_work.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydabex.luping.R;
import com.cydabex.luping.mode8_record_work.entity.RecordCanlenderEntity;
import com.cydabex.luping.mode8_record_work.entity.RecordWorkEntity;
import com.cydabex.luping.mode8_record_work.entity.RecordYuzhiEntity;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.JustifyTextView;
import com.cydabex.luping.mode_common.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Must hold only RecordWorkEntity, RecordCanlenderEntity and RecordYuzhiEntity objects. Any
	 * other class is treated as the third kind and fails its cast in onBindViewHolder.
	 */
	private List<Object> dataList = new ArrayList<>();
	/**
	 * View type codes returned by getItemViewType and compared in onCreateViewHolder; they only
	 * need to differ from each other.
	 */
	private int ITEM_TYPE_RECORD = 1;
	private int ITEM_TYPE_CANLENDER = 2;
	private int ITEM_TYPE_YUZHI = 3;
	private Context mContext;
	private ItemClickListener mItemClickListener;

	/**
	 * The caller's list is kept by reference here, so changes the caller makes to it appear after
	 * the next notify.
	 */
	public HomeRecordListAdapter(Context context,List<Object> dataList){
		this.dataList = dataList;
		mContext=context;
	}

	public void updatalist(List<Object> dataList){
		this.dataList = dataList;
		// notifyDataSetChanged rebinds every visible row, since the adapter cannot tell which
		// entries changed.
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount()  {
		return (null == dataList)?0:dataList.size();
	}

	/*
	 * 功能：获取每行数据
	 */
	private Object getItem(int position) {
		return dataList.get(position);
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final Object obj = getItem(position);

		if (holder instanceof ViewRecordHolder){
			final RecordWorkEntity entity = (RecordWorkEntity) obj;
			// Record type 2 hides both detail blocks, and any other type shows them and fills qty
			// and overtime. Visibility is set in both branches because a recycled holder may still
			// be GONE from an earlier type 2 row. Type 1 gets the first label and any other value
			// gets the second.
			if (entity.getRecordType()==2){
				((ViewRecordHolder) holder).ll_one.setVisibility(View.GONE);
				((ViewRecordHolder) holder).ll_two.setVisibility(View.GONE);
			}else{
				((ViewRecordHolder) holder).ll_one.setVisibility(View.VISIBLE);
				((ViewRecordHolder) holder).ll_two.setVisibility(View.VISIBLE);
				((ViewRecordHolder) holder).tv_worktime.setText(entity.getQty()+"个工");
				((ViewRecordHolder) holder).tv_workmoretime.setText(entity.getOverTime()+"小时");
			}

			((ViewRecordHolder) holder).tv_workmoney.setText(""+ ToolUtil.big(entity.getMoney()));
			((ViewRecordHolder) holder).tv_type.setText(entity.getRecordType()==1?"记了一笔点工":"记了一笔包工");
			((ViewRecordHolder) holder).tv_date.setText(DateUtils.stampToWordsTimes(entity.getBizDate()));
			((ViewRecordHolder) holder).layout_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The call is skipped while no listener is set.
					if (mItemClickListener!=null){
						mItemClickListener.OnRecordItem(position,entity);
					}
				}
			});
		}else if (holder instanceof ViewCanlenderVideoHolder){
			final RecordCanlenderEntity entity = (RecordCanlenderEntity) obj;
			// setFlags replaces the whole paint flag set. The closed branch keeps only
			// strike-through, and the open branch clears every flag with 0. Each branch then turns
			// anti-aliasing back on, because setFlags dropped it. Both branches set the icon,
			// flags, color and text, so a recycled row keeps none of its earlier state.
			if (entity.isClosed()){
				((ViewCanlenderVideoHolder) holder).iv_selectbox.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_calendar_selected));
				((ViewCanlenderVideoHolder) holder).tv_remark.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
				((ViewCanlenderVideoHolder) holder).tv_remark.getPaint().setAntiAlias(true);
				((ViewCanlenderVideoHolder) holder).tv_remark.setTextColor(mContext.getResources().getColor(R.color.record_canlendar_selected));
				((ViewCanlenderVideoHolder) holder).tv_remark.setText(entity.getRemark());
			}else{
				((ViewCanlenderVideoHolder) holder).iv_selectbox.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_calendar_noselect));
				((ViewCanlenderVideoHolder) holder).tv_remark.getPaint().setFlags(0);
				((ViewCanlenderVideoHolder) holder).tv_remark.getPaint().setAntiAlias(true);
				((ViewCanlenderVideoHolder) holder).tv_remark.setTextColor(mContext.getResources().getColor(R.color.black));
				((ViewCanlenderVideoHolder) holder).tv_remark.setText(entity.getRemark());
			}

			((ViewCanlenderVideoHolder) holder).tv_date.setText(DateUtils.stampToWordsTimes(entity.getBizDate()));
			((ViewCanlenderVideoHolder) holder).ll_parent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mItemClickListener!=null){
						mItemClickListener.OnCanlenderItem(position,entity);
					}
				}
			});
			((ViewCanlenderVideoHolder) holder).iv_selectbox.setOnClickListener(new View.OnClickListener() {
				// The selection box has its own listener, so a tap on it goes to
				// OnCanlenderImageItem, while a tap elsewhere in the row goes to OnCanlenderItem.
				@Override
				public void onClick(View v) {
					if (mItemClickListener!=null){
						mItemClickListener.OnCanlenderImageItem(position,entity);
					}
				}
			});
		}else if (holder instanceof ViewYuzhiHolder){
			// Any element that is neither a record nor a calendar entry reaches this branch and is
			// cast here.
			final RecordYuzhiEntity entity = (RecordYuzhiEntity) obj;
			((ViewYuzhiHolder) holder).tv_workmoney.setText(""+ToolUtil.big(entity.getMoney()));
			((ViewYuzhiHolder) holder).tv_date.setText(DateUtils.stampToWordsTimes(entity.getBizDate()));
			((ViewYuzhiHolder) holder).layout_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mItemClickListener!=null){
						mItemClickListener.OnAdvanceItem(position,entity);
					}
				}
			});
		}
	}

	@Override
	public int getItemViewType(int position) {
		Object obj=dataList.get(position);
		// For example, a list of RecordWorkEntity, RecordCanlenderEntity and RecordYuzhiEntity
		// yields view types 1, 2 and 3. An element of any other class also yields 3.
		if (obj instanceof RecordWorkEntity){
			return ITEM_TYPE_RECORD;
		}else if (obj instanceof RecordCanlenderEntity){
			return ITEM_TYPE_CANLENDER;
		}else{
			return ITEM_TYPE_YUZHI;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing the parent with attachToRoot false gives each row layout params from the
		// RecyclerView, which then adds the view itself.
		if (viewType == ITEM_TYPE_RECORD) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.listview_recod_item, parent, false);
			return new ViewRecordHolder(view);
		} else if (viewType == ITEM_TYPE_CANLENDER) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.listview_canlender_item, parent, false);
			return new ViewCanlenderVideoHolder(view);
		}else {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.listview_yuzhi_item, parent, false);
			return new ViewYuzhiHolder(view);
		}
	}

	/**
	 * ButterKnife.bind fills the annotated fields from itemView, so every id here must exist in
	 * listview_recod_item.
	 */
	public class ViewRecordHolder extends RecyclerView.ViewHolder{

		@BindView(R.id.tv_date)              TextView tv_date;
		@BindView(R.id.tv_nongli)            TextView tv_nongli;
		@BindView(R.id.tv_worktime)          TextView tv_worktime;
		@BindView(R.id.tv_workmoretime)      TextView tv_workmoretime;
		@BindView(R.id.tv_workmoney)         TextView tv_workmoney;
		@BindView(R.id.tv_type)              TextView tv_type;
		@BindView(R.id.layout_content)       RelativeLayout layout_content;
		@BindView(R.id.ll_one)               LinearLayout ll_one;
		@BindView(R.id.ll_two)               LinearLayout ll_two;

		public ViewRecordHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public class ViewCanlenderVideoHolder extends RecyclerView.ViewHolder{

		@BindView(R.id.tv_date)              TextView tv_date;
		@BindView(R.id.tv_nongli)            TextView tv_nongli;
		@BindView(R.id.tv_remark)            JustifyTextView tv_remark;
		@BindView(R.id.iv_selectbox)         ImageView iv_selectbox;
		@BindView(R.id.ll_parent)            LinearLayout ll_parent;

		public ViewCanlenderVideoHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public class ViewYuzhiHolder extends RecyclerView.ViewHolder{

		@BindView(R.id.tv_date)              TextView tv_date;
		@BindView(R.id.tv_nongli)            TextView tv_nongli;
		@BindView(R.id.tv_workmoney)         TextView tv_workmoney;
		@BindView(R.id.layout_content)       RelativeLayout layout_content;

		public ViewYuzhiHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Replaces any earlier listener. Passing null turns off all four callbacks, because each click
	 * checks for null.
	 */
	public void setOnItemListener(ItemClickListener listener){
		this.mItemClickListener= listener;
	}

	/**
	 * One callback per click target: the record row, the calendar selection box, the calendar row
	 * and the third kind's row. Each receives the bind-time position and its element.
	 */
	public interface ItemClickListener{
		void OnRecordItem(int position,RecordWorkEntity entity);
		void OnCanlenderImageItem(int position,RecordCanlenderEntity entity);
		void OnCanlenderItem(int position,RecordCanlenderEntity entity);
		void OnAdvanceItem(int position,RecordYuzhiEntity entity);
	}

}
