/*
 * Shows one piece-work record passed in the intent under "jigong_entity": its amount, date,
 * project name, quantity, unit price and remark, plus a grid of photos. onCreate opens the
 * database DAOs and calls InitData, which fills every view. InitData runs again when an ok
 * UpLoadEvent arrives carrying a record. Delete asks for confirmation, removes the row, posts
 * UpLoadEvent(true) and closes the screen. Modify passes the current record to
 * ContractorEditActivity.
 */
package com.cydabex.luping.mode8_record_work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

/**
 * 詳情页面
 */
public class ContractorTextActivity extends BaseActivity {

    @BindView(R.id.tv_jin_e)
    TextView tv_jin_e;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_gongcheng_liang)
    TextView tv_gongcheng_liang;
    @BindView(R.id.tv_danjia)
    TextView tv_danjia;

    @BindView(R.id.gv_circle_photos)
    NoScrollableGridView gv_circle_photos;//照片

    private Context mContext;

    private RecordProjectDao mRecordProjectDao;

    private RecordProjectEntity mRecordProjectEntity;

    private AppDatabase mDatabase;
    //工价数据
    private RecordWorkDao mRecordWorkDao;

    private RecordWorkEntity mRecordWorkEntity;

    NoScrollGridAdapter mNoScrollGridAdapter;

    List<CirclePhotoEntity> mCirclePhotoList = new ArrayList<>();

    /**
     * Returns true. setUpLoadEvent only receives UpLoadEvent while this activity is registered
     * with EventBus.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contractor_text);
        mContext = ContractorTextActivity.this;
        // InitData reads this record without a null check, so the intent must carry it under
        // "jigong_entity".
        mRecordWorkEntity = (RecordWorkEntity) getIntent().getSerializableExtra("jigong_entity");
        mDatabase = AppDatabase.getDatabase(mContext);
        mRecordWorkDao = mDatabase.getRecordWorkDao();
        mRecordProjectDao = mDatabase.getRecordProjectDao();
        InitData();
    }

    /**
     * Can be called more than once: each text is overwritten, and a new photo list and adapter
     * replace the old ones.
     */
    private void InitData() {
        // The empty-string prefix turns whatever ToolUtil.big returns into text for setText.
        tv_jin_e.setText("" + ToolUtil.big(mRecordWorkEntity.getMoney()));
        tv_time.setText(mRecordWorkEntity.getBizDate());//录入时间
        // The project name comes from the database, not from the record. It is looked up by the
        // current user's sysNo and the globally selected AppConfig.mProjectId.
        mRecordProjectEntity = mRecordProjectDao.getById(MultipartPreferUtil.getUserInfo().getSysNo(), AppConfig.mProjectId);
        tv_pro_name.setText(mRecordProjectEntity.getProjectName());//项目
        // A quantity of 0 shows as 无. Any other quantity is shown with the unit joined directly
        // after it, with no space.
        if (mRecordWorkEntity.getQty() == 0) {
            tv_gongcheng_liang.setText("无");   //数量
        } else {
            tv_gongcheng_liang.setText(mRecordWorkEntity.getQty() + mRecordWorkEntity.getUnit());   //数量
        }
        // Unit price follows the same rule: 0 shows 无, and any other value gets the 元 suffix.
        if (mRecordWorkEntity.getPrice() == 0) {
            tv_danjia.setText("无");    //单价
        } else {
            tv_danjia.setText(mRecordWorkEntity.getPrice() + "元"); //单价
        }

        String remark = mRecordWorkEntity.getRemark();
        // A remark that StringUtils.isBlank rejects shows 无 instead of an empty line.
        if (StringUtils.isBlank(remark)) {
            tv_remark.setText("无");   //备注
        } else {
            tv_remark.setText(remark);
        }

        //照片
        String photoJson = mRecordWorkEntity.getPhotoJson();
        // Blank photo JSON skips parsing and gives an empty grid.
        if (StringUtils.isNotBlank(photoJson)) {
            mCirclePhotoList = JSONUtils.fromJsonList(photoJson, CirclePhotoEntity.class);
        } else {
            mCirclePhotoList = new ArrayList<>();
        }
        mNoScrollGridAdapter = new NoScrollGridAdapter(mContext, mCirclePhotoList, false);
        gv_circle_photos.setAdapter(mNoScrollGridAdapter);

        gv_circle_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap handler reads the photo JSON from mRecordWorkEntity at click time, so it
                // follows a record that setUpLoadEvent has replaced.
                imageBrower(position, mRecordWorkEntity.getPhotoJson());
            }
        });
        gv_circle_photos.setFocusable(false);

    }

    /**
     * 浏览图片
     */
    protected void imageBrower(int position, String urls2) {
        // Opens ImagePagerActivity with the photo string under "image_urls" and the starting
        // position under "image_index". Here the string is the record's whole photo JSON.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        //传递图片路径
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    /**
     * Runs on the main thread because it redraws views. Only an ok event is handled, and InitData
     * runs only when the event carries a record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUpLoadEvent(UpLoadEvent event) {
        if (event.isOk()) {
            mRecordWorkEntity = event.getmRecordWorkEntity();
            if (mRecordWorkEntity != null)
                InitData();
        }

    }

    /**
     * layout_page_break closes the screen, tvbtn_delete opens the confirm dialog, and tvbtn_modify
     * sends the record on under the same "jigong_entity" key this screen reads.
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
                Intent mIntent = new Intent(mContext, ContractorEditActivity.class);
                mIntent.putExtra("jigong_entity", mRecordWorkEntity);
                startActivity(mIntent);

                break;
        }
    }

    /**
     * Confirm deletes the record through mRecordWorkDao, posts UpLoadEvent(true) and closes this
     * screen. Cancel only dismisses the dialog.
     */
    private void initTipsDialog() {
        final CommonDialog mtipsDialog = new CommonDialog(mContext);
        mtipsDialog.setMessage("数据一经删除将无法恢复，请谨慎操作哦！").setImageResId(-1).setTitle("提示").setPositive("确定").setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                mtipsDialog.dismiss();
                // The event is posted after the delete, so a subscriber such as
                // RecordDetailListActivity reloads from data that no longer holds this row.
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
