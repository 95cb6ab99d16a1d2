/*
 * Lets a fragment pick an image, shows it next to photos that are already stored, uploads the new
 * images to Qiniu one at a time, and passes each uploaded URL through a censor dialog. When every
 * new image passes, it gives the photo list and a caller-chosen type to an OnOkListener. upData
 * loads the stored photos, and OnActivityResult takes the picker result (request code 188, which
 * the fragment must forward). The grid list is rebuilt as old entries followed by new ones, and
 * both delete positions and preview positions depend on that order. uploadImg starts the chain,
 * and upload2QINIU calls itself through index until the last image is handled.
 */
package com.cydabex.luping.mode8_record_work.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.R;
import com.cydabex.luping.mode6_find_worker.adapter.GridImageAdapter;
import com.cydabex.luping.mode7_circle.entity.CirclePhotoEntity;
import com.cydabex.luping.mode_Splash.BaseLazyFragment;
import com.cydabex.luping.mode_common.Listener.QiniuUploadUitlsListener;
import com.cydabex.luping.mode_common.holder.CensorDialogHolder;
import com.cydabex.luping.mode_common.holder.UpQiniuPublicHolder;
import com.cydabex.luping.mode_common.httpservice.URLConstant;
import com.cydabex.luping.mode_common.util.FullyGridLayoutManager;
import com.cydabex.luping.mode_common.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class UploadPicturesHolder {
    private View mView;
    private Context mContext;
    private BaseLazyFragment mFragment;

    /**
     * Display entries for stored photos, kept position for position with mCirclePhotoList;
     * mAllSelectList is these followed by selectList, and selectList holds only the newly picked
     * images, which are the only ones uploaded.
     */
    private List<LocalMedia> mOldSelectList = new ArrayList<>();
    private List<LocalMedia> mAllSelectList = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Stored photo entities; an upload appends entries here for the duration of a run.
     */
    private List<CirclePhotoEntity> mCirclePhotoList = new ArrayList<>();

    private GridImageAdapter adapter;//选择图片
    private OnOkListener mOnOkListener;

    private int index = 0;//表示第几张图片正在上传
    private int mType = 0;//上传完成后随图片列表一起传出

    /**
     * The view must contain rel_photo, because the grid is built here right away.
     */
    public UploadPicturesHolder(Context context, View view, BaseLazyFragment fragment) {
        mContext = context;
        mView = view;
        mFragment = fragment;

        initRecycler();
    }

    public void uploadImg(int type) {
        mType = type;
        // With no new image, the current list is reported at once and nothing is uploaded.
        if (selectList.size() > 0 && selectList.get(0) != null) {
            upload2QINIU();
        } else {
            if (mOnOkListener != null) {
                mOnOkListener.onClick(mCirclePhotoList, mType);
            }
        }
    }

    public void OnActivityResult(Intent data) {
        // The picker was given selectList as its preselection, so the result replaces it
        // completely rather than adding to it.
        selectList = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia media : selectList) {
        }
        // Rebuilt as a fresh list on every result so the grid always shows old entries first, then
        // new ones.
        mAllSelectList = new ArrayList<>();
        mAllSelectList.addAll(mOldSelectList);
        mAllSelectList.addAll(selectList);
        adapter.setList(mAllSelectList);
        adapter.notifyDataSetChanged();
    }

    public void upData(List<CirclePhotoEntity> circlePhotoList) {
        // This keeps the caller's list object itself, so entities added later during an upload go
        // into that same list.
        mCirclePhotoList = circlePhotoList;
        for (int i = 0; i < circlePhotoList.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(circlePhotoList.get(i).getPhotoFile());
            localMedia.setPath(URLConstant.QINIU_PUBLIC_URL + circlePhotoList.get(i).getPhotoFile());
            mOldSelectList.add(localMedia);
        }
        mAllSelectList.addAll(mOldSelectList);
        adapter.setList(mAllSelectList);
        adapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        RecyclerView rc_circle_add = mView.findViewById(R.id.rel_photo);
        // A three-column vertical grid; the adapter starts on selectList and is switched to
        // mAllSelectList later.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rc_circle_add.setLayoutManager(manager);
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(1);
        rc_circle_add.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview runs only when pictureToVideo returns 1; any other media type is
                // ignored.
                if (mAllSelectList.size() > 0) {
                    LocalMedia media = mAllSelectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mFragment).themeStyle(R.style.picture_default_style).openExternalPreview(position, mAllSelectList);
                            break;
                    }
                }
            }
        });

        //删除图片监听
        adapter.setOnDeleteClickListener(new GridImageAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Positions below oldSize are stored photos and are removed from both parallel
                // lists together; higher positions map to selectList at position minus oldSize, so
                // with 2 stored and 1 new, position 2 removes selectList index 0.
                int oldSize = mOldSelectList.size();
                if (position >= oldSize && position - oldSize < selectList.size()) {
                    selectList.remove(position - oldSize);
                }
                if (position < oldSize && position < mCirclePhotoList.size()) {
                    mCirclePhotoList.remove(position);
                    mOldSelectList.remove(position);
                }
            }
        });
    }

    /**
     * 添加图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Only images, at most one; compression is on because the upload reads
            // getCompressPath, and the result returns to mFragment with request code 188.
            PictureSelector.create(mFragment)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)//主题样式
                    .maxSelectNum(1)
                    .minSelectNum(0)
                    .imageSpanCount(3)
                    .selectionMode(2)//单选为1，多选为2
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)//动画效果
                    .enableCrop(false)
                    .withAspectRatio(3, 4)//宽高比
                    .compress(true)
                    .cropCompressQuality(70)//压缩质量
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .isGif(false)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(188);
        }
    };

    /**
     * 上传七牛云
     */
    private void upload2QINIU() {
        // The loading indicator is shown for each image and hidden when its upload reports back,
        // before the censor dialog opens.
        mFragment.showLoading();
        String picPath = selectList.get(index).getCompressPath();
        UpQiniuPublicHolder upPubHolder = new UpQiniuPublicHolder(picPath);
        upPubHolder.setmQiniuUploadUitlsListener(new QiniuUploadUitlsListener() {
            @Override
            public void onSucess(final String imgUrl, boolean isSuccess) {
                mFragment.hideLoading();
                // The dialog checks the full public URL, but the entity stores only imgUrl without
                // the prefix, which matches upData adding the prefix back for display.
                String imgUrlCensor = URLConstant.QINIU_PUBLIC_URL + imgUrl;
                CensorDialogHolder holder = new CensorDialogHolder(mContext, imgUrlCensor);
                holder.setCensorListener(new CensorDialogHolder.CensorListener() {
                    @Override
                    public void onCensor(int passOrNot) {
                        // Any other result stops the chain: no entity is added and the listener is
                        // not called.
                        if (passOrNot == 1) {
                            CirclePhotoEntity circlePhotoEntity = new CirclePhotoEntity();
                            circlePhotoEntity.setPhotoFile(imgUrl);
                            mCirclePhotoList.add(circlePhotoEntity);
                            // With 3 new images, indexes 0 and 1 recurse and index 2 equals size
                            // minus one, so the run ends there.
                            if (index == selectList.size() - 1) {
                                index = 0;
                                if (mOnOkListener != null) {
                                    mOnOkListener.onClick(new ArrayList<>(mCirclePhotoList), mType);
                                }
                                // The listener gets a copy. The photos added by this upload are
                                // then removed so the list again matches the old photos.
                                mCirclePhotoList.subList(mCirclePhotoList.size() - selectList.size(), mCirclePhotoList.size()).clear();
                            } else {
                                index++;
                                upload2QINIU();
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                // Resetting index makes the next uploadImg start again from the first new image.
                index = 0;
                mFragment.hideLoading();
                ToastUtil.toastShort("上传图片失败，请重新上传");
            }

            @Override
            public void onProgress(int percent) {

            }
        });
        // getToken starts the upload, so the listener has to be set before this call.
        upPubHolder.getToken(false, null, ".jpeg");
    }

    /**
     * Holds a single listener; each call replaces the previous one.
     */
    public void setOnOkListener(OnOkListener onOkListener) {
        mOnOkListener = onOkListener;
    }

    /**
     * On the path with no upload this receives mCirclePhotoList itself; after an upload it
     * receives a copy, together with the type passed to uploadImg.
     */
    public interface OnOkListener {
        void onClick(List<CirclePhotoEntity> circlePhotoList, int type);
    }
}
