/* Stand-in for XPopup (not served by any registry): written from this app's calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

/** Popup opening just below its anchor (XPopup.Builder.atView); only the screen below it is dimmed. */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplGravity() {
        return Gravity.TOP;
    }

    @Override
    public BasePopupView show() {
        super.show();
        View anchor = popupInfo.atView;
        if (anchor != null && getParent() != null) {
            int[] anchorPos = new int[2];
            anchor.getLocationInWindow(anchorPos);
            int[] parentPos = new int[2];
            ((View) getParent()).getLocationInWindow(parentPos);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
            lp.topMargin = anchorPos[1] + anchor.getHeight() - parentPos[1];
            setLayoutParams(lp);
        }
        return this;
    }
}
