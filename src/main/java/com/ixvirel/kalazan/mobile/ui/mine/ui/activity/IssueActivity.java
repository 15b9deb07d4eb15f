/*
 * Shows the activity_issue layout and adds nothing beyond what BaseActivity provides.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.base.BaseActivity;

public class IssueActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue;
    }
}
