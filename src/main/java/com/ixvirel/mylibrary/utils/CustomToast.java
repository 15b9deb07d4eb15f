package com.ixvirel.mylibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/** A short toast in the middle of the screen. */
public final class CustomToast {

    private CustomToast() {
    }

    public static void showToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
