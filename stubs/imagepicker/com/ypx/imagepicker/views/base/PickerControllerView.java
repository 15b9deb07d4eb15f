/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;

import java.util.ArrayList;

/**
 * A title or bottom bar of the picker. It inflates {@link #getLayoutId()} into itself (0: no
 * layout) and hands the result to {@link #initView(View)}.
 */
public abstract class PickerControllerView extends FrameLayout {

    public PickerControllerView(Context context) {
        this(context, null);
    }

    public PickerControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutId = getLayoutId();
        initView(layoutId != 0 ? LayoutInflater.from(context).inflate(layoutId, this, true) : this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public abstract View getCanClickToCompleteView();

    public abstract View getCanClickToIntentPreviewView();

    public abstract View getCanClickToToggleFolderListView();

    public abstract int getViewHeight();

    public abstract void setTitle(String title);

    public abstract void refreshCompleteViewState(ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig);

    public abstract void onTransitImageSet(boolean isOpen);

    public abstract void onImageSetSelected(ImageSet imageSet);
}
