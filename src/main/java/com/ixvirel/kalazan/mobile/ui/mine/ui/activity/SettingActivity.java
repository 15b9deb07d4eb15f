/*
 * Settings screen that shows the app version and the cache size, with rows to open the about page,
 * clear the cache and log out. Clicks on the bound views arrive in onViewClicked, which dispatches
 * by view id. Clearing the cache and logging out both wait for a confirm dialog before acting.
 * checkVersion sends the version code and starts DownloadService when the result code is 0.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.MainActivity;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.service.DownloadService;
import com.ixvirel.kalazan.mobile.utils.AppUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.base.BaseEntity;
import com.ixvirel.mylibrary.manager.CacheDataManager;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

/**
 * dec：设置页面
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_setting_above_me)
    TextView tvSettingAboveMe;
    @BindView(R.id.tv_setting_app_version)
    TextView tvSettingAppVersion;
    @BindView(R.id.tv_setting_clear_cache)
    TextView tvSettingClearCache;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle(R.string.str_setting);
        tvSettingAppVersion.setText("版本号：" + AppUtils.getVersionName(this));
        // The size text comes from CacheDataManager as a ready-made string and is shown as it is.
        tvSettingClearCache.setText(CacheDataManager.getTotalCacheSize(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.tv_setting_above_me, R.id.tv_setting_app_version, R.id.tv_setting_clear_cache, R.id.btn_logout})
    public void onViewClicked(View view) {
        // The version row is bound to this handler but has no case, so a click on it falls through
        // with no action.
        switch (view.getId()) {
            case R.id.tv_setting_above_me:
                UiManager.switcher(this, AboveMeActivity.class);
                break;
            case R.id.tv_setting_clear_cache:
                clearCache();
                break;
            case R.id.btn_logout:
                DialogManager.showCommonDialogClick(this, "是否要退出登录", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Overwrites the stored token, then opens MainActivity and finishes this
                        // screen, so Back does not return to the settings.
                        SpUtils.put("token", "");
                        MainActivity.start(SettingActivity.this);
                        finish();
                    }
                });
                break;
        }
    }

    private void clearCache() {
        DialogManager.showCommonDialogClick(this, "是否清除缓存", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The cache is cleared right after the loading dialog appears. The dialog then
                // stays up for a fixed 2000 ms before it closes, success is reported and the label
                // is set to 0M.
                DialogManager.showLoading(SettingActivity.this);
                CacheDataManager.clearAllCache(SettingActivity.this);
                // postDelayed on the decor view runs the Runnable on the main thread, so the
                // TextView can be updated there.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogManager.closeLoading();
                        toast("清理缓存成功");
                        tvSettingClearCache.setText("0M");
                    }
                }, 2000L);
            }
        });
    }

    // 检查更新
    private void checkVersion() {
        // Sends the current version code, and a response code of 0 starts DownloadService with the
        // Key_Down_Url extra. The loading dialog opens on subscribe and closes in doFinally after
        // success or error. Errors are otherwise ignored.
        RxHttp.get("/V2/loginForApp")
                .add("version", AppUtils.getVersionCode(this))
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(entity -> {
                    if (entity.getCode() == 0) {
                        Intent downService = new Intent(this, DownloadService.class);
                        downService.putExtra("Key_Down_Url", "");
                        startService(downService);
                    }
                }, e -> {
                });
    }
}
