/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.bean.selectconfig;

/** Settings of a multiple pick. */
public class MultiSelectConfig extends BaseSelectConfig {

    private boolean showOriginalCheckBox;

    /** Whether the "original size" option is offered. */
    public boolean isShowOriginalCheckBox() {
        return showOriginalCheckBox;
    }

    public void setShowOriginalCheckBox(boolean show) {
        showOriginalCheckBox = show;
    }
}
