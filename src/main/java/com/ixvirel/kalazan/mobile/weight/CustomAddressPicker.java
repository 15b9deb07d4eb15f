package com.ixvirel.kalazan.mobile.weight;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;

/**
 * The province / city / district picker used by AddAddressActivity.
 */
public class CustomAddressPicker extends AddressPicker {

    public CustomAddressPicker(Activity activity) {
        super(activity);
    }
}
