/*
 * Centre popup with a title, a message and two text buttons; all four texts and both listeners are
 * fixed when it is constructed. onCreate writes the texts into the inflated layout and wires each
 * button to run its own listener, if one was given, and then dismiss the popup. A null listener
 * therefore turns its button into a plain close button.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Confirm dialog with title, content and two buttons; each button calls its listener and closes.
 * Note the cancel listener comes before the confirm listener.
 */
public class MyConfirmPopupView extends CenterPopupView {

    /**
     * Held until onCreate copies them into the views; they are final, so a popup's texts and
     * listeners cannot change after construction.
     */
    private final String title;
    private final String content;
    private final String cancelText;
    private final String confirmText;
    private final OnCancelListener cancelListener;
    private final OnConfirmListener confirmListener;

    public MyConfirmPopupView(@NonNull Context context, String title, String content, String cancelText, String confirmText,
                              OnCancelListener cancelListener, OnConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_my_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
        // The listener runs before dismiss, so it runs while the popup is still showing.
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
    }
}
