/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.views;

/**
 * Looks of the picker screens. The plain picker has no grid, folder list or crop screen, so the
 * colours and the folder-list settings have nothing to style; the view provider is kept.
 */
public class PickerUiConfig {

    private PickerUiProvider pickerUiProvider = new PickerUiProvider();

    public void setPickerUiProvider(PickerUiProvider provider) {
        pickerUiProvider = provider;
    }

    public PickerUiProvider getPickerUiProvider() {
        return pickerUiProvider;
    }

    public void setThemeColor(int color) {
    }

    public void setShowStatusBar(boolean show) {
    }

    public void setStatusBarColor(int color) {
    }

    public void setPickerBackgroundColor(int color) {
    }

    public void setSingleCropBackgroundColor(int color) {
    }

    public void setPreviewBackgroundColor(int color) {
    }

    public void setFolderListOpenDirection(int direction) {
    }

    public void setFolderListOpenMaxMargin(int margin) {
    }

    public void setCropViewBackgroundColor(int color) {
    }
}
