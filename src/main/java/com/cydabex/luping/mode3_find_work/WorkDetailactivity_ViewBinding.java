/*
 * Wires a WorkDetailactivity to its layout. Each bound field on the activity is looked up by id
 * inside a root view, checked against its expected widget type and assigned. Nine views also get a
 * click listener that forwards to the activity's single onViewClicked(View) handler. The
 * constructor does all the binding at once, so the target's fields are usable as soon as it
 * returns. unbind() reverses it by nulling each field on the activity and detaching each listener,
 * and it may run only once per instance.
 */
package com.cydabex.luping.mode3_find_work;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydabex.luping.R;
import com.cydabex.luping.mode_common.view.CircleTextView;
import com.cydabex.luping.mode_common.view.FlowLayout;
import com.cydabex.luping.mode_common.view.horizonchart.NoScrollListView;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind() when
 * its views should be released.
 */
public class WorkDetailactivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() runs. It is null afterwards, which is how a second
     * unbind() call is detected.
     */
    private WorkDetailactivity target;

    /**
     * Each of these nine fields keeps one view that received a click listener, so unbind() can
     * detach exactly those listeners without looking the views up again.
     */
    private View view7f0a033a;
    private View view7f0a061d;
    private View view7f0a0950;
    private View view7f0a08ba;
    private View view7f0a0941;
    private View view7f0a0897;
    private View view7f0a07fb;
    private View view7f0a045a;
    private View view7f0a0495;

    /**
     * Binds against the window's decor view, so this form only works once the activity's content
     * view has been set. Called earlier, the first required lookup finds nothing and throws.
     */
    public WorkDetailactivity_ViewBinding(WorkDetailactivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds each field from source in a fixed order. target is final because the anonymous
     * listeners below capture it and call back into it on every click.
     */
    public WorkDetailactivity_ViewBinding(final WorkDetailactivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source. The
        // description string only appears in that error message, where it names the field and
        // method that needed the view.
        view = Utils.findRequiredView(source, R.id.imgbtn_work_break, "field 'imgbtnWorkBreak' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws IllegalStateException on a
        // mismatch. A layout change that swaps the widget type therefore fails here at bind time
        // rather than later with a ClassCastException.
        target.imgbtnWorkBreak = Utils.castView(view, R.id.imgbtn_work_break, "field 'imgbtnWorkBreak'", ImageView.class);
        // Kept so unbind() can clear this listener.
        view7f0a033a = view;
        // The debouncing listener drops a repeat click that arrives before its re-enable step runs
        // on the main thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same handler and pass the clicked view, so
                // onViewClicked must branch on that view's id. Adding a clickable view here means
                // adding a matching case there.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the type check in one call. It is used
        // for views that need a field but no click listener.
        target.imgbtnWorkDetailWenhao = Utils.findRequiredViewAsType(source, R.id.imgbtn_work_detail_wenhao, "field 'imgbtnWorkDetailWenhao'", ImageView.class);
        target.imgbtnWorkDetailShare = Utils.findRequiredViewAsType(source, R.id.imgbtn_work_detail_share, "field 'imgbtnWorkDetailShare'", ImageView.class);
        // rl_work_detail_share is the clickable container, while imgbtnWorkDetailShare just above
        // is bound without a listener. A tap on the image reaches the handler only if it falls
        // through to this layout.
        view = Utils.findRequiredView(source, R.id.rl_work_detail_share, "field 'rl_work_detail_share' and method 'onViewClicked'");
        target.rl_work_detail_share = Utils.castView(view, R.id.rl_work_detail_share, "field 'rl_work_detail_share'", RelativeLayout.class);
        view7f0a061d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutWorkDetailTitle = Utils.findRequiredViewAsType(source, R.id.layout_work_detail_title, "field 'layoutWorkDetailTitle'", RelativeLayout.class);
        target.tvWorkDetailName = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_name, "field 'tvWorkDetailName'", TextView.class);
        target.tvWorkDetailSalary = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_salary, "field 'tvWorkDetailSalary'", TextView.class);
        target.tvWorkDetailCity = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_city, "field 'tvWorkDetailCity'", TextView.class);
        target.layoutWorkDetailSubTitle = Utils.findRequiredViewAsType(source, R.id.layout_work_detail_sub_title, "field 'layoutWorkDetailSubTitle'", LinearLayout.class);
        target.fwLabelHouse = Utils.findRequiredViewAsType(source, R.id.fw_label_house, "field 'fwLabelHouse'", FlowLayout.class);
        target.imgbgForemanAvatar = Utils.findRequiredViewAsType(source, R.id.imgbg_foreman_avatar, "field 'imgbgForemanAvatar'", CircleTextView.class);
        target.tvWorkCycle = Utils.findRequiredViewAsType(source, R.id.tv_work_cycle, "field 'tvWorkCycle'", TextView.class);
        target.tvWorkPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_work_people_num, "field 'tvWorkPeopleNum'", TextView.class);
        target.imgAuthered = Utils.findRequiredViewAsType(source, R.id.img_authered, "field 'imgAuthered'", ImageView.class);
        target.layoutWorkInfo = Utils.findRequiredViewAsType(source, R.id.layout_work_info, "field 'layoutWorkInfo'", LinearLayout.class);
        target.tvProjectInfo = Utils.findRequiredViewAsType(source, R.id.tv_project_info, "field 'tvProjectInfo'", TextView.class);
        target.tvProjectSize = Utils.findRequiredViewAsType(source, R.id.tv_project_size, "field 'tvProjectSize'", TextView.class);
        target.gvProjectPhotoList = Utils.findRequiredViewAsType(source, R.id.gv_project_photo_list, "field 'gvProjectPhotoList'", RecyclerView.class);
        // tvWorkProjectAddr is both a bound field and a click target, so it follows the same find,
        // cast, store and listen sequence as the first view above.
        view = Utils.findRequiredView(source, R.id.tv_work_project_addr, "field 'tvWorkProjectAddr' and method 'onViewClicked'");
        target.tvWorkProjectAddr = Utils.castView(view, R.id.tv_work_project_addr, "field 'tvWorkProjectAddr'", TextView.class);
        view7f0a0950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWorkProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_work_project_time, "field 'tvWorkProjectTime'", TextView.class);
        target.tvWorkIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_work_introduce, "field 'tvWorkIntroduce'", TextView.class);
        target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
        target.rcMorejob = Utils.findRequiredViewAsType(source, R.id.rc_morejob, "field 'rcMorejob'", RecyclerView.class);
        // tvNowant and tvWant are both bound and clickable. Because they share onViewClicked,
        // their ids are the only thing the handler can use to tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_nowant, "field 'tvNowant' and method 'onViewClicked'");
        target.tvNowant = Utils.castView(view, R.id.tv_nowant, "field 'tvNowant'", TextView.class);
        view7f0a08ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_want, "field 'tvWant' and method 'onViewClicked'");
        target.tvWant = Utils.castView(view, R.id.tv_want, "field 'tvWant'", TextView.class);
        view7f0a0941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
        // tvMessage and tvCall follow the same pattern, and their listeners are stored separately
        // so each can be detached in unbind().
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        view7f0a0897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        view7f0a07fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSecend = Utils.findRequiredViewAsType(source, R.id.ll_secend, "field 'llSecend'", LinearLayout.class);
        // The views from mTvOfferStatus through mRlFeedback are bound as fields only. None of them
        // gets a listener, so unbind() just nulls them.
        target.mTvOfferStatus = Utils.findRequiredViewAsType(source, R.id.tv_offerStatus, "field 'mTvOfferStatus'", TextView.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
        target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
        target.mScDetail = Utils.findRequiredViewAsType(source, R.id.sc_detail, "field 'mScDetail'", NestedScrollView.class);
        target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'mEmptyIcon'", ImageView.class);
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
        target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'mEmptyRl'", RelativeLayout.class);
        target.mTvMorejob = Utils.findRequiredViewAsType(source, R.id.tv_morejob, "field 'mTvMorejob'", TextView.class);
        target.mRlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'mRlFeedback'", LinearLayout.class);
        // mView1 is fetched with findRequiredView and no cast, so any View type in the layout
        // satisfies it. The id must still exist, or binding throws.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mChartview = Utils.findRequiredViewAsType(source, R.id.chartview, "field 'mChartview'", NoScrollListView.class);
        // mLlJubao is bound as a LinearLayout. If the layout declares a different ViewGroup under
        // this id, castView throws even though the id matches.
        view = Utils.findRequiredView(source, R.id.ll_jubao, "field 'mLlJubao' and method 'onViewClicked'");
        target.mLlJubao = Utils.castView(view, R.id.ll_jubao, "field 'mLlJubao'", LinearLayout.class);
        view7f0a045a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProjectPic = Utils.findRequiredViewAsType(source, R.id.tv_project_pic, "field 'tvProjectPic'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.llProjectName = Utils.findRequiredViewAsType(source, R.id.ll_project_name, "field 'llProjectName'", LinearLayout.class);
        target.tvProjectPhone = Utils.findRequiredViewAsType(source, R.id.tv_project_phone, "field 'tvProjectPhone'", TextView.class);
        target.llProjectPhone = Utils.findRequiredViewAsType(source, R.id.ll_project_phone, "field 'llProjectPhone'", LinearLayout.class);
        // ll_user_info is found only to attach a click listener and no activity field receives it.
        // It is therefore absent from the field-clearing list in unbind(), but it still appears in
        // the listener-clearing list.
        view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
        view7f0a0495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything the constructor bound. After it returns, the activity's view fields are
     * null and must not be dereferenced.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below can
        // still reach the activity.
        WorkDetailactivity target = this.target;
        // A second call finds target already null and throws, so callers must make sure unbind()
        // runs at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so the check above rejects every later call on this
        // instance.
        this.target = null;

        // Each field assigned in the constructor is set back to null here, so the activity stops
        // referencing its views. A field added to the constructor needs a matching line here, or
        // it keeps its view after unbinding.
        target.imgbtnWorkBreak = null;
        target.imgbtnWorkDetailWenhao = null;
        target.imgbtnWorkDetailShare = null;
        target.rl_work_detail_share = null;
        target.layoutWorkDetailTitle = null;
        target.tvWorkDetailName = null;
        target.tvWorkDetailSalary = null;
        target.tvWorkDetailCity = null;
        target.layoutWorkDetailSubTitle = null;
        target.fwLabelHouse = null;
        target.imgbgForemanAvatar = null;
        target.tvWorkCycle = null;
        target.tvWorkPeopleNum = null;
        target.imgAuthered = null;
        target.layoutWorkInfo = null;
        target.tvProjectInfo = null;
        target.tvProjectSize = null;
        target.gvProjectPhotoList = null;
        target.tvWorkProjectAddr = null;
        target.tvWorkProjectTime = null;
        target.tvWorkIntroduce = null;
        target.tvReportContent = null;
        target.rcMorejob = null;
        target.tvNowant = null;
        target.tvWant = null;
        target.llFirst = null;
        target.tvMessage = null;
        target.tvCall = null;
        target.llSecend = null;
        target.mTvOfferStatus = null;
        target.mRlBottom = null;
        target.mRlParent = null;
        target.mTvPoint = null;
        target.mScDetail = null;
        target.mEmptyIcon = null;
        target.mEmptyTv = null;
        target.mEmptyRl = null;
        target.mTvMorejob = null;
        target.mRlFeedback = null;
        target.mView1 = null;
        target.mChartview = null;
        target.mLlJubao = null;
        target.tvProjectPic = null;
        target.tvProjectName = null;
        target.llProjectName = null;
        target.tvProjectPhone = null;
        target.llProjectPhone = null;

        // Removing a listener breaks the link from the view to the anonymous listener, which holds
        // the activity through its captured target. The stored view reference is then dropped as
        // well.
        view7f0a033a.setOnClickListener(null);
        view7f0a033a = null;
        view7f0a061d.setOnClickListener(null);
        view7f0a061d = null;
        view7f0a0950.setOnClickListener(null);
        view7f0a0950 = null;
        view7f0a08ba.setOnClickListener(null);
        view7f0a08ba = null;
        view7f0a0941.setOnClickListener(null);
        view7f0a0941 = null;
        view7f0a0897.setOnClickListener(null);
        view7f0a0897 = null;
        view7f0a07fb.setOnClickListener(null);
        view7f0a07fb = null;
        view7f0a045a.setOnClickListener(null);
        view7f0a045a = null;
        // The last of the nine is the listener-only ll_user_info view. It is detached here even
        // though it had no activity field to clear.
        view7f0a0495.setOnClickListener(null);
        view7f0a0495 = null;
    }
}
