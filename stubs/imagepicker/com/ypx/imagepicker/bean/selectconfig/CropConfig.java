/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.ImageItem;

/** Crop settings. The plain picker hands back the file as picked, uncropped. */
public class CropConfig {

    public void setCropRestoreInfo(ImageItem restoreInfo) {
    }

    public void setCropRatio(int x, int y) {
    }

    public void setCropRectMargin(int margin) {
    }

    public void saveInDCIM(boolean saveInDCIM) {
    }

    public void setCircle(boolean circle) {
    }

    public void setCropStyle(int style) {
    }

    public void setCropGapBackgroundColor(int color) {
    }
}
