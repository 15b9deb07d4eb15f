/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.MultiSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Settings of a pick from {@link ImagePicker#withMulti}. The platform chooser shows its own list,
 * so the grid settings (columns, camera cell, preview, shield list) and the crop settings (the
 * file comes back uncropped) have nothing to act on.
 */
public class MultiPickerBuilder {

    private final IPickerPresenter presenter;
    private final MultiSelectConfig config = new MultiSelectConfig();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        config.setMaxCount(maxCount);
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        config.setMimeTypes(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... mimeTypes) {
        Set<MimeType> filter = EnumSet.noneOf(MimeType.class);
        filter.addAll(Arrays.asList(mimeTypes));
        config.setFilterMimeTypes(filter);
        return this;
    }

    /** Offers the "original size" option. */
    public MultiPickerBuilder setOriginal(boolean original) {
        config.setShowOriginalCheckBox(original);
        return this;
    }

    public MultiPickerBuilder setColumnCount(int count) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean show) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setShieldList(ArrayList<String> paths) {
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean saveInDCIM) {
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.pickContent(activity, presenter, config, listener);
    }

    /** One file, handed back as picked. */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        config.setMaxCount(1);
        ImagePicker.pickContent(activity, presenter, config, listener);
    }
}
