/*
 * A title bar that shows nothing: it inflates an empty layout, reports zero height, returns null
 * for every clickable view, and ignores title, selection and folder events. A host that uses it
 * has to cope with a null complete view, as WXPreviewView's initData does before hiding the
 * complete button.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixvirel.kalazan.mobile.R;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.views.base.PickerControllerView;

import java.util.ArrayList;

public class WXTitleBar2 extends PickerControllerView {

    public WXTitleBar2(Context context) {
        super(context);
    }

    public WXTitleBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WXTitleBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.empty_layout;
    }

    /**
     * The empty layout holds no child views, so there is nothing to look up or wire here.
     */
    @Override
    protected void initView(View rootView) {
    }

    @Override
    public View getCanClickToCompleteView() {
        // Null means there is no complete button; callers must check for it before changing
        // visibility or adding click handling.
        return null;
    }

    @Override
    public View getCanClickToIntentPreviewView() {
        return null;
    }

    @Override
    public View getCanClickToToggleFolderListView() {
        return null;
    }

    @Override
    public int getViewHeight() {
        // Reports no height, so a host that sizes content around the title bar reserves no space
        // for it.
        return 0;
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void refreshCompleteViewState(ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig) {
    }

    @Override
    public void onTransitImageSet(boolean isShow) {
    }

    @Override
    public void onImageSetSelected(ImageSet imageSet) {
    }
}
