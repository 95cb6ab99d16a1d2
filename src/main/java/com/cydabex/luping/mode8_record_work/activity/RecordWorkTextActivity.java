/*
 * Shows one saved work record read-only and lets the user delete it or open it for editing.
 * onCreate takes the RecordWorkEntity from the "jigong_entity" extra and gets the DAOs. InitData
 * then fills the text views and the photo grid, and getBiaozhun builds the two rate lines. An
 * UpLoadEvent that reports success and carries an entity replaces the shown record and runs
 * InitData again. Deleting goes through a confirmation dialog, removes the row, posts an
 * UpLoadEvent and closes the screen.
 */
package com.cydabex.luping.mode8_record_work.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode7_circle.activity.ImagePagerActivity;
import com.cydabex.luping.mode7_circle.adapter.NoScrollGridAdapter;
import com.cydabex.luping.mode7_circle.entity.CirclePhotoEntity;
import com.cydabex.luping.mode8_record_work.dao.RecordProjectDao;
import com.cydabex.luping.mode8_record_work.dao.RecordWorkDao;
import com.cydabex.luping.mode8_record_work.entity.RecordProjectEntity;
import com.cydabex.luping.mode8_record_work.entity.RecordWorkEntity;
import com.cydabex.luping.mode8_record_work.event.UpLoadEvent;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToolUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.view.CommonDialog;
import com.cydabex.luping.mode_common.view.NoScrollableGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordWorkTextActivity extends BaseActivity {

    @BindView(R.id.tv_jin_e)
    TextView tv_jin_e;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * setUpLoadEvent only receives events if this returns true.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;

    @BindView(R.id.tv_shangban_time)
    TextView tv_shangban_time;
    @BindView(R.id.tv_jiaban_time)
    TextView tv_jiaban_time;

    @BindView(R.id.tv_biaozhun_shangban)
    TextView tv_biaozhun_shangban;
    @BindView(R.id.tv_biaozhun_jiaban)
    TextView tv_biaozhun_jiaban;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.gv_circle_photos)
    NoScrollableGridView gv_circle_photos;

    private RecordWorkEntity mRecordWorkEntity;
    private Context mContext;
    private AppDatabase mDatabase;
    private RecordProjectDao mRecordProjectDao;
    private RecordProjectEntity mRecordProjectEntity;
    private RecordWorkDao mRecordWorkDao;
    NoScrollGridAdapter mNoScrollGridAdapter;
    /**
     * InitData replaces this list each time it runs, so the adapter always gets the photos of the
     * current entity.
     */
    List<CirclePhotoEntity> mCirclePhotoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_work_text);
        mContext = this;
        mRecordWorkEntity = (RecordWorkEntity) getIntent().getSerializableExtra("jigong_entity");
        mDatabase = AppDatabase.getDatabase(mContext);
        mRecordWorkDao = mDatabase.getRecordWorkDao();
        mRecordProjectDao = mDatabase.getRecordProjectDao();
        InitData();
    }

    private void InitData() {
        tv_jin_e.setText("" + ToolUtil.big(mRecordWorkEntity.getMoney()));
        tv_time.setText(mRecordWorkEntity.getBizDate());
        // The project name comes from AppConfig.mProjectId for the current user, not from the
        // record being shown.
        mRecordProjectEntity = mRecordProjectDao.getById(MultipartPreferUtil.getUserInfo().getSysNo(), AppConfig.mProjectId);
        tv_pro_name.setText(mRecordProjectEntity.getProjectName());
        // Regular hours are the hours per work unit times the unit count. For example, 8 hours per
        // unit and a quantity of 1.5 give 12.0.
        double time = mRecordWorkEntity.getDayTime() * mRecordWorkEntity.getQty();
        double d = mRecordWorkEntity.getQty();
        // Only quantities from 0.5 to 3 in steps of 0.5 get a label. Any other quantity leaves day
        // empty, so the text ends in "()". Exact double comparison matches these values because
        // each of them is exactly representable.
        String day = "";
        if (d == 0.5) {
            day = "半个工";
        } else if (d == 1) {
            day = "一个工";
        } else if (d == 1.5) {
            day = "一个半工";
        } else if (d == 2) {
            day = "二个工";
        } else if (d == 2.5) {
            day = "二个半工";
        } else if (d == 3) {
            day = "三个工";
        }
        // Zero regular hours, from either a zero day time or a zero quantity, show a placeholder
        // instead of a number.
        if (time == 0) {
            tv_shangban_time.setText("无");
        } else {
            tv_shangban_time.setText(time + "小时" + "(" + day + ")");
        }

        double overTime = mRecordWorkEntity.getOverTime();
        // Zero overtime gets a fixed "0小时" text, because concatenating the double would print
        // "0.0".
        if (overTime == 0) {
            tv_jiaban_time.setText("0小时");
        } else {
            tv_jiaban_time.setText(overTime + "小时");
        }


        // Despite its name, this variable holds the remark text. A blank remark shows the same
        // placeholder as zero hours.
        String biaoshnzhunShangban = mRecordWorkEntity.getRemark();
        if (StringUtils.isBlank(biaoshnzhunShangban)) {
            tv_remark.setText("无");
        } else {
            tv_remark.setText(biaoshnzhunShangban);
        }
        String photoJson = mRecordWorkEntity.getPhotoJson();
        // A blank photo JSON gives an empty list, so the adapter always receives a list.
        if (StringUtils.isNotBlank(photoJson)) {
            mCirclePhotoList = JSONUtils.fromJsonList(photoJson, CirclePhotoEntity.class);
        } else {
            mCirclePhotoList = new ArrayList<CirclePhotoEntity>();
        }
        mNoScrollGridAdapter = new NoScrollGridAdapter(mContext, mCirclePhotoList, false);
        gv_circle_photos.setAdapter(mNoScrollGridAdapter);
        gv_circle_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The photo JSON string is passed as it is, together with the tapped position as
                // the starting index, so the pager gets the same data the grid was built from.
                imageBrower(arg2, mRecordWorkEntity.getPhotoJson());
            }
        });
        gv_circle_photos.setFocusable(false);
        getBiaozhun();
    }

    protected void imageBrower(int position, String urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    private void getBiaozhun() {


        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Both rate lines follow one pattern: a plain left part, then a price in parentheses that
        // getSpannableStr colors. For regular work the left part is the hours per unit; for
        // overtime it is fixed text.
        builder.append(mRecordWorkEntity.getDayTime() + "");
        builder.append("小时算1个工");
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        builder1.append("(");
        builder1.append(mRecordWorkEntity.getPrice() + "元/个工)");
        SpannableString spannableString = getSpannableStr(builder.toString(), builder1.toString());
        tv_biaozhun_shangban.setText(spannableString);
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        builder2.append("按小时算");
        SpannableStringBuilder builder3 = new SpannableStringBuilder();
        builder3.append("(");
        builder3.append(mRecordWorkEntity.getOverTimePrice() + "元/小时)");
        SpannableString spannableString1 = getSpannableStr(builder2.toString(), builder3.toString());
        tv_biaozhun_jiaban.setText(spannableString1);
    }

    // Colors the trailing part (end) red.
    private SpannableString getSpannableStr(String start, String end) {

        SpannableString spannableString = new SpannableString(start + end);
        // The span runs from start.length() to the length of the joined text. For example, start
        // "abc" with end "(5)" colors indices 3 to 6, which is exactly the end part.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3E3E")), start.length(), (start + end).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUpLoadEvent(UpLoadEvent event) {
        // Failed events are ignored. The null check also matters because InitData reads the entity
        // on its first line.
        if (event.isOk()) {
            mRecordWorkEntity = event.getmRecordWorkEntity();
            if (mRecordWorkEntity != null) {
                InitData();
            }
        }
    }

    /**
     * One handler serves the three buttons. Modify sends the current entity under the key
     * RecordWorkEditActivity reads.
     */
    @OnClick({R.id.layout_page_break, R.id.tvbtn_delete, R.id.tvbtn_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_page_break:
                finish();
                break;
            case R.id.tvbtn_delete:
                initTipsDialog();
                break;
            case R.id.tvbtn_modify:
                Intent intent = new Intent(mContext, RecordWorkEditActivity.class);
                intent.putExtra("jigong_entity", mRecordWorkEntity);
                startActivity(intent);
                break;
        }
    }

    private void initTipsDialog() {
        CommonDialog mtipsDialog = new CommonDialog(mContext);
        mtipsDialog.setMessage("数据一经删除将无法恢复，请谨慎操作哦！").setImageResId(-1).setTitle("提示").setPositive("确定").setNegtive("取消")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                mtipsDialog.dismiss();
                // The row is deleted before the event is posted, so anything handling the event
                // runs after the record is gone. The screen then closes because its record no
                // longer exists.
                mRecordWorkDao.detele(mRecordWorkEntity);
                EventBus.getDefault().post(new UpLoadEvent(true));
                finish();
            }

            @Override
            public void onNegtiveClick() {
                mtipsDialog.dismiss();
            }
        }).show();
    }
}
