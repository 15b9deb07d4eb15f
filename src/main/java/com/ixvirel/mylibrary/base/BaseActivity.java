package com.ixvirel.mylibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.ixvirel.mylibrary.action.ToastAction;
import com.ixvirel.mylibrary.manager.ActivityManager;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds ButterKnife, sets up the status bar and the
 * title bar, registers with EventBus on request, then runs initView() and initData().
 */
public class BaseActivity extends AppCompatActivity implements ToastAction, OnTitleBarListener {

    /** Key of this activity in ActivityManager's set of live activities. */
    private final String mActivityKey = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));

    private TitleBar mTitleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().getActivitySet().put(mActivityKey, this);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        ImmersionBar statusBar = createStatusBarConfig();
        if (statusBar != null) {
            statusBar.init();
        }
        mTitleBar = findTitleBar(findViewById(android.R.id.content));
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
        }
        if (enableEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManager.getInstance().getActivitySet().remove(mActivityKey);
    }

    /** Layout of the screen; 0 = no layout is set here. */
    protected int getLayoutId() {
        return 0;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /** Return true to have this screen registered with EventBus while it lives. */
    protected boolean enableEventBus() {
        return false;
    }

    /** Status bar of the screen: white with dark text, content kept below it. */
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true);
    }

    /** The layout's TitleBar, or null when it has none. */
    @Nullable
    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    /** True while the view is on screen in this (not finishing) activity. */
    public boolean isAction(View view) {
        return view != null && view.isAttachedToWindow() && !isFinishing();
    }

    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** The title bar's left (back) button closes the screen. */
    @Override
    public void onLeftClick(TitleBar titleBar) {
        finish();
    }

    @Override
    public void onTitleClick(TitleBar titleBar) {
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
    }

    /** Right button of a title view handed in as a plain View. */
    public void onRightClick(View view) {
    }
}
