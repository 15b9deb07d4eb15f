/* Stand-in for XPopup (not served by any registry): written from this app's calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** Popup whose getImplLayoutId() content sits at the bottom of the screen. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
