/* Stand-in for Android-PickerView / WheelView (not served by any registry): written from this app's calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the date the user confirms in a {@link com.bigkoo.pickerview.view.TimePickerView}. */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
