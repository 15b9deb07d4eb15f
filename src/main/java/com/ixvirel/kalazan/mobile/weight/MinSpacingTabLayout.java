/*
 * TabLayout whose minimum width for scrollable tabs is one tenth of the screen width, for example
 * 108 px on a 1080 px wide screen. Each constructor writes that value by reflection into
 * TabLayout's private field scrollableTabMinWidth.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class MinSpacingTabLayout extends TabLayout {
    private static final int TabViewNumber = 10;//tab个数
    private static final String SCROLLABLE_TAB_MIN_WIDTH = "scrollableTabMinWidth";


    public MinSpacingTabLayout(Context context) {
        super(context);
        initTabMinWidth();
    }

    public MinSpacingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabMinWidth();
    }

    public MinSpacingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabMinWidth();
    }

    /**
     * If the field is missing or cannot be written, the exception is printed and TabLayout keeps
     * its own minimum.
     */
    private void initTabMinWidth() {
        int minWidth;
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        minWidth = widthPixels / TabViewNumber;
        Field field = null;
        try {
            field = TabLayout.class.getDeclaredField(SCROLLABLE_TAB_MIN_WIDTH);
            field.setAccessible(true);
            field.set(this, minWidth);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
