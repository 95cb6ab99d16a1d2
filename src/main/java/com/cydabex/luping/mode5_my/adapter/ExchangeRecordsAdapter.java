/*
 * Lists exchange records, each showing the time of the exchange, the amount taken off, the goods'
 * name and image, and a fixed count of one. Rows are filled from mSettlementList, and the row's
 * layout reports taps as the record plus its position to an optional OnItemListener. The list can
 * be replaced outright, or replaced with a notice for a range of new rows.
 */
package com.cydabex.luping.mode5_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydabex.luping.R;
import com.cydabex.luping.mode5_my.entity.ExchangeRecordsEntity;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordsAdapter extends RecyclerView.Adapter<ExchangeRecordsAdapter.ViewHolder>{
	/**
	 * Public and replaced by reference in both updatalist methods; null counts as an empty list in
	 * getItemCount.
	 */
	public List<ExchangeRecordsEntity> mSettlementList = new ArrayList<>();
	private OnItemListener mOnItemListener;

	// LayoutInflater 对象用于填充 View 用的
	private LayoutInflater _inflater = null;

	private Context mContext;

	// 构造器
	public ExchangeRecordsAdapter(Context context, List<ExchangeRecordsEntity> schoolLists) {
		// 初始化 LayoutInflater 对象
		mSettlementList = schoolLists;
		_inflater = LayoutInflater.from(context);
		this.mContext = context;
	}

	/**
	 * Only swaps the list; the caller has to notify the adapter.
	 */
	public void updatalist(List<ExchangeRecordsEntity> schoolLists) {
		this.mSettlementList = schoolLists;
	}

	/**
	 * Swaps in the new list and reports count rows inserted from start, then the same range as
	 * changed; for start 10 and count 10, positions 10 through 19 are affected. The new list must
	 * already contain those rows at those positions.
	 */
	public void updatalist(List<ExchangeRecordsEntity> schoolLists,int start,int count) {
		this.mSettlementList = schoolLists;
		notifyItemRangeInserted(start, count);
		notifyItemRangeChanged(start, count);
	}

	@Override
	public int getItemCount() {
		if (mSettlementList == null) {
			return 0;
		}
		return mSettlementList.size();
	}

	private ExchangeRecordsEntity getItem(int position) {
		return mSettlementList.get(position);
	}


	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

		ExchangeRecordsEntity singer = mSettlementList.get(position);
		// The stored date is turned into a long timestamp before DateUtils formats it.
		long inDate = Long.valueOf(singer.getInDate());
		viewHolder.tv_exchange_time.setText(DateUtils.stampToYMDHSM(inDate));
		// Built as a minus sign, then the price, then the unit; a price of 200 with unit "积分"
		// shows "-200积分".
		viewHolder.tv_jifen_jianqu.setText("-" + singer.getPrice() + singer.getUnit());
		viewHolder.tv_goods_name.setText(singer.getGoodsName());

        // Each record is shown with a count of one; the record itself has no quantity.
        viewHolder.tv_goods_num.setText("x1");
        // The picture field is a key relative to the public base URL.
        String url = URLConstant.QINIU_PUBLIC_URL + singer.getPictureUrl();
        Glide.with(mContext).load(url).into(viewHolder.img_goods);
        // A new listener is attached on every bind, so the position it passes always matches the
        // row's latest binding.
        viewHolder.layout_exchange.setOnClickListener(new ItemOnclick(position));
	}


	@Override
	public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {

		final View view = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.adapter_exchange_records, viewGroup, false);

		return new ViewHolder(view);
	}

	public void SetOnItemListener(OnItemListener onItemListener) {
		this.mOnItemListener = onItemListener;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		private RelativeLayout layout_exchange;
        private ImageView img_goods;
        private TextView tv_exchange_time;
        private TextView tv_jifen_jianqu;
        private TextView tv_goods_name;
        private TextView tv_goods_num;

		public ViewHolder(View view) {
			super(view);
			layout_exchange = view.findViewById(R.id.layout_exchange);
			img_goods = view.findViewById(R.id.img_goods);
			tv_exchange_time = view.findViewById(R.id.tv_exchange_time);
			tv_jifen_jianqu = view.findViewById(R.id.tv_jifen_jianqu);
			tv_goods_name = view.findViewById(R.id.tv_goods_name);
			tv_goods_num = view.findViewById(R.id.tv_goods_num);

		}
	}


	public interface OnItemListener {
		public void OnItem(ExchangeRecordsEntity expertEntity,int position);
	}

	private class ItemOnclick implements View.OnClickListener {
		int mPosition;

		ItemOnclick(int position) {
			mPosition = position;
		}
		@Override
		public void onClick(View v) {

			switch (v.getId()) {


				case R.id.layout_exchange:
					// Taps are ignored until a listener is set through SetOnItemListener.
					if (mOnItemListener != null)
						mOnItemListener.OnItem(getItem(mPosition),mPosition);
                    break;

			}
		}
	}
}
