/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.views.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiConfig;

import java.util.ArrayList;

/**
 * The controls over a preview. It inflates {@link #getLayoutId()} into itself and hands the
 * result to {@link #initView(View)}.
 */
public abstract class PreviewControllerView extends FrameLayout {

    public PreviewControllerView(Context context) {
        super(context);
        initView(LayoutInflater.from(context).inflate(getLayoutId(), this, true));
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public abstract void setStatusBar();

    public abstract void initData(BaseSelectConfig selectConfig, IPickerPresenter presenter,
                                  PickerUiConfig uiConfig, ArrayList<ImageItem> selectedList);

    public abstract View getCompleteView();

    public abstract void singleTap();

    public abstract void onPageSelected(int position, ImageItem imageItem, int selectedCount);

    /** The page of one file: an ImageView the presenter loads it into. */
    public View getItemView(Fragment fragment, ImageItem imageItem, IPickerPresenter presenter) {
        ImageView view = new ImageView(getContext());
        presenter.displayImage(view, imageItem, 0, false);
        return view;
    }

    /** Leaves the preview as the back key does. */
    protected void onBackPressed() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }
}
