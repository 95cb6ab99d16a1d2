/*
 * Runs a screen for posting an entry of up to 500 characters of text with up to nine cropped,
 * compressed images. Submit reads the trimmed text and starts a 30-second timer. It then uploads
 * the selected images one at a time through UpQiniuPublicHolder and passes each resulting URL to
 * CensorDialogHolder, collecting accepted keys in mCirclePhotoList. After the last image, or at
 * once when none are selected, submitInfo sends the user number, text and photo JSON through
 * WorkerCircleSubscribe. selectList, index, mCirclePhotoList and timer are shared across these
 * callbacks. A touch outside the focused EditText closes the soft keyboard.
 */
package com.cydabex.luping.mode7_circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydabex.luping.R;
import com.cydabex.luping.mode6_find_worker.adapter.GridImageAdapter;
import com.cydabex.luping.mode7_circle.WorkerCircleSubscribe;
import com.cydabex.luping.mode7_circle.entity.AddCircleEntity;
import com.cydabex.luping.mode7_circle.entity.CirclePhotoEntity;
import com.cydabex.luping.mode7_circle.eventbus.EditCircleEvent;
import com.cydabex.luping.mode_Splash.BaseActivity;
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
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.MaxTextLengthFilter;
import com.cydabex.luping.mode_common.util.StringUtils;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建圈子
 */
public class EditCircleActivity extends BaseActivity {

    /**
     * These three views are assigned by EditCircleActivity_ViewBinding, which throws if any id is
     * missing from the layout.
     */
    @BindView(R.id.edt_content)           EditText edt_content;           //内容
    @BindView(R.id.tvbtn_submit)          TextView tvbtn_submit;          //提交按钮
    @BindView(R.id.rel_photo)             RecyclerView rel_photo;         //图片上传

    /**图片选择**/
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Shares selectList with the screen; onActivityResult replaces selectList with a new object,
     * so it must be handed to the adapter again.
     */
    private GridImageAdapter adapter;
    /**
     * Holds the upload keys of images that passed the censor check, in selection order, and is
     * replaced with an empty list at the start of every submit.
     */
    private List<CirclePhotoEntity> mCirclePhotoList = new ArrayList<>();
    private Context mContext;
    /**
     * Position in selectList of the image being uploaded; it is reset to 0 when a submit starts,
     * when the chain finishes and on an upload error.
     */
    private int index = 0;
    /**
     * Timer that hides the loading dialog 30 seconds after submit; it is replaced on each submit
     * and cancelled on upload error and in submitInfo.
     */
    private Timer timer;
    /**
     * Trimmed text captured when submit is tapped, so edits made during the upload do not change
     * what is sent.
     */
    private String mContent;//内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_circle);
        mContext = this;
        InitView();
        //初始化照片数据
        initRecycler();
    }

    private void InitView() {
        // The field starts empty, so submit starts disabled; the watcher below switches its
        // clickability and background as text is added or removed.
        tvbtn_submit.setClickable(false);
        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, including a space, enables the button; whitespace-only text is
                // caught later by the isBlank check in submitData.
                if (s.length() > 0){
                    tvbtn_submit.setBackgroundResource(R.drawable.bg_have_select_breakground);
                    tvbtn_submit.setClickable(true);
                }else {
                    tvbtn_submit.setBackgroundResource(R.drawable.bg_no_select_breakground);
                    tvbtn_submit.setClickable(false);
                }
            }
        });
        //设置输入文字长度
        edt_content.setFilters(new InputFilter[]{new MaxTextLengthFilter(500,mContext)});
    }

    @OnClick({R.id.imgbtn_work_break, R.id.tvbtn_submit,R.id.layout_page_break})
    public void onViewClicked(View view) {
        // Both back views close the screen without sending anything, and the submit button starts
        // the upload chain.
        switch (view.getId()) {
            case R.id.imgbtn_work_break:
            case R.id.layout_page_break:
                finish();
                break;
            case R.id.tvbtn_submit:
                submitData();
                break;
        }
    }


    /**
     * 提交上传图片
     */
    private void submitData() {
        mContent = edt_content.getText().toString().trim();
        if (StringUtils.isBlank(mContent)){
            ToastUtil.toastShort("请填写内容");
            return;
        }
        // Restarts the chain at the first image even if an earlier attempt stopped partway
        // through.
        index = 0;
        showLoading();
        // 计时器，防止一直卡在上传图片
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread after 30000 ms and acts only if the loading
                // dialog is still showing, that is, if the chain has not ended by then.
                if (mainDialog.isShowing()){
                    hideLoading();
                    ToastUtil.toastShort("上传图片失败，请重新上传");
                }
            }
        },30000);
        //上传图片到七牛云
        uploadImg();
    }

    /**
     * 上传图片到七牛云
     */
    private void uploadImg() {
        // When nothing is selected, or the first entry is null, no upload runs and submitInfo
        // sends the text with an empty photo list.
        if ( selectList.size() > 0 && null != selectList.get(0)){
            mCirclePhotoList = new ArrayList<>();
            upload2QINIU();
        }else {
            mCirclePhotoList = new ArrayList<>();
            submitInfo();
        }
    }


    /**
     * 上传图片到七牛云
     */
    private void upload2QINIU() {
        // Each call uploads the compressed file at selectList[index]; the next image is started
        // only from inside the censor callback, so uploads never overlap.
        String imgePath = selectList.get(index).getCompressPath();
        //上传图片到七牛云
        UpQiniuPublicHolder myQiNiuManager = new UpQiniuPublicHolder(imgePath);
        myQiNiuManager.setmQiniuUploadUitlsListener(new QiniuUploadUitlsListener() {
            @Override
            public void onSucess(String mImagUrl, boolean isVideo) {
                // The full public URL is used only for the censor check; the stored photo entry
                // keeps just the returned key.
                String mImagePath = URLConstant.QINIU_PUBLIC_URL + mImagUrl;
                new CensorDialogHolder(mContext, mImagePath)
                        .setCensorListener(new CensorDialogHolder.CensorListener() {
                            @Override
                            public void onCensor(int isCensor) {
                                // Only a censor result of 1 stores the photo and continues; any
                                // other value ends the chain here, and the loading dialog then
                                // stays until the timer hides it.
                                if (isCensor == 1) {
                                    CirclePhotoEntity photoBean = new CirclePhotoEntity();
                                    photoBean.setPhotoFile(mImagUrl);
                                    mCirclePhotoList.add(photoBean);
                                    // With 3 images, index goes 0 then 1 then 2; at 2, which
                                    // equals size - 1, index is reset and the post is submitted.
                                    if (index == selectList.size()-1) {
                                        index = 0;
                                        hideLoading();
                                        submitInfo();
                                    } else {
                                        index++;
                                        upload2QINIU();
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onError(int errCode, String desc) {
                // A failure ends the chain, resets index and cancels the timer.
                timer.cancel();
                index = 0;
                hideLoading();
                ToastUtil.toastShort("上传图片失败，请重新上传");
            }
        });
        // Requesting the token starts the upload; its result arrives through the listener set
        // above.
        myQiNiuManager.getToken(false,null,".jpeg");
    }

    /**
     * 提交信息
     */
    private void submitInfo() {
        // Cancels the 30-second timer before the request so its failure toast cannot appear while
        // the post is being sent.
        timer.cancel();
        UserInfoEntity userInfo = MultipartPreferUtil.getUserInfo();
        AddCircleEntity entity = new AddCircleEntity();
        entity.setUserNo(userInfo.getSysNo());
        entity.setRemark(mContent);
        // Resources are set only when at least one photo passed; otherwise the entity keeps its
        // default for that field.
        if (mCirclePhotoList.size() > 0 && mCirclePhotoList.get(0) != null){
            entity.setResources(JSONUtils.toJson(mCirclePhotoList));
        }
        EncodeJsonBean<AddCircleEntity> bean = new EncodeJsonBean<>(entity);
        WorkerCircleSubscribe.AddWorkersCircle(bean,new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String jsonHead) {
                hideLoading();
                // Only the exact result "true" notifies EventBus subscribers and closes the
                // screen; any other result just hides the loading dialog.
                if("true".equals(result)){
                    EventBus.getDefault().post(new EditCircleEvent(true));
                    finish();
                }
                Log.e("",result);
            }

            @Override
            public void onFault(int errorcode, String msg) {
                // Shows the failure message passed to onFault and leaves the screen open so the
                // user can submit again.
                hideLoading();
                ToastUtil.toastShort(msg);
            }
        }));
    }


    /**
     * 初始化照片
     */
    private void initRecycler() {
        // Three-column vertical grid for the selected images plus the add tile.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(EditCircleActivity.this,
                3, GridLayoutManager.VERTICAL, false);
        rel_photo.setLayoutManager(manager);
        adapter = new GridImageAdapter(this,onAddPicClickListener);
        adapter.setList(selectList);
        //九张图片为默认张数
        adapter.setSelectMax(9);
        rel_photo.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only media whose type PictureMimeType.pictureToVideo maps to 1 opens the
                // full-screen preview at the tapped position; other types are ignored.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(EditCircleActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Created when the activity object is constructed, so it already exists when initRecycler
     * passes it to the adapter.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        /**
         * 添加照片
         */
        @Override
        public void onAddPicClick() {
            // Passes the current selectList as the preselection, so the result is the whole new
            // set of images; it arrives in onActivityResult under request code 1.
            PictureSelector.create(EditCircleActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(0)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(2)// 多选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(true)// 是否裁剪
                    .withAspectRatio(3, 4)// 比例 例如 16:9 3:2 3:4 1:1 可自定义
                    .compress(true)// 是否压缩
                    .cropCompressQuality(70)// 裁剪压缩质量
                    .synOrAsy(true)// 同步压缩
                    .glideOverride(160, 160)// 列表图片加载宽高
                    .isGif(false)// 是否显示gif图片
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(1);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one passed to forResult in the add-picture handler.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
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
	 * 点击输入框以外的位置时关闭软键盘
	 */
	EditText editText = null;

	/**
	 * On ACTION_DOWN the keyboard may be hidden first, and the event is still dispatched normally
	 * so the touched view gets it; other actions go straight to the window and fall back to
	 * onTouchEvent.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View mView = getCurrentFocus();
			if (isShouldHideInput(mView, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					closeKeyboard(mView);
					// editText is set as a side effect of isShouldHideInput, so it refers to the
					// EditText that was focused when this touch began.
					if (editText != null) {
						// 清除输入框焦点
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
	 * Returns true only when the focused view is an EditText and the touch lies outside it; any
	 * other focus, including none, returns false.
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		boolean iResoult = false;
		if (v != null && (v instanceof EditText)) {
			editText = (EditText) v;
			int[] leftTop = {0, 0};
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();

			// Example: an EditText at window position (10, 100) with size 200 by 50 covers x
			// 10..210 and y 100..150; a touch at (50, 120) keeps the keyboard, while one at (10,
			// 120) counts as outside because the bounds are strict.
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				iResoult = false;
			} else {
				iResoult = true;
			}
		}
		return iResoult;
	}

	/**
	 * HIDE_NOT_ALWAYS hides the keyboard only if the user did not explicitly force it open.
	 */
	public void closeKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
