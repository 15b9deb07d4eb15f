/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.views.wx;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.base.PickerControllerView;

import java.util.ArrayList;

/** The default title bar: a centred title and a "完成" button that counts the selection. */
public class WXTitleBar extends PickerControllerView {

    private TextView title;
    private TextView complete;

    public WXTitleBar(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view) {
        title = new TextView(getContext());
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        complete = new TextView(getContext());
        complete.setText("完成");
        addView(complete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    public View getCanClickToCompleteView() {
        return complete;
    }

    @Override
    public View getCanClickToIntentPreviewView() {
        return null;
    }

    @Override
    public View getCanClickToToggleFolderListView() {
        // There is no folder switch here, so this is null, while the library's own title bar
        // returns a view that opens the folder list.
        return null;
    }

    @Override
    public int getViewHeight() {
        return PViewSizeUtils.dp(getContext(), 48);
    }

    @Override
    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void refreshCompleteViewState(ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig) {
        int count = selectedList == null ? 0 : selectedList.size();
        complete.setEnabled(count > 0);
        complete.setText(count > 0 ? "完成(" + count + "/" + selectConfig.getMaxCount() + ")" : "完成");
    }

    @Override
    public void onTransitImageSet(boolean isOpen) {
    }

    @Override
    public void onImageSetSelected(ImageSet imageSet) {
    }
}
