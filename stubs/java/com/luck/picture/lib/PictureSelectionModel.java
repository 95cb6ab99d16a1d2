// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served here): the chain that sets up
// the picker and starts it.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the picker's settings; forResult starts PictureSelectorActivity, which returns the
 * picked files to onActivityResult under the given request code. There is no camera and no crop
 * here, so isCamera, enableCrop and withAspectRatio are kept but change nothing.
 */
public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final PictureSelectionConfig mConfig = new PictureSelectionConfig();

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        mSelector = selector;
        mConfig.chooseMode = chooseMode;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        mConfig.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mConfig.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mConfig.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        mConfig.imageSpanCount = imageSpanCount;
        return this;
    }

    /** PictureConfig.SINGLE or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mConfig.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        mConfig.enablePreview = enablePreview;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enPreviewVideo) {
        mConfig.enPreviewVideo = enPreviewVideo;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        mConfig.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        mConfig.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        mConfig.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mConfig.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mConfig.aspect_ratio_x = aspectRatioX;
        mConfig.aspect_ratio_y = aspectRatioY;
        return this;
    }

    /** Picked images get a compressed JPEG copy, named by LocalMedia.getCompressPath(). */
    public PictureSelectionModel compress(boolean isCompress) {
        mConfig.isCompress = isCompress;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        mConfig.cropCompressQuality = quality;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        mConfig.synOrAsy = synOrAsy;
        return this;
    }

    /** The size the grid's thumbnails are loaded at. */
    public PictureSelectionModel glideOverride(int width, int height) {
        mConfig.overrideWidth = width;
        mConfig.overrideHeight = height;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        mConfig.isGif = isGif;
        return this;
    }

    /** Files picked before; they start picked. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mConfig.selectionMedias = selectionMedia != null ? new ArrayList<>(selectionMedia) : new ArrayList<LocalMedia>();
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        mConfig.minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        mConfig.openClickSound = openClickSound;
        return this;
    }

    public PictureSelectionModel videoMinSecond(int videoMinSecond) {
        mConfig.videoMinSecond = videoMinSecond;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(mSelector.getActivity(), PictureSelectorActivity.class);
        intent.putExtra(PictureConfig.EXTRA_SELECTION_CONFIG, mConfig);
        if (mSelector.getFragment() != null) {
            mSelector.getFragment().startActivityForResult(intent, requestCode);
        } else {
            mSelector.getActivity().startActivityForResult(intent, requestCode);
        }
    }
}
