/*
 * Lets a worker view and change the area and the work types they want. On start it reads the
 * stored user info from preferences and shows the current work types as a comma-joined list along
 * with the current area name. Tapping the area row opens a province/city picker, and the choice is
 * sent to the server as the hopeAreaSortCode column. Tapping the work-type row opens a filter
 * popup, and the selection becomes mTypeWorkEntity, which is sent as the worker's type list. After
 * a successful save the stored user info is updated and written back, and the MobPush tags are
 * cleared and rebuilt one second later.
 */
package com.cydabex.luping.mode5_my.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode3_find_work.view.WorkTypeFilterPop;
import com.cydabex.luping.mode5_my.MineSubscribe;
import com.cydabex.luping.mode5_my.entity.UpdateWorkerEntity;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode6_find_worker.entity.TypeWorkEntity;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_Splash.holder.SaveWorkerWorkTypeHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CustomPicker;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.mob.pushsdk.MobPush;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 想要工作的区域、工种
 */
public class HopeWorkAreaActivity extends BaseActivity {

    @BindView(R.id.img_address)
    ImageView imgAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_right_address)
    ImageView imgRightAddress;
    @BindView(R.id.tv_wantaddress_text)
    TextView tvWantaddressText;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.img_worktype)
    ImageView imgWorktype;
    @BindView(R.id.tv_worktype)
    TextView tvWorktype;
    @BindView(R.id.img_right_worktype)
    ImageView imgRightWorktype;
    @BindView(R.id.tv_worktype_text)
    TextView tvWorktypeText;
    @BindView(R.id.rl_worktype)
    RelativeLayout rlWorktype;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    //选择城市
    private String mProvinceName;
    /**
     * Picked city name; it is shown in tvWantaddressText only after the server accepts the change.
     */
    private String mCityName;
    private String mDistrictName;
    /**
     * Code of the chosen city, or of the province when the city has no id; it is sent as the new
     * hopeAreaSortCode.
     */
    private String mAreaCode;
    /**
     * Created once in initView and reused for every area pick, with its listener replaced on each
     * open.
     */
    CustomPicker mPicker = null;
    /**
     * Loaded from preferences in initData and written back after each successful change, so the
     * screen and the stored copy stay in step.
     */
    private UserInfoEntity mUserInfo;//用户个人信息
    private UserInfoEntity.WorkerInfoBean mWorkerInfoEntity;
    private WorkTypeFilterPop mWorkTypeFilterPop;
    /**
     * Filled by the work-type popup's timer task and then read by updataJobType and SaveInfo, so
     * it must be set before either of those runs.
     */
    private TypeWorkEntity mTypeWorkEntity = new TypeWorkEntity();//工种列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hope_work_area);
        // Binding must follow setContentView so the views exist, and initData relies on the bound
        // text views.
        ButterKnife.bind(this);
        initView();
        initData();
    }
    private void initView() {
        //城市选择器
        mPicker = new CustomPicker(this);
        title.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initData() {
        // Expects a UserInfoEntity carrying worker info to have been saved to preferences before
        // this screen opens.
        mUserInfo = PreferencesUtil.getObject(UserInfoEntity.class);//用户个人信息
        mWorkerInfoEntity = mUserInfo.getWorkerInfo();//工人信息实体
        //工种类型
        List<UserInfoEntity.WorkerInfoBean.WorkerTypesBean> workerTypes = mWorkerInfoEntity.getWorkerTypes();
        //将工种类型转成一串
        StringBuilder typeWorkName = new StringBuilder();
        // Joins the names with commas and no trailing separator; for example, types "A", "B", "C"
        // give "A,B,C", and an empty list gives an empty label.
        for(int i=0;i<workerTypes.size();i++){
            typeWorkName.append(workerTypes.get(i).getTypeWorkName());
            if(!(i==workerTypes.size()-1)){
                typeWorkName.append(",");
            }
        }
        tvWorktypeText.setText(typeWorkName.toString());//工种类型显示
        //地址显示
        String hopeAreaSortCode = mWorkerInfoEntity.getHopeAreaSortCode();
        if(hopeAreaSortCode != null){
            // A six-character code is cut to its first four characters plus "00", so "123456"
            // becomes "123400" before the lookup.
            if(hopeAreaSortCode.length() == 6){
                hopeAreaSortCode = hopeAreaSortCode.substring(0,4)+"00";
            }
            //通过SortCode获取地址对象
            WorkAreaEntity areaEntity = StringUtils.getAreaByCacheAndSql(HopeWorkAreaActivity.this,hopeAreaSortCode);
            if(areaEntity != null && areaEntity.getName() != null){
                // For these two generic names, the entry's zone name is shown with every ">"
                // removed. An entry with no name leaves the label unchanged.
                if(areaEntity.getName().equals("市辖区")|| areaEntity.getName().equals("县")){
                    String zoneName = areaEntity.getZoneName();
                    if(zoneName != null){
                        tvWantaddressText.setText(zoneName.replace(">", ""));
                    }
                }else{
                    tvWantaddressText.setText(areaEntity.getName());
                }
            }
        }
    }
    @OnClick({R.id.rl_address, R.id.rl_worktype})
    public void onViewClicked(View view) {
        // rl_address opens the city picker and rl_worktype opens the work-type popup; other ids
        // are ignored.
        switch (view.getId()) {
            case R.id.rl_address://想要工作区域
                initAdressDialog();
                break;
            case R.id.rl_worktype://想要工种
                getJobType();
                break;
            default:
                break;
        }
    }
    //城市选择器
    private void initAdressDialog() {
        //  * 只显示省市
        CustomConfig customConfig = new CustomConfig.Builder()
                .title("选择城市")
                .visibleItemsCount(7)
                .provinceCyclic(false)
                .setCityWheelType(CustomConfig.WheelType.PRO_CITY)
                .cityCyclic(false)
                .districtCyclic(false)
                .drawShadows(true)
                .build();
        // The config restricts the picker to the province and city wheels (PRO_CITY), with seven
        // visible rows and no wrap-around.
        mPicker.setCustomConfig(customConfig);
        mPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                mProvinceName = province.getName(); // 获取到省用的是province
                // With no city id, the province's name and id stand in for the city.
                if(city.getId() == null)// 只选择了省、直辖市、特别行政区
                {
                    mCityName = mProvinceName;
                    mAreaCode = province.getId();
                }else {// 选择了到市
                    mCityName = city.getName();
                    // 如果 是 '市辖区' 则拼起来
                    if (mCityName.equals("市辖区") || mCityName.equals("县")){ mCityName = mProvinceName + mCityName; }
                    mDistrictName = district.getName();
                    mAreaCode = city.getId();
                    if(mAreaCode == null)
                    {
                        mAreaCode = province.getId();
                    }
                }
                // rlAddress is passed so the success handler knows to refresh the area label and
                // the push tags.
                updateWorker(rlAddress,"hopeAreaSortCode",mAreaCode);
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * 修改工人信息
     * @param view
     */
    private void updateWorker(final View view,final String field,final String value) {
        // Builds a single-column update from the column name, the worker's sysNo, table type 1 and
        // the new value, then wraps it in EncodeJsonBean for the request.
        UpdateWorkerEntity updateWorkerEntity = new UpdateWorkerEntity();
        updateWorkerEntity.setColumn(field);
        updateWorkerEntity.setSysNo(mWorkerInfoEntity.getSysNo());
        updateWorkerEntity.setTableType(1);
        updateWorkerEntity.setValue(value);
        EncodeJsonBean<UpdateWorkerEntity> entity = new EncodeJsonBean<>(updateWorkerEntity);
        showLoading();
        MineSubscribe.updateWorkerInfo(entity, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String msgIsTrue, String message) {
                hideLoading();
                // Only the area row has local follow-up; for any other view, success just hides
                // the loading indicator.
                if (view.getId() == R.id.rl_address){
                    //修改工作地点
                    tvWantaddressText.setText(mCityName);
                    // The new code is saved into the cached worker info before updateMiPush,
                    // because that method reads it back to build the tags.
                    mWorkerInfoEntity.setHopeAreaSortCode(value);
                    mUserInfo.setWorkerInfo(mWorkerInfoEntity);
                    PreferencesUtil.saveObject(mUserInfo);
                    updateMiPush();
                }
            }

            @Override
            public void onFault(int errorType, String msg) {
                hideLoading();
                ToastUtil.toastShort(msg);
            }
        }));
    }

    //更新推送标签
    private void updateMiPush() {
        //先清除Tag
        MobPush.cleanTags();
        showLoading();
        // The timer runs once after 1000 ms and cancels itself inside run, so its thread ends
        // after this task.
        final Timer timer=new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                hideLoading();
                String areaSortCode = mWorkerInfoEntity.getHopeAreaSortCode();
                String prefixCode="";
                // The prefix is the first two characters of the area code; a null code or one of
                // two characters or fewer leaves it empty.
                if (areaSortCode != null && areaSortCode.length()>2){
                    prefixCode = areaSortCode.substring(0, 2);
                }
                // The tag prefix is "offer_" when BASE_URL contains COMPARE_URL, otherwise
                // "TempOffer_".
                String tagPre = URLConstant.BASE_URL.contains(URLConstant.COMPARE_URL)
                        ?"offer_":"TempOffer_";

                List<String> list = new ArrayList<>();
                for(int i=0;i<mWorkerInfoEntity.getWorkerTypes().size();i++){
                    // For example, "offer_" + "12" + "_" + group 5 gives "offer_12_5". Types that
                    // share a group add only one tag.
                    String tag = tagPre + prefixCode + "_" + mWorkerInfoEntity.getWorkerTypes().get(i).getTypeWorkGroupNo();
                    if(!list.contains(tag))list.add(tag);
                }
                String[] strings = list.toArray(new String[list.size()]);
                MobPush.addTags(strings);
            }
        }, 1000);
    }

    /**
     * 获取工种
     */
    private void getJobType() {
        // The popup is rebuilt on every tap and anchored at the bottom of llParent; its listener
        // receives the chosen job types.
        mWorkTypeFilterPop = new WorkTypeFilterPop(this,false,3,true);
        mWorkTypeFilterPop.showAtLocation(llParent, Gravity.BOTTOM,0,0);
        mWorkTypeFilterPop.setWorkTypeMoreListener(new WorkTypeFilterPop.WorkTypeMoreListener() {
            @Override
            public void getWorkTypeEntity(List<JobTypeEntity> mEntityList) {
                showLoading();
                MobPush.cleanTags();
                final Timer timer=new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        hideLoading();
                        List<TypeWorkEntity.TypeWorksBean> typeWorksBeanList = new ArrayList<>();
                        // Re-reads the worker info from mUserInfo so that the area code reflects
                        // any earlier area change.
                        mWorkerInfoEntity = mUserInfo.getWorkerInfo();
                        String areaSortCode = mWorkerInfoEntity.getHopeAreaSortCode();
                        String prefixCode="";
                        // A null code leaves the prefix empty, which gives tags like "offer__5".
                        if (areaSortCode != null){
                            prefixCode = areaSortCode.substring(0, 2);
                        }
                        String tagPre = URLConstant.BASE_URL.contains(URLConstant.COMPARE_URL)
                                ?"offer_":"TempOffer_";
                        List<String> list = new ArrayList<>();
                        for(int i=0;i<mEntityList.size();i++){
                            JobTypeEntity entity = mEntityList.get(i);
                            TypeWorkEntity.TypeWorksBean bean = new TypeWorkEntity.TypeWorksBean();
                            // The job type's sysNo fills both sysNo and typeWorkId, and its parent
                            // number becomes the group number used in the tag.
                            bean.setSysNo(entity.getSysNo());
                            bean.setUserNo(mUserInfo.getSysNo());
                            bean.setTypeWorkId(entity.getSysNo());
                            bean.setTypeWorkName(entity.getTypeWorkName());
                            bean.setTypeWorkGroupNo(entity.getParentNo());
                            typeWorksBeanList.add(bean);

                            String tag = tagPre + prefixCode + "_" + entity.getParentNo();
                            if(!list.contains(tag))list.add(tag);

                        }
                        String[] strings = list.toArray(new String[list.size()]);
                        MobPush.addTags(strings);

                        // Stored in the shared field before updataJobType sends it; SaveInfo reads
                        // it again on success.
                        mTypeWorkEntity.setTypeWorks(typeWorksBeanList);
                        mTypeWorkEntity.setUserNo(mUserInfo.getSysNo());
                        //更新工人工种
                        updataJobType();
                    }
                }, 1000);

            }
        });
    }
    //更新工人工种
    private void updataJobType() {
        //修改工种
        MineSubscribe.updateWorkerType(new EncodeJsonBean<>(mTypeWorkEntity), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String msgIsTrue, String message) {
                // Only an explicit "true" flag saves locally; any other value leaves the screen
                // and the stored info unchanged, with no message.
                if ("true".equals(msgIsTrue)) {
                    SaveInfo();
                }
            }
            @Override
            public void onFault(int errorType, String msg) {
                ToastUtil.toastShort(msg);
            }

        }));
    }
    //保存相应的数据
    private void SaveInfo() {
        StringBuilder typeWorkName = new StringBuilder();
        List<UserInfoEntity.WorkerInfoBean.WorkerTypesBean> workerTypesVoList = new ArrayList<>();
        // Copies each sent type into WorkerTypesBean form (id, name, group) and builds the same
        // comma-joined label as initData.
        for(int i=0;i<mTypeWorkEntity.getTypeWorks().size();i++){
            TypeWorkEntity.TypeWorksBean bean = mTypeWorkEntity.getTypeWorks().get(i);
            UserInfoEntity.WorkerInfoBean.WorkerTypesBean typesVo = new UserInfoEntity.WorkerInfoBean.WorkerTypesBean();
            typesVo.setTypeWorkId(bean.getTypeWorkId());
            typesVo.setTypeWorkName(bean.getTypeWorkName());
            typesVo.setTypeWorkGroupNo(bean.getTypeWorkGroupNo());
            workerTypesVoList.add(typesVo);
            typeWorkName.append(bean.getTypeWorkName());
            if(!(i==mTypeWorkEntity.getTypeWorks().size()-1)){
                typeWorkName.append(",");
            }
        }
        //工种全称显示
        tvWorktypeText.setText(typeWorkName.toString());
        //将数据保存起来
        mWorkerInfoEntity.setWorkerTypes(workerTypesVoList);
        mUserInfo.setWorkerInfo(mWorkerInfoEntity);
        //保存个人信息
        PreferencesUtil.saveObject(mUserInfo);
        // After the preferences are saved, the type entity is also handed to
        // SaveWorkerWorkTypeHolder together with this activity.
        new SaveWorkerWorkTypeHolder(HopeWorkAreaActivity.this,mTypeWorkEntity);
    }

}
