/* Stand-in for XPopup (not served by any registry): written from this app's calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** Popup whose getImplLayoutId() content sits in the middle of the screen. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplGravity() {
        return Gravity.CENTER;
    }
}
