/* Stand-in for XPopup (not served by any registry): written from this app's calls. */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
