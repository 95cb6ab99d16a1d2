/*
 * Runs a form for creating a work project and returns the new project's details to the caller. The
 * form collects a name, a lodging choice (`liveType`), an area code, a detailed address, a phone
 * number, a remark and up to three images. On submit, the fields are checked in a fixed order and
 * the images are then uploaded one at a time. Each image must pass a content check, done through
 * `CensorDialogHolder`, before the next upload starts. After the last image, or straight away when
 * no image was picked, an `AddprojectEntity` is sent through `FindWorkerSubscribe.newProject`. The
 * activity also hides the keyboard when the user touches outside the focused EditText.
 */
package com.cydabex.luping.mode6_find_worker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode6_find_worker.adapter.GridImageAdapter;
import com.cydabex.luping.mode6_find_worker.entity.AddprojectEntity;
import com.cydabex.luping.mode6_find_worker.findworkerSubscribe.FindWorkerSubscribe;
import com.cydabex.luping.mode_Splash.BaseActivity;
import com.cydabex.luping.mode_Splash.entity.LocationEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.Listener.QiniuUploadUitlsListener;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.holder.CensorDialogHolder;
import com.cydabex.luping.mode_common.holder.UpQiniuPublicHolder;
import com.cydabex.luping.mode_common.httpservice.EncodeJsonBean;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.FullyGridLayoutManager;
import com.cydabex.luping.mode_common.util.PreferencesUtil;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.cydabex.luping.mode_common.view.CustomPicker;
import com.cydabex.luping.mode_common.view.TitleBar;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加工程项目
 */
public class NewProjectActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.rl_left)
    LinearLayout mRlLeft;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_right)
    LinearLayout mRlRight;
    @BindView(R.id.tv_job_address)
    TextView mTvJobAddress;
    @BindView(R.id.rl_job_address)
    RelativeLayout mRlJobAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_job_title)
    EditText etJobTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Created once in `onCreate` and reused each time the area picker is opened.
     */
    CustomPicker mPicker = null;//地区picker

    //地区
    private String mAreaCode;
    /**
     * The province, city and district names are set only by the picker; `mAreaCode` starts from
     * the saved location and is then replaced by the most specific id the picker returns.
     */
    private String mProvinceName;
    private String mCityName;
    private String mDistrictName;
    /**
     * Holds the first two digits of the picked province id as an int, or 0 when the picker was
     * never used; it is returned as "projectArea".
     */
    private int mProvinceArea;

    private Context mContext;

    private LocationEntity mLocationEntity;
    private String mProjectName;
    private String mProjectAddress;
    private String mPhone;
    /**
     * Stays null until `uploadImg` finds images to upload; `submit` sends whatever this holds at
     * that moment.
     */
    private List<AddprojectEntity.ResourcesBean> mResourcesBeans;
    private String mRemark;


    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.ll_jobtype)
    LinearLayout mLlJobtype;
    @BindView(R.id.ll_unit)
    LinearLayout mLlUnit;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Replaced with a new list on each gallery result, and the adapter is handed the new list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;


    //住宿情况，未选择时为-1
    private int liveType = -1;

    /**
     * `setContentView` must run first, because `initRecycler` finds the RecyclerView with
     * `findViewById`.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_project);
        mContext = this;
        mPicker = new CustomPicker(mContext);
        initTitle();
        initRecycler();

        // The phone field is filled in advance from the stored user info, and the user can still
        // edit it.
        UserInfoEntity userInfo = MultipartPreferUtil.getUserInfo();
        if (userInfo != null) {
            etPhone.setText(userInfo.getPhone());
        }

        // Length limits of 15, 50 and 200 are passed to the shared filter helper for the title,
        // address and remark fields.
        etJobTitle.setFilters(StringUtils.getEditTextFilter(15, mContext));
        etAddress.setFilters(StringUtils.getEditTextFilter(50, mContext));
        etMark.setFilters(StringUtils.getEditTextFilter(200, mContext));

        // When a saved location exists, its code becomes the default `mAreaCode`, so the area
        // check in `submitData` can pass without opening the picker. The ">" separators are
        // removed from the displayed name; for example, "A>B>C" is shown as "ABC".
        mLocationEntity = StringUtils.getGaodeLocation(mContext);
        if (mLocationEntity != null) {
            mAreaCode = mLocationEntity.getCode();
            String str = mLocationEntity.getName();
            mTvJobAddress.setText(str.replaceAll(">", ""));
        }
    }


    private void initTitle() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.rl_left, R.id.rl_right, R.id.rl_job_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The left and right rows form an exclusive pair: each one marks itself selected, greys
        // out the other and sets `liveType` to 0 or 1.
        switch (view.getId()) {
            case R.id.rl_left:
                mImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.icon_selected));
                mTvLeft.setTextColor(getResources().getColor(R.color.work_filter_choice));
                mImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noselected));
                mTvRight.setTextColor(getResources().getColor(R.color.chat_content_text));
                liveType = 0;
                break;
            case R.id.rl_right:
                mImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_selected));
                mTvRight.setTextColor(getResources().getColor(R.color.work_filter_choice));
                mImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.icon_noselected));
                mTvLeft.setTextColor(getResources().getColor(R.color.chat_content_text));
                liveType = 1;
                break;
            case R.id.rl_job_address:
                initAdressDialog();
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }

    private void initAdressDialog() {
        mPicker.setCustomConfig(null);
        mPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                mProvinceName = province.getName();
                // As an example, a province id of "440000" gives the substring "44" and
                // `mProvinceArea` = 44; a null id falls back to "0", which parses to 0.
                String areaId = "0";
                if (province.getId() != null) {
                    areaId = province.getId().substring(0, 2);
                }
                mProvinceArea = Integer.parseInt(areaId);
                mCityName = city.getName();
                mDistrictName = area.getName();

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(mProvinceName);
                // The area code is narrowed step by step: it is set to the province id, then to
                // the city id if a city name is present, then to the district id if a district
                // name is present.
                mAreaCode = province.getId();
                if (mCityName != null) {
                    stringBuilder.append(mCityName);
                    mAreaCode = city.getId();
                }
                if (mDistrictName != null) {
                    stringBuilder.append(mDistrictName);
                    mAreaCode = area.getId();
                }
                mTvJobAddress.setText(stringBuilder.toString());
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * The fields are checked in a fixed order, and only the first failing check shows a toast
     * before returning, so the user sees one message at a time.
     */
    private void submitData() {
        mProjectName = etJobTitle.getText().toString().trim();
        mProjectAddress = etAddress.getText().toString().trim();
        mPhone = etPhone.getText().toString().trim();
        mRemark = etMark.getText().toString().trim();
        if (TextUtils.isEmpty(mProjectName)) {
            ToastUtil.toastShort("请填写项目名");
            return;
        } else if (liveType < 0) {
            ToastUtil.toastShort("请选择住宿情况");
            return;
        } else if (TextUtils.isEmpty(mAreaCode)) {
            ToastUtil.toastShort("请选择工程所在地");
            return;
        } else if (TextUtils.isEmpty(mProjectAddress)) {
            ToastUtil.toastShort("请填写工程详细地址");
            return;
        } else if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.toastShort("请填写电话");
            return;
        }
        uploadImg();
    }

    private void uploadImg() {
        // With no pictures picked, or a null first entry, the project is submitted at once without
        // images.
        if (selectList.size() <= 0 || selectList.get(0) == null) {
            submit();
        } else {
            // A fresh list is created so that keys collected in an earlier, abandoned attempt are
            // not sent again.
            mResourcesBeans = new ArrayList<>();
            upload2QINIU();
        }
    }

    /**
     * Position of the image being uploaded. It is reset to 0 when the chain finishes, an upload
     * fails or the content check rejects an image.
     */
    private int index = 0;

    /**
     * Each call uploads `selectList[index]`. The next call starts only from the content-check
     * callback, so the uploads run strictly one after another.
     */
    private void upload2QINIU() {
        showLoading();
        String compressPath = selectList.get(index).getCompressPath();//压缩后的路径
        UpQiniuPublicHolder upQiniuPublicHolder = new UpQiniuPublicHolder(compressPath);
        upQiniuPublicHolder.setmQiniuUploadUitlsListener(new QiniuUploadUitlsListener() {
            @Override
            public void onSucess(String mImagUrl, boolean isHttps) {
                //审核使用全路径
                String resultUrl = URLConstant.QINIU_PUBLIC_URL + mImagUrl;
                CensorDialogHolder censorDialogHolder = new CensorDialogHolder(mContext, resultUrl);
                censorDialogHolder.setCensorListener(new CensorDialogHolder.CensorListener() {
                    @Override
                    public void onCensor(int code) {
                        // Code 1 means the image passed. Any other code stops the chain without
                        // submitting and resets `index`, so the next submit starts over from the
                        // first image.
                        if (code == 1) {
                            AddprojectEntity.ResourcesBean resourcesBean = new AddprojectEntity.ResourcesBean();
                            resourcesBean.setKey(mImagUrl);
                            mResourcesBeans.add(resourcesBean);
                            // For example, with three images, passes at index 0 and 1 each move on
                            // to the next image; at index 2, which equals size-1, the index is
                            // reset and `submit` runs.
                            if (index == selectList.size() - 1) {
                                index = 0;
                                hideLoading();
                                submit();
                            } else {
                                index++;
                                upload2QINIU();
                            }
                        } else {
                            index = 0;
                            hideLoading();
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode, String msg) {
                index = 0;
                hideLoading();
                ToastUtil.toastShort("上传图片失败，请重新上传");
            }

            @Override
            public void onProgress(int percent) {

            }
        });
        // The upload starts here, and the callbacks above fire later, so `index` must not change
        // until they run.
        upQiniuPublicHolder.getToken(false, null, ".jpeg");
    }

    private void submit() {
        AddprojectEntity addprojectEntity = new AddprojectEntity();
        addprojectEntity.setAreaSortCode(mAreaCode);
        addprojectEntity.setAddress(mProjectAddress);
        addprojectEntity.setName(mProjectName);
        addprojectEntity.setRemark(mRemark);
        addprojectEntity.setPhone(mPhone);
        addprojectEntity.setLiveType(liveType);
        // The leader number is added only when the stored user info has leader info.
        UserInfoEntity userInfoEntity = PreferencesUtil.getObject(UserInfoEntity.class);
        UserInfoEntity.LeaderInfoBean leaderInfoEntity = userInfoEntity.getLeaderInfo();
        if (leaderInfoEntity != null) {
            addprojectEntity.setLeaderNo(leaderInfoEntity.getSysNo());
        }
        addprojectEntity.setResources(mResourcesBeans);
        EncodeJsonBean encodeJsonBean = new EncodeJsonBean(addprojectEntity);
        showLoading();
        FindWorkerSubscribe.newProject(encodeJsonBean, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String projectId, String msg) {
                hideLoading();
                ToastUtil.toastShort("添加成功");
                Intent intent = new Intent();
                intent.putExtra("projectName", mProjectName);
                intent.putExtra("projectId", projectId);
                intent.putExtra("projectPhone", mPhone);
                intent.putExtra("liveType", liveType);
                // The caller receives these extras under result code 1001.
                intent.putExtra("projectArea", mProvinceArea);
                setResult(1001, intent);
                finish();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                hideLoading();
                ToastUtil.toastShort(errorMsg);
            }
        }));

    }

    private void initRecycler() {
        RecyclerView mRecycler = ((RecyclerView) findViewById(R.id.recyclerView));
        // The grid has three columns, and its maximum of three items matches the gallery's
        // `maxSelectNum(3)`.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    // Only entries whose type maps to 1, meaning images, open the full-screen
                    // preview at the tapped position.
                    if (mimeType == 1) {
                        PictureSelector.create(NewProjectActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                    }
                }
            }
        });
    }

    /**
     * Opens the image gallery in multi-select mode, with the current selection already ticked. The
     * results are compressed, because the upload reads `getCompressPath`. Request code 1 is the
     * one handled in `onActivityResult`.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(NewProjectActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(3)
                    .minSelectNum(0)
                    .imageSpanCount(3)
                    .selectionMode(2)//多选
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .withAspectRatio(3, 4)
                    .compress(true)
                    .cropCompressQuality(70)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .isGif(false)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(1);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Remembers the last focused EditText seen by `isShouldHideInput`, so its focus can be cleared
     * when the keyboard is hidden.
     */
    EditText editText = null;

    /**
     * 点击输入框以外区域时收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked for hiding the keyboard. Every other event goes to the
        // window first and falls back to `onTouchEvent` when the window does not handle it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    //强制隐藏键盘
                    closeKeyboard(view);
                    if (editText != null) {
                        editText.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * bounds. The comparisons are strict, so a touch exactly on an edge counts as outside. For
     * example, a box with left 100, top 200 and size 300x80 keeps a touch at (150,250), but a
     * touch at (50,250) hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            editText = (EditText) v;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    public void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
