package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;

/**
 * Bottom sheet explaining the team-up modes (how card secrets are handed out).
 */
public class TipBottomPinPopupView extends TipBottomPopupView {

    public TipBottomPinPopupView(@NonNull Context context) {
        super(context, R.string.own_tip_style_title, R.string.own_tip_style_content);
    }
}
