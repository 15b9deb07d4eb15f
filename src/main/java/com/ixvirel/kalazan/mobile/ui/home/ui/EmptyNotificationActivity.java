/*
 * Waits one second after the view is set up, then checks the clipboard text. If it is exactly 32
 * characters long, a dialog offers to redeem it as a coupon. Confirming opens
 * CouponExchangeActivity with that text, and cancelling clears the clipboard. The activity
 * finishes when the dialog is dismissed, or right away when no such text is found, so it never
 * stays open on its own.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.manager.MyClipboardManager;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.CouponExchangeActivity;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.HashMap;
import java.util.Map;

public class EmptyNotificationActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty_noti;
    }

    @Override
    protected void initView() {
        super.initView();

        // The check runs once, one second after initView, posted through the decor view so it
        // executes on the main thread.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {

                // a 32-character clipboard text is treated as a coupon code
                if (MyClipboardManager.getClipContent().length() == 32) {
                    // Both buttons lead to the dialog being dismissed, and the callback below ties
                    // that dismissal to finishing this activity.
                    DialogManager.showCommonDialog(EmptyNotificationActivity.this
                            , "提示", "检测到优惠券码, 是否进行领取"
                            , new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The clipboard is read again at confirm time, so the coupon
                                    // sent is whatever the clipboard holds then, together with a
                                    // fixed code of 1.
                                    Map<String, Object>  maps = new HashMap<>();
                                    maps.put("code",1);
                                    maps.put("coupon",MyClipboardManager.getClipContent());
                                    UiManager.switcher(EmptyNotificationActivity.this,maps,CouponExchangeActivity.class);

                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    // Cancelling empties the clipboard before the dialog closes
                                    // and the activity finishes.
                                    MyClipboardManager.clearClipboard();
                                }
                            }, new XPopupCallback() {
                                @Override
                                public void onShow(BasePopupView popupView) {

                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    // Dismissal finishes the activity on every path, including
                                    // right after confirm has started CouponExchangeActivity.
                                    finish();
                                }

                                @Override
                                public boolean onBackPressed(BasePopupView popupView) {
                                    return false;
                                }

                                @Override
                                public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                                }

                                @Override
                                public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                                }

                                @Override
                                public void onClickOutside(BasePopupView popupView) {

                                }

                                @Override
                                public void onCreated(BasePopupView popupView) {

                                }

                                @Override
                                public void beforeShow(BasePopupView popupView) {

                                }

                                @Override
                                public void beforeDismiss(BasePopupView popupView) {

                                }
                            });
                } else {
                    // Clipboard text of any other length closes the activity without showing
                    // anything.
                    finish();
                }


            }
        }, 1000);

    }
}
