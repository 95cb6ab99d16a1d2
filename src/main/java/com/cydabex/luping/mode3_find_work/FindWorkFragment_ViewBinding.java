/*
 * Binds the views of a FindWorkFragment's layout to its fields, wires four header rows to its
 * click handler, and undoes both on unbind. The constructor looks up each id under the given root
 * view and writes the result straight into the fragment's fields. The four clickable rows are also
 * kept here so unbind can detach their listeners. Build one binding per inflated root and call
 * unbind exactly once, because a second call throws.
 */
package com.cydabex.luping.mode3_find_work;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindWorkFragment_ViewBinding implements Unbinder {

	/**
	 * Set by the constructor and nulled by unbind; a null value marks the binding as already
	 * released.
	 */
	private FindWorkFragment target;

	/**
	 * The four rows that get click listeners, held so unbind can clear those listeners after the
	 * fragment's fields are nulled.
	 */
	private View viewQuyu, viewGongzhong, viewGongling, viewSettlement;

	public FindWorkFragment_ViewBinding(final FindWorkFragment target, View
			source) {
		this.target = target;

		// Each required lookup throws if the id is absent under source, quoting the field name in
		// the message, so a layout missing any of these views fails at bind time rather than on
		// later use.
		target.mFakeStatusBar = Utils.findRequiredView(source, R.id
				.fake_status_bar, "field 'mFakeStatusBar'");
		target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field " +
				"'mEmptyIcon'", ImageView.class);
		target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv,
				"field 'mEmptyTv'", TextView.class);
		target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl,
				"field 'mEmptyRl'", RelativeLayout.class);
		View view;
		// The view is looked up once and reused for both the field cast and the listener, so the
		// field and its listener always refer to the same row.
		view = Utils.findRequiredView(source, R.id.layout_sub_title_quyu,
				"field 'layout_sub_title_quyu' and method 'MyOnClick'");
		target.layout_sub_title_quyu = Utils.castView(view, R.id
				.layout_sub_title_quyu, "field 'layout_sub_title_quyu'",
				RelativeLayout.class);
		viewQuyu = view;
		// The debouncing listener drops clicks that arrive in quick succession, then forwards the
		// clicked view to MyOnClick; all four rows share that handler, which must tell them apart
		// by the view it receives.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.MyOnClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id
				.layout_sub_title_gongzhong, "field 'layout_sub_title_gongzhong' and method 'MyOnClick'");
		target.layout_sub_title_gongzhong = Utils.castView(view, R.id
				.layout_sub_title_gongzhong, "field 'layout_sub_title_gongzhong'",
				RelativeLayout.class);
		viewGongzhong = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.MyOnClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id
				.layout_sub_title_gongling, "field 'layout_sub_title_gongling' and method 'MyOnClick'");
		target.layout_sub_title_gongling = Utils.castView(view, R.id
				.layout_sub_title_gongling, "field 'layout_sub_title_gongling'",
				RelativeLayout.class);
		viewGongling = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.MyOnClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id
				.layout_sub_title_settlement, "field 'layout_sub_title_settlement' and method 'MyOnClick'");
		target.layout_sub_title_settlement = Utils.castView(view, R.id
				.layout_sub_title_settlement, "field 'layout_sub_title_settlement'",
				RelativeLayout.class);
		viewSettlement = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.MyOnClick(v);
			}
		});
		// The remaining views get no handlers; the as-type lookup also checks the view's class and
		// throws if it differs from the one given.
		target.rl_find_work_list = Utils.findRequiredViewAsType(source, R.id
				.rl_find_work_list, "field 'rl_find_work_list'", RecyclerView.class);
		target.tv_find_work_quyu = Utils.findRequiredViewAsType(source, R.id
				.tv_find_work_quyu, "field 'tv_find_work_quyu'", TextView.class);
		target.tv_find_work_gongzhong = Utils.findRequiredViewAsType(source, R
				.id.tv_find_work_gongzhong, "field 'tv_find_work_gongzhong'", TextView.class);
		target.tv_find_work_gongling = Utils.findRequiredViewAsType(source, R
				.id.tv_find_work_gongling, "field 'tv_find_work_gongling'", TextView.class);
		target.tv_find_work_settlement = Utils.findRequiredViewAsType(source, R
				.id.tv_find_work_settlement, "field 'tv_find_work_settlement'", TextView.class);
		target.imgbtn_find_work_quyu = Utils.findRequiredViewAsType
				(source, R.id.imgbtn_find_work_quyu, "field 'imgbtn_find_work_quyu'", ImageView.class);
		target.imgbtn_find_work_gongzhong = Utils.findRequiredViewAsType
				(source, R.id.imgbtn_find_work_gongzhong, "field 'imgbtn_find_work_gongzhong'", ImageView.class);
		target.imgbtn_find_work_gongling = Utils.findRequiredViewAsType
				(source, R.id.imgbtn_find_work_gongling, "field 'imgbtn_find_work_gongling'", ImageView.class);
		target.imgbtn_find_work_settlement = Utils.findRequiredViewAsType
				(source, R.id.imgbtn_find_work_settlement, "field 'imgbtn_find_work_settlement'", ImageView.class);
		target.refresh_work_list = Utils.findRequiredViewAsType(source, R.id
				.refresh_work_list, "field 'refresh_work_list'",
				SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		// Copying to a local before nulling the field lets the rest of the method keep working on
		// the fragment after the binding is marked released.
		FindWorkFragment target = this.target;
		// A second unbind finds target null and throws here, before touching any field.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mFakeStatusBar = null;
		target.mEmptyIcon = null;
		target.mEmptyTv = null;
		target.mEmptyRl = null;
		target.layout_sub_title_quyu = null;
		target.layout_sub_title_gongzhong = null;
		target.layout_sub_title_gongling = null;
		target.layout_sub_title_settlement = null;
		target.rl_find_work_list = null;
		target.tv_find_work_quyu = null;
		target.tv_find_work_gongzhong = null;
		target.tv_find_work_gongling = null;
		target.tv_find_work_settlement = null;
		target.imgbtn_find_work_quyu = null;
		target.imgbtn_find_work_gongzhong = null;
		target.imgbtn_find_work_gongling = null;
		target.imgbtn_find_work_settlement = null;
		target.refresh_work_list = null;


		// Clearing each listener drops the anonymous class that captured the fragment, so the row
		// views no longer reference it; the held view is then nulled too.
		viewQuyu.setOnClickListener(null);
		viewQuyu = null;
		viewGongzhong.setOnClickListener(null);
		viewGongzhong = null;
		viewGongling.setOnClickListener(null);
		viewGongling = null;
		viewSettlement.setOnClickListener(null);
		viewSettlement = null;

	}
}
