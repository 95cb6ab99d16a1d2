// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served here): its constants.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Selection modes. */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** The usual request code for forResult. */
    public static final int CHOOSE_REQUEST = 188;

    /** Intent extras. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_SELECTION_CONFIG = "extra_selection_config";
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_THEME = "theme";

    private PictureConfig() {
    }
}
