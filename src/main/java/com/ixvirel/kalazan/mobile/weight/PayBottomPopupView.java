/*
 * Reuses the tip sheet's layout and close button, passing the payment title and content string
 * resources to its protected constructor.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;

/**
 * Bottom sheet explaining order payment.
 */
public class PayBottomPopupView extends TipBottomPopupView {

    public PayBottomPopupView(@NonNull Context context) {
        super(context, R.string.own_tip_pay_title, R.string.own_tip_pay_content);
    }
}
