/* Stand-in for XPopup (not served by any registry): written from this app's calls. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options an XPopup.Builder hands to its popup. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** The popup is used once; nothing here keeps it for a later show. */
    public boolean isDestroyOnDismiss;
    public boolean autoOpenSoftInput;
    /** Anchor of a PartShadowPopupView: the popup opens below it. */
    public View atView;
    /** Kept only; the popups appear without animation. */
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
