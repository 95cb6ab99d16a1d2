// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served here): what the picker was asked for.
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings PictureSelectionModel collects; they travel to the picker activity in its intent.
 */
public class PictureSelectionConfig implements Serializable {

    public int chooseMode = PictureMimeType.ofImage();
    public int themeStyleId;
    public int maxSelectNum = 9;
    public int minSelectNum = 0;
    public int imageSpanCount = 4;
    public int selectionMode = PictureConfig.MULTIPLE;
    public boolean enablePreview = true;
    public boolean enPreviewVideo = true;
    public boolean enablePreviewAudio = true;
    public boolean isCamera = true;
    public boolean zoomAnim = true;
    public boolean enableCrop = false;
    public int aspect_ratio_x;
    public int aspect_ratio_y;
    public boolean isCompress = false;
    /** JPEG quality of the compressed copies. */
    public int cropCompressQuality = 90;
    public boolean synOrAsy = true;
    public int overrideWidth;
    public int overrideHeight;
    public boolean isGif = false;
    /** Images up to this size in KB are not compressed; their compressed path is their own path. */
    public int minimumCompressSize = 100;
    public boolean openClickSound = false;
    /** Videos shorter than this, in seconds, are not listed (0: no limit). */
    public int videoMinSecond = 0;
    public List<LocalMedia> selectionMedias = new ArrayList<>();
}
