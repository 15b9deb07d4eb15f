/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

/** One row of the folder list. */
public class PickerFolderItemView extends FrameLayout {

    public PickerFolderItemView(Context context) {
        super(context);
    }
}
