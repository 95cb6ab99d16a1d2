/*
 * Shows a bottom-sheet editor for one calendar memo, either to create it or to edit it, and
 * mirrors an optional reminder into the device calendar. The constructor builds the popup and then
 * fills it from the entity when editing. Picking a date, a reminder day offset or a reminder time
 * updates the shared fields mTimeDate, tipsTimeStatus and mTipsTime. Submit writes those fields
 * back into the same entity, hands it to the OnOkListener, then adds or removes calendar events.
 * Calendar access goes through a permission check first, and reminder choices stay pending in
 * tipsTimeStatusTemp until the reminder dialog's submit commits them.
 */
package com.cydabex.luping.mode8_record_work.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cydabex.luping.R;
import com.cydabex.luping.mode8_record_work.entity.RecordCanlenderEntity;
import com.cydabex.luping.mode8_record_work.view.cutomtimepicker.CustomTimePickerBuilder;
import com.cydabex.luping.mode8_record_work.view.cutomtimepicker.CustomTimePickerView;
import com.cydabex.luping.mode_common.Permission.PermissionListener;
import com.cydabex.luping.mode_common.Permission.PermissionsUtil;
import com.cydabex.luping.mode_common.util.CalendarReminderUtils;
import com.cydabex.luping.mode_common.util.DateUtils;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.zhl.cbdialog.CBDialogBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * Owns one PopupWindow plus, on demand, a reminder Dialog and a date/time picker, all built from
 * mContext, which must be an Activity because showTipsDialog casts it.
 */
public class ScheduleDialog {
    //    绑定布局
    private View viewParent;
    /**
     * Replaced on every ShowDialog call; the click handlers dismiss whichever instance is current.
     */
    private PopupWindow mPopWindow;

    private EditText et_remark;
    private TextView tv_submit, tv_delete;
    private RelativeLayout rl_timechoose, rl_tipschoose;
    private TextView tv_time, tv_tips;
    /**
     * mTimeDate is the record's date string, later joined with mTipsTime for
     * DateUtils.dateToStamp2 and split by DateUtils.stampTo3Times; mOldRemark keeps the remark as
     * loaded in edit mode, because calendar events are deleted by that text even after the user
     * changes the remark.
     */
    private String mTimeDate, mRemark, mOldRemark;
    //    本次时间数据类型0新建1编辑
    private int chooseType = 0;
    private View view_head;

    /**
     * The same instance passed in by the caller; submit mutates it in place before handing it back
     * through OnOkListener.
     */
    private RecordCanlenderEntity canlenderEntity;
    private Context mContext;

    /**
     * Rebuilt each time showCalenderDialog runs, for both the date picker and the reminder-time
     * picker.
     */
    private CustomTimePickerView MMMMYYDDTime;

//    提示时间弹出框
    private View view_head_tips;
    private LinearLayout ll_notime_tips, ll_todaytime_tips, ll_today1time_tips, ll_today2time_tips, ll_today3time_tips;
    private Button btnCancel_tips, btnSubmit_tips;
    private ImageView iv_notime_tips, iv_todaytime_tips, iv_today1time_tips, iv_today2time_tips, iv_today3time_tips;
    private TextView tv_todaytime_tips, tv_today1time_tips, tv_today2time_tips, tv_today3time_tips;
    private RelativeLayout rl_timechoose_tips;
    private TextView tv_time_tips;
//    提前时间数据类型-1不提醒0当天1提前一天2提前两天3提前三天
    private  int tipsTimeStatus = -1;
    /**
     * Pending radio choice inside the reminder dialog (-1 to 3, same codes as tipsTimeStatus); it
     * only becomes tipsTimeStatus when the reminder dialog's submit button is pressed.
     */
    private  int tipsTimeStatusTemp = 0;
    private  Dialog tipsDialog;
    /**
     * Reminder time of day, taken from index 2 of DateUtils.stampTo2Date; showTipsDialog assigns
     * it as soon as the dialog opens, so closing that dialog with cancel still leaves this value
     * updated.
     */
    private  String mTipsTime;




    /**
     * type 0 creates a new entry at timedate, type 1 edits canlenderEntity and replaces timedate
     * with the entity's own date.
     */
    public ScheduleDialog(Context context, View view, String timedate, int type, RecordCanlenderEntity canlenderEntity) {
        this.mContext = context;
        this.mTimeDate = timedate;
        this.viewParent=view;
        this.chooseType=type;
        this.canlenderEntity=canlenderEntity;
        // Must run before InitData, which writes into tv_delete, tv_time and et_remark; those
        // views are only bound here, so reversing the calls would dereference null fields.
        ShowDialog();
        InitData();
    }

//    初始化数据
    private void InitData() {
//        若布局类型编辑，则改为编辑模式加载数据
        if(chooseType==1){
            tv_delete.setVisibility(View.VISIBLE);
            // Edit mode seeds both the current and the old remark from the entity, so a later
            // submit or delete can find the calendar event created under the old text.
            mRemark=canlenderEntity.getRemark();
            mOldRemark=canlenderEntity.getRemark();
            mTimeDate=canlenderEntity.getBizDate();
            // The entity's advance code becomes the committed reminder status, so the reminder row
            // and the submit logic start from the saved state.
            tipsTimeStatus=canlenderEntity.getAdvance();
            mTipsTime=canlenderEntity.getHourTime();
            tv_time.setText(mTimeDate);
            et_remark.setText(mRemark);
            // Puts the cursor after the loaded text; this needs a non-null remark from the entity.
            et_remark.setSelection(mRemark.length());
            // Runs after mTipsTime and tipsTimeStatus are set, because showTipsData builds the
            // label text from both.
            showTipsData();
        }else{
            // Delete is hidden for new entries, and the picker callbacks keep it hidden whenever
            // chooseType is 0.
            tv_delete.setVisibility(View.GONE);
            tv_time.setText(mTimeDate);
        }

    }

    /**
     * Inflates the sheet, shows it anchored to the bottom of viewParent and wires its click
     * handlers; views are looked up after showAtLocation, and any showing popup is dismissed first
     * so two sheets never stack.
     */
    private void ShowDialog() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_schedule, null);
        LinearLayoutManager layoutManager;
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }

        // Full width, content height, focusable (last argument true) so the remark EditText can
        // take keyboard input.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mPopWindow.setAnimationStyle(R.style.popwin_anim_style);
        mPopWindow.showAtLocation(viewParent, Gravity.BOTTOM, 0, 0);
        et_remark = (EditText) view.findViewById(R.id.et_remark);
        // Passes a length of 50 to the project's EditText filter helper for the remark field.
        et_remark.setFilters(StringUtils.getEditTextFilter(50, mContext));
        tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        rl_timechoose = (RelativeLayout) view.findViewById(R.id.rl_timechoose);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        rl_tipschoose = (RelativeLayout) view.findViewById(R.id.rl_tipschoose);
        tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        view_head = view.findViewById(R.id.view_head);
        tv_delete = (TextView) view.findViewById(R.id.tv_delete);
//        绑定控件点击事件
        view_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The head area above the form acts as a close target and discards unsaved edits.
                mPopWindow.dismiss();
            }
        });

        rl_timechoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit and delete are hidden while the date picker is open; the picker's select
                // and cancel callbacks restore them according to chooseType.
                tv_submit.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);

                // Type 0 opens the picker in year/month/day mode and writes the result into
                // tv_time and mTimeDate.
                showCalenderDialog(0);
            }
        });

        rl_tipschoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reminder options need calendar read and write access, so the reminder dialog
                // only opens once permission is confirmed.
                requesPerMission();
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through a confirmation dialog; nothing is removed until its
                // positive button is pressed.
                showDeleteDialog();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRemark=et_remark.getText().toString().trim();
                // An empty or whitespace-only remark stops the submit with a toast, leaving the
                // entity untouched and the sheet open.
                if(TextUtils.isEmpty(mRemark)){
                    ToastUtil.toastShort("请输入要记录的事情");
                    return;
                }
                // The entity is overwritten before the listener call, so the listener receives the
                // edited remark, date, advance and hour time in one object.
                canlenderEntity.setRemark(mRemark);
                canlenderEntity.setBizDate(mTimeDate);
//                若选择提醒时间，则把新event添加到本地日程表，更新日程信息，同时把旧event从本地该日日程表删除
                int oldAdvance=canlenderEntity.getAdvance();
                // oldAdvance is read before this overwrite; it is the only record of whether a
                // calendar event was saved earlier and may need removing.
                canlenderEntity.setAdvance(tipsTimeStatus);
                canlenderEntity.setHourTime(mTipsTime);
//                 获取想要提醒的时间戳
                long dateStamp = DateUtils.dateToStamp2(mTimeDate+" "+mTipsTime);

                // The listener is called before any calendar work, so it runs even if the later
                // calendar calls fail.
                if (mOnOkListener != null) {
                    mOnOkListener.onClick(canlenderEntity);
                }
                // With a reminder chosen, edit mode first deletes the event found by the old
                // remark and then adds a new one, so changing the remark or time does not leave a
                // stale event; new entries just add. Without a reminder, an edited entry that
                // previously had one (oldAdvance not -1) has its event deleted.
                if(tipsTimeStatus!=-1){
                    if(chooseType==1){
//                    先删除日历日程再添加
                        CalendarReminderUtils.deleteCalendarEvent(mContext, mOldRemark);
//                    添加日历日程
                        CalendarReminderUtils.addCalendarEvent(mContext, mRemark, "路平备忘录", dateStamp,tipsTimeStatus);
                    }else{
//                    直接添加日历日程
                        CalendarReminderUtils.addCalendarEvent(mContext, mRemark, "路平备忘录", dateStamp,tipsTimeStatus);
                    }
                }else if(chooseType==1 && oldAdvance!=-1){
                    // Covers switching an existing entry from a reminder to none, which would
                    // otherwise leave the old calendar event behind.
                    CalendarReminderUtils.deleteCalendarEvent(mContext, mOldRemark);
                }
                // Dismisses only after a successful submit; the empty-remark path returns earlier
                // and keeps the sheet open.
                mPopWindow.dismiss();
            }
        });
    }

    // 声明OnOkListener接口的实例
    private OnOkListener mOnOkListener;

    // 对外提供一个设置接口监听器的方法
    public void setOnOkListener(OnOkListener onOkListener) {
        // Optional; both submit and delete check for null before calling it, so without a listener
        // the sheet still updates the entity and the calendar.
        this.mOnOkListener = onOkListener;
    }

        // 创建OnOkListener接口
    public interface OnOkListener {
        /**
         * Receives the entity after submit has written the new remark, date, advance and hour time
         * into it.
         */
        void onClick(RecordCanlenderEntity canlenderEntity);
        /**
         * Called from the delete confirmation before any calendar removal and before the sheet is
         * dismissed.
         */
        void onDeleteClick(RecordCanlenderEntity canlenderEntity);
    }
    

// 申请日历权限
    private void requesPerMission() {
        // Both READ_CALENDAR and WRITE_CALENDAR must be held; otherwise an explanation dialog is
        // shown first and the system request happens only on its confirm button.
        if (PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            showTips();
        } else {
            // Outside touches cannot cancel the explanation dialog, so the user must choose
            // confirm (index 0) or cancel (index 1).
            final CBDialogBuilder mBuilder = new CBDialogBuilder(mContext);
            mBuilder.setTouchOutSideCancelable(false)
                    .showCancelButton(true)
                    .setTitle("温馨提示")
                    .setMessage("您需同意授权路平获取日历权限，方可使用如下功能：\n1.创建日程")
                    .setConfirmButtonText("确定")
                    .setCancelButtonText("取消")
                    .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                    .setButtonClickListener(true, new CBDialogBuilder.onDialogbtnClickListener() {
                        @Override
                        public void onDialogbtnClick(Context context, Dialog dialog, int whichBtn) {
                            switch (whichBtn) {
                                // 确认
                                case 0:
                                    // On grant the reminder dialog opens as if permission had been
                                    // held; on denial nothing happens and the reminder stays
                                    // unchanged.
                                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(String[] permissions) {
                                            showTips();
                                        }

                                        @Override
                                        public void permissionDenied(String[] permissions) {
                                        }
                                    }, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
                                    break;
                                // 取消
                                case 1:
                                    dialog.dismiss();
                                    break;
                            }

                        }
                    })
                    .create().show();
        }
    }


    // 申请日历权限
    private void requesDeletePerMission() {
        // Same permission flow as requesPerMission, but the granted action deletes the calendar
        // event found by mOldRemark instead of opening the reminder dialog.
        if (PermissionsUtil.hasPermission(mContext, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
//                    删除日历日程
                    CalendarReminderUtils.deleteCalendarEvent(mContext, mOldRemark);
        } else {
            // If the user cancels or denies here, the memo has already been reported as deleted to
            // the listener, but its calendar event stays.
            final CBDialogBuilder mBuilder = new CBDialogBuilder(mContext);
            mBuilder.setTouchOutSideCancelable(false)
                    .showCancelButton(true)
                    .setTitle("温馨提示")
                    .setMessage("您需同意授权路平获取日历权限，方可使用如下功能：\n1.删除日程")
                    .setConfirmButtonText("确定")
                    .setCancelButtonText("取消")
                    .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                    .setButtonClickListener(true, new CBDialogBuilder.onDialogbtnClickListener() {
                        @Override
                        public void onDialogbtnClick(Context context, Dialog dialog, int whichBtn) {
                            switch (whichBtn) {
                                // 确认
                                case 0:
                                    // Deletion runs from the grant callback, so it happens only
                                    // after the system confirms access.
                                    PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                                        @Override
                                        public void permissionGranted(String[] permissions) {
                                            //                                                日历日程删除
                                            CalendarReminderUtils.deleteCalendarEvent(mContext, mOldRemark);
                                        }

                                        @Override
                                        public void permissionDenied(String[] permissions) {
                                        }
                                    }, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
                                    break;
                                // 取消
                                case 1:
                                    dialog.dismiss();
                                    break;
                            }

                        }
                    })
                    .create().show();
        }
    }

    //    确定授权后展示界面
    private void showTips(){
        // Edit mode reopens the reminder dialog on the committed status and time; create mode
        // always starts on status 0 (same day) at the current time, even if a reminder was chosen
        // earlier in this sheet.
        if(chooseType==1){
            showTipsDialog(tipsTimeStatus,mTipsTime);
        }else{
            // Index 2 of stampTo2Date is the time-of-day string used everywhere as the reminder
            // time.
            showTipsDialog(0,DateUtils.stampTo2Date(new Date())[2]);
        }
    }

    //    删除提示框
    private void showDeleteDialog() {
        // Two-button confirmation; only the positive button acts, and the negative one just closes
        // it.
        final CommonDialog mDialog = new CommonDialog(mContext);
        mDialog.setMessage("是否删除此日程？")
                .setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定")
                .setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The listener is told first so the caller can remove the memo whatever happens
                // with calendar permission.
                if (mOnOkListener != null) {
                    mOnOkListener.onDeleteClick(canlenderEntity);
                }
                // Checks the entity's saved advance rather than the pending tipsTimeStatus,
                // because a calendar event exists only for a reminder that was submitted earlier.
                if(canlenderEntity.getAdvance()!=-1){
//              删除日程表
                requesDeletePerMission();
                }
                // Both the confirmation and the sheet close at once; a pending permission dialog
                // from requesDeletePerMission keeps its own lifecycle.
                mDialog.dismiss();
                mPopWindow.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                mDialog.dismiss();
            }
        }).show();
    }


//    提醒时间框弹出
    private void showTipsDialog(int tipsStatus,String mTipsTime) {
        // Builds a new full-style Dialog on each call and rebinds every reminder view field, so
        // the click handlers always refer to the current dialog's views.
        tipsDialog = new Dialog(mContext, R.style.dialog_full);
        tipsDialog.setContentView(R.layout.dialog_tips);
        view_head_tips = tipsDialog.findViewById(R.id.view_head_tips);
        ll_notime_tips = (LinearLayout) tipsDialog.findViewById(R.id.ll_notime);
        iv_notime_tips = (ImageView) tipsDialog.findViewById(R.id.iv_notime);
        ll_todaytime_tips = (LinearLayout) tipsDialog.findViewById(R.id.ll_todaytime);
        iv_todaytime_tips = (ImageView) tipsDialog.findViewById(R.id.iv_todaytime);
        tv_todaytime_tips = (TextView) tipsDialog.findViewById(R.id.tv_todaytime);
        ll_today1time_tips = (LinearLayout) tipsDialog.findViewById(R.id.ll_today1time);
        iv_today1time_tips = (ImageView) tipsDialog.findViewById(R.id.iv_today1time);
        tv_today1time_tips = (TextView) tipsDialog.findViewById(R.id.tv_today1time);
        ll_today2time_tips = (LinearLayout) tipsDialog.findViewById(R.id.ll_today2time);
        iv_today2time_tips = (ImageView) tipsDialog.findViewById(R.id.iv_today2time);
        tv_today2time_tips = (TextView) tipsDialog.findViewById(R.id.tv_today2time);
        ll_today3time_tips = (LinearLayout) tipsDialog.findViewById(R.id.ll_today3time);
        iv_today3time_tips = (ImageView) tipsDialog.findViewById(R.id.iv_today3time);
        tv_today3time_tips = (TextView) tipsDialog.findViewById(R.id.tv_today3time);
        rl_timechoose_tips = (RelativeLayout) tipsDialog.findViewById(R.id.rl_timechoose);
        tv_time_tips = (TextView) tipsDialog.findViewById(R.id.tv_time);
        btnCancel_tips = (Button) tipsDialog.findViewById(R.id.btncancel);
        btnSubmit_tips = (Button) tipsDialog.findViewById(R.id.btnsubmit);
        //提醒时间为空时默认使用当前时间
        if (TextUtils.isEmpty(mTipsTime)) {
            // An empty or null time falls back to the current time, which covers edit entries
            // saved without an hour time.
            mTipsTime = DateUtils.stampTo2Date(new Date())[2];
        }

        //显示时间
        showTipsTime(mTipsTime);
        //展示当前选中信息
        showTipsStatus(tipsStatus);
        //点击事件
        setTipsClick();

        tv_time_tips.setText(mTipsTime);
        // The parameter shadows the field; this copies the chosen or default time into the field,
        // so a later showTipsData or submit uses it even if the user never opens the time picker.
        this.mTipsTime = mTipsTime;

        // The window layout is set to match_parent and then overridden below by explicit
        // attributes.
        Window window = tipsDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Needs mContext to be an Activity; any other Context type throws a ClassCastException
        // here.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = tipsDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        // Height is 80 percent of the display, for example a 2000 px tall display gives 1600 px,
        // while width is the full display width.
        lp.height = (int) (display.getHeight() * 0.8);
        tipsDialog.getWindow().setAttributes(lp);
        // Touching outside or pressing back dismisses like the cancel button: the committed status
        // stays as it was.
        tipsDialog.setCanceledOnTouchOutside(true);
        tipsDialog.setCancelable(true);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        tipsDialog.show();
    }

    /**
     * Wires the reminder dialog: the option rows only move the pending selection, the time row
     * opens the picker in hour/minute mode, and submit commits.
     */
    private void setTipsClick() {

        // The head area outside the options closes the dialog without committing.
        view_head_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        btnSubmit_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the pending choice; -1 shows the grey label directly, and any other
                // value goes through showTipsData to build the label with mTipsTime.
                tipsTimeStatus=tipsTimeStatusTemp;
                if(tipsTimeStatus==-1){
                    tv_tips.setTextColor(0xffD8D8D8);
                    tv_tips.setText("无");
                }else{
                    showTipsData();
                }
                // Cancel, the head area and outside touches all skip the commit, but mTipsTime may
                // already hold a new time from the picker.
                tipsDialog.dismiss();

            }
        });

        btnCancel_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        ll_notime_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row passes its status code to showTipsStatus, which records it as pending
                // and moves the selected icon.
                showTipsStatus(-1);
            }
        });

        ll_todaytime_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsStatus(0);
            }
        });

        ll_today1time_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsStatus(1);
            }
        });
        ll_today2time_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsStatus(2);
            }
        });

        ll_today3time_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsStatus(3);
            }
        });

        rl_timechoose_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 switches the picker to hours and minutes; the result updates mTipsTime
                // and every option label at once.
                showCalenderDialog(1);
            }
        });
    }

    /**
     * Converts the committed tipsTimeStatus and mTipsTime into the reminder row text on the main
     * sheet.
     */
    private void showTipsData() {
        //            设置是否提醒的状态值
        tv_tips.setTextColor(0xff000000);
        // The color is reset to black above, so a row that was grey from an earlier -1 turns dark
        // again; -1 sets it grey. Values outside -1 to 3 leave the previous text with a black
        // color.
        if(tipsTimeStatus==-1){
            tv_tips.setTextColor(0xffD8D8D8);
            tv_tips.setText("无");
        }else if(tipsTimeStatus==0){
            tv_tips.setText("当天("+ mTipsTime+")");
        }else if(tipsTimeStatus==1){
            tv_tips.setText("提前一天("+ mTipsTime+")");
        }else if(tipsTimeStatus==2){
            tv_tips.setText("提前两天("+ mTipsTime+")");
        }else if(tipsTimeStatus==3){
            tv_tips.setText("提前三天("+ mTipsTime+")");
        }

    }
    //展示时间提示框选中状态
    private void showTipsStatus(int status) {
        // Only the pending value changes here; tipsTimeStatus is untouched until the reminder
        // submit.
        this.tipsTimeStatusTemp = status;
        // Exactly one of the five icons gets the selected drawable; any other value updates the
        // pending code but leaves the icons as they were.
        switch (status) {
            case -1:
                iv_notime_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_selected));
                iv_todaytime_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_today1time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_today2time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_today3time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                break;
            case 0:
                iv_notime_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_todaytime_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_selected));
                iv_today1time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_today2time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_today3time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                break;
            case 1:
                iv_notime_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_todaytime_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_today1time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_selected));
                iv_today2time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_today3time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                break;
            case 2:
                iv_notime_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_todaytime_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_today1time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_today2time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_selected));
                iv_today3time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                break;
            case 3:
                iv_notime_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_todaytime_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_today1time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_today2time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_noselect));
                iv_today3time_tips.setImageDrawable(mContext.getDrawable(R.mipmap.icon_record_project_selected));
                break;
            default:
                break;
        }
    }

    /**
     * Rewrites all four option labels with the same time, so after a time is picked each day
     * offset shows the new time.
     */
    private void showTipsTime(String timeTips) {
        tv_todaytime_tips.setText("当天（" + timeTips + "）");
        tv_today1time_tips.setText("提前一天（" + timeTips + "）");
        tv_today2time_tips.setText("提前两天（" + timeTips + "）");
        tv_today3time_tips.setText("提前三天（" + timeTips + "）");
    }

    /**
     * 显示日历选择框
     */
    private void showCalenderDialog(int type) {

        // The picker is preset to the record's date from stampTo3Times, with its month index
        // reduced by one for Calendar's zero-based months; the range runs from January 1 ten years
        // before that year to December 31 ten years after. For a record in year Y, that is January
        // 1 of Y-10 to December 31 of Y+10.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
//        选中日期为当前记录日期
        int[] iarr = DateUtils.stampTo3Times(mTimeDate);
//      正常情况设置
        selectedDate.set(iarr[0], iarr[1]-1, iarr[2]);
//      最早只能选择十年前时间
        startDate.set(iarr[0]-10, 0, 1);
//      最晚只能选择十年后时间
        endDate.set(iarr[0]+10, 11, 31);

        //时间选择器 Builder
        MMMMYYDDTime = new CustomTimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Restores the main sheet's buttons the same way in both picker modes: submit
                // always returns, delete only in edit mode.
                if(chooseType==1){
                    tv_submit.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.VISIBLE);

                }else{
                    tv_submit.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.GONE);
                }
                // Type 0 shows index 0 of the conversion in tv_time but stores index 1 in
                // mTimeDate, so the label and the stored value may use different text.
                if(type==0){
                    String[] timeTemp=DateUtils.stampTo2Date(date);
                    String jiucuo = timeTemp[0];
                    tv_time.setText(jiucuo);
                    mTimeDate=timeTemp[1];
                }else{
                    // Type 1 keeps only the time-of-day part and pushes it into the reminder
                    // dialog's time label, its option labels and mTipsTime.
                    String timetipsTemp=DateUtils.stampTo2Date(date)[2];
                    tv_time_tips.setText(timetipsTemp);
                    showTipsTime(timetipsTemp);
                    mTipsTime=timetipsTemp;
                }

            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores the same button visibility as a selection, so the sheet never
                // stays without its submit button.
                if(chooseType==1){
                    tv_submit.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.VISIBLE);

                }else{
                    tv_submit.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.GONE);
                }
            }
        })
                .setType(new boolean[]{type==0?true:false, type==0?true:false, type==0?true:false, type==1?true:false, type==1?true:false, false})// type为0显示年月日，为1显示时分
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setSubmitColor(R.color.page_button_color)//确定按钮文字颜色
                .setCancelColor(0xffb2b2b2)//取消按钮文字颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();

        // PickerView dialog布局可以修改！
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Zero side margins stretch the picker container to the full screen width.
        params.leftMargin = 0;
        params.rightMargin = 0;
        // The container layout is replaced after build, because the builder only sets the picker's
        // content and behavior.
        MMMMYYDDTime.getDialogContainerLayout().setLayoutParams(params);

        // The picker's dialog window is anchored to the bottom to match the bottom-sheet look of
        // the popup.
        Dialog mDialog = MMMMYYDDTime.getDialog();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        MMMMYYDDTime.show();
    }

    private class MyTextWatcher1 implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            et_remark.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }

}
