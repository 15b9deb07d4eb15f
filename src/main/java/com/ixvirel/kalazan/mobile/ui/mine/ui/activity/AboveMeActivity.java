/*
 * Shows a static screen whose only behaviour is handing its layout to the base activity.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.base.BaseActivity;

public class AboveMeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_above_me;
    }
}
