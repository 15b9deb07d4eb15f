/*
 * Shared activity base for the rank screens: onCreate calls createStatusBarConfig, which builds an
 * ImmersionBar setup with light status-bar text, a black navigation bar and automatic dark-mode
 * switching. It also declares twelve public text views in four groups of three.
 */
package com.ixvirel.kalazan.mobile.ui.rank;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class BaseRankActivity extends BaseActivity {
    public TextView tvSpa8,tvSpa8Name,tvSpa8Proportion;
    public TextView tvSpa9,tvSpa9Name,tvSpa9Proportion;
    public TextView tvSpa10,tvSpa10Name,tvSpa10Proportion;
    public TextView tvSpaOther,tvSpaOtherName,tvSpaOtherProportion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createStatusBarConfig();
    }


    @Override
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .autoDarkModeEnable(true,0.2f);
    }
}
