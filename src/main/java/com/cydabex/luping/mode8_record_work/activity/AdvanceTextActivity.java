/*
 * Shows one RecordYuzhiEntity read-only, with its amount, date, project name, type label, remark
 * and a photo grid, and offers delete and edit. The entity arrives in the "yuzhi_entity" extra and
 * AppDatabase supplies the DAOs. InitData fills every view from mRecordYuzhiEntity, so it can be
 * rerun whenever that field changes. Editing opens AdvanceEditActivity with the same extra key,
 * and a later successful UpLoadEvent that carries an entity replaces the field and redraws the
 * screen. Deleting removes the row through RecordYuzhiDao, posts an UpLoadEvent and closes the
 * screen.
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
import com.cydabex.luping.mode8_record_work.dao.RecordYuzhiDao;
import com.cydabex.luping.mode8_record_work.entity.RecordProjectEntity;
import com.cydabex.luping.mode8_record_work.entity.RecordYuzhiEntity;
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

public class AdvanceTextActivity extends BaseActivity {

    @BindView(R.id.tv_jin_e)
    TextView tv_jin_e;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_yuzhi_type)
    TextView tv_yuzhi_type;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    //photo
    @BindView(R.id.gv_circle_photos)
    NoScrollableGridView gv_circle_photos;
    //预支计录
    private RecordYuzhiEntity mRecordYuzhiEntity;
    //项目信息
    private RecordProjectEntity mRecordProjectEntity;
    private Context mContext;
    private RecordYuzhiDao mRecordYuzhiDao;
    //DB
    private AppDatabase mDatabase;
    private RecordProjectDao mRecordProjectDao;
    NoScrollGridAdapter mNoScrollGridAdapter;
    /**
     * Starts empty and is replaced each time InitData runs, so the adapter always gets a non-null
     * list.
     */
    List<CirclePhotoEntity> mCirclePhotoList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_text);
        mContext = this;
        mRecordYuzhiEntity = (RecordYuzhiEntity) getIntent().getSerializableExtra("yuzhi_entity");
        mDatabase = AppDatabase.getDatabase(mContext);
        mRecordYuzhiDao = mDatabase.getRecordYuzhiDao();
        mRecordProjectDao  = mDatabase.getRecordProjectDao();
        // The DAOs must be set before InitData, because InitData queries mRecordProjectDao for the
        // project name.
        InitData();
    }

    private void InitData() {
        // Appending an empty string turns the result of ToolUtil.big into the text passed to
        // setText.
        tv_jin_e.setText(ToolUtil.big(mRecordYuzhiEntity.getMoney()) + "");//金额
        tv_time.setText(mRecordYuzhiEntity.getBizDate());
        // The project is looked up by the logged-in user's sysNo together with the global
        // AppConfig.mProjectId, not by any field of the entity.
        mRecordProjectEntity = mRecordProjectDao.getById(MultipartPreferUtil.getUserInfo().getSysNo(), AppConfig.mProjectId);//项目名称
        tv_pro_name.setText(mRecordProjectEntity.getProjectName());
        tv_yuzhi_type.setText(yuzhiType(mRecordYuzhiEntity.getConstType()));
        String remark = mRecordYuzhiEntity.getRemark();
        // A blank remark shows the placeholder 无, so the row never appears empty.
        if(StringUtils.isBlank(remark))
            tv_remark.setText("无");
        else
            tv_remark.setText(remark);
        //photo
        String photoJson = mRecordYuzhiEntity.getPhotoJson();
        // Blank JSON gives an empty list without parsing, so the grid simply shows no photos.
        if(StringUtils.isNotBlank(photoJson)) {
            mCirclePhotoList = JSONUtils.fromJsonList(photoJson, CirclePhotoEntity.class);

        } else{
                mCirclePhotoList = new ArrayList<>();
        }
        mNoScrollGridAdapter = new NoScrollGridAdapter(mContext ,
                mCirclePhotoList,false);
        gv_circle_photos.setAdapter(mNoScrollGridAdapter);
        //图片预览的监听
        gv_circle_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The viewer receives the raw photo JSON of the current entity, plus the tapped
                // grid position as image_index.
                imageBrower(position, mRecordYuzhiEntity.getPhotoJson());
            }
        });

        gv_circle_photos.setFocusable(false);
    }
    /**
     * 打开图片查看器
     *
     * @param position
     * @param urls2
     */
    protected void imageBrower(int position, String urls2) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUpLoadEvent(UpLoadEvent event){
        // Only successful events are handled. The null check skips the redraw for events that
        // carry no entity.
        if(event.isOk()){
            mRecordYuzhiEntity = event.getmRecordYuzhiEntity();
            if(mRecordYuzhiEntity!=null )
                InitData();
        }
    }
    @OnClick({R.id.layout_page_break, R.id.tvbtn_delete, R.id.tvbtn_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_page_break:
                finish();
                break;
            case R.id.tvbtn_delete:
                initTipsDialog();
                break;
            case R.id.tvbtn_modify://修改
                Intent intent = new Intent(mContext,AdvanceEditActivity.class);
                // Passes the entity under the key AdvanceEditActivity reads, so the editor opens
                // for this record.
                intent.putExtra("yuzhi_entity",mRecordYuzhiEntity);
                startActivity(intent);
                break;
        }
    }
    //删除流水
    private void initTipsDialog() {
        final CommonDialog mtipsDialog = new CommonDialog(mContext);
        mtipsDialog.setMessage("数据一经删除将无法恢复，请谨慎操作哦！")
                .setImageResId(-1)
                .setTitle("提示")
                .setPositive("确定")
                .setNegtive("取消")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                mtipsDialog.dismiss();
                // The row is deleted before the event is posted, so subscribers that reload on
                // UpLoadEvent no longer see it. finish then closes a screen whose record no longer
                // exists.
                mRecordYuzhiDao.detele(mRecordYuzhiEntity);
                EventBus.getDefault().post(new UpLoadEvent(true));
                finish();
            }
            @Override
            public void onNegtiveClick() {
                mtipsDialog.dismiss();
            }
        }).show();
    }
    //预支计录类型 int
    private String yuzhiType(int type){
        // Maps type codes 1 to 4 to their labels; any other code, including 0, shows an empty
        // string.
        return type == 1 ? "工资" : type==2? "生活费" :type==3? "补贴" :type==4? "其它" : "";
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opting in to event bus registration lets setUpLoadEvent receive UpLoadEvent posts.
        return true;
    }
}
