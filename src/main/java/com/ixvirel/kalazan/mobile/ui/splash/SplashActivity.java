/*
 * Launch screen that asks for consent on first entry and then hands off to the main screen.
 * onCreate reads the first_enter flag; while it is true the consent dialog is shown and only its
 * agree button continues to initView, otherwise initView runs at once. initView leads to goToMain,
 * which registers WeChat and the push service and installs the custom notification style. After
 * 1.5 seconds it starts MainActivity unless a main or detail screen is already alive, then
 * finishes. first_enter is cleared only inside that delayed step, so declining or leaving earlier
 * brings the dialog back on the next launch.
 */
package com.ixvirel.kalazan.mobile.ui.splash;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.AdvancedCustomPushNotification;
import com.alibaba.sdk.android.push.notification.CustomNotificationBuilder;
import com.ixvirel.kalazan.mobile.MainActivity;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.mobile.ui.kami.KmDetailActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderDetailActivity;
import com.ixvirel.kalazan.mobile.ui.web.MyWebCommonActivity;
import com.ixvirel.kalazan.mobile.wxapi.WxApiRegister;
import com.ixvirel.mylibrary.manager.ActivityManager;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        Log.e(TAG, "onCreate: " + getTaskId());
        // The flag defaults to true when nothing is stored, so a fresh install goes through the
        // consent dialog.
        if ((boolean) SpUtils.get("first_enter", true)) {
            initDialog();
        } else {
            initView();
        }
    }


    /**
     * The four listeners are passed in the order user agreement, privacy policy, agree, disagree;
     * the first two each open the shared web screen with a title and page address under the
     * web_title and web_url keys.
     */
    private void initDialog() {

        //弹窗
        DialogManager.showFirstOpenDialog(this
                , new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //用户协议
                        Map<String, Object> map = new HashMap<>();
                        map.put("web_title", "用户协议");
                        map.put("web_url", "http://www.app.example/fenxiang/userAgreement.html");
                        UiManager.switcher(SplashActivity.this, map, MyWebCommonActivity.class);
                    }
                }
                , new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //隐私协议
                        Map<String, Object> map = new HashMap<>();
                        map.put("web_title", "隐私协议");
                        map.put("web_url", "http://www.app.example/fenxiang/userPrivacy.html");
                        UiManager.switcher(SplashActivity.this, map, MyWebCommonActivity.class);
                    }
                }
                , new OnConfirmListener() {
                    // Agreeing enters the normal startup path; first_enter is not written here but
                    // only in the delayed hand-off inside goToMain.
                    @Override
                    public void onConfirm() {
                        //同意
                        initView();
                    }
                }
                , new OnConfirmListener() {
                    // Declining closes the splash without saving anything.
                    @Override
                    public void onConfirm() {
                        //不同意
                        finish();
                    }
                });
    }

    private void initView() {
        imageView = findViewById(R.id.iv_welcome);
        goToMain();
    }

    private void getPermissions() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            initView();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(SplashActivity.this, permissions);
                        }
                    }
                });
    }


    /**
     * Push registration is asynchronous, so its callback may arrive before or after the 1.5-second
     * timer fires, and the splash finishes whether or not registration succeeded.
     */
    private void goToMain() {
        //注册微信
        WxApiRegister.getInstance().createWxApi(SplashActivity.this);
        //阿里推送初始化
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // The device id is stored only on success, so it stays unset when registration
                // fails.
                SpUtils.put("deviceId", pushService.getDeviceId());
                Log.e(TAG, "init cloudchannel success");
                Log.e(TAG, "DEVICE_ID: " + pushService.getDeviceId());
                // Notification channels exist only from Android 8.0 (API 26), and because this
                // runs in the success callback the channel is created only after a successful
                // registration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    //实例化NotificationChannel
                    NotificationChannel channel = new NotificationChannel(
                            "1", "notification channel"
                            , NotificationManager.IMPORTANCE_HIGH);
                    //设置渠道描述
                    channel.setDescription("notification description");
                    //开启指示灯
                    channel.enableLights(true);
                    channel.setLightColor(Color.RED);
                    // The pattern below is in milliseconds and alternates wait and vibrate,
                    // starting with a wait: wait 100, vibrate 200, pause 300, vibrate 400, and so
                    // on.
                    channel.enableVibration(true);
                    //设置震动模式
                    channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    //创建渠道
                    manager.createNotificationChannel(channel);
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        // The custom style is installed right after registration starts, without waiting for its
        // callback.
        setAdvCusNot();
        //使用.getWindow().getDecorView() 的postDelayed方法来等待
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread 1.5 seconds later and scans the tracked activities to
                // decide whether MainActivity must be started.
                ArrayMap<String, Activity> activitySet = ActivityManager.getInstance().getActivitySet();
                boolean isMainActivityInTask = false;
                // Keys are copied into an array first, so the loop does not walk the live key set
                // while it reads the values.
                String[] strings = activitySet.keySet().toArray(new String[0]);
                for (String nam : strings) {
                    Activity activity = activitySet.get(nam);
                    // Null entries and activities already finishing are skipped, so a screen on
                    // its way out does not count as present.
                    if (activity == null || activity.isFinishing()) {
                        continue;
                    }
                    // If the main screen or any of the three detail screens is alive, the splash
                    // sits on top of an existing task and no new MainActivity is started.
                    if (activity.getClass().equals(MainActivity.class) ||
                            activity.getClass().equals(OrderDetailActivity.class) ||
                            activity.getClass().equals(KmDetailActivity.class) ||
                            activity.getClass().equals(TeamUpDetailActivity.class)) {
                        //说明当前任务栈中已经存在主页或详情页实例
                        Log.e(TAG, "run: MainActivityInTask");
                        isMainActivityInTask = true;
                        break;
                    }
                }
                // Cleared on both branches, so once the hand-off has run the consent dialog is not
                // shown again.
                SpUtils.put("first_enter", false);
                if (!isMainActivityInTask) {
                    //如果不存在，启动主页
                    UiManager.switcherSplash(SplashActivity.this, MainActivity.class);
                }
                // The splash finishes in both cases, whether or not it started MainActivity.
                finish();
            }
        }, 1500);
    }

    /**
     * The empty body means the back key cannot leave the splash before the hand-off.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * 高级自定义推送通知样式
     */
    private void setAdvCusNot() {
        // Uses notification_big_layout and names the image, title and tip views that the push SDK
        // fills in.
        AdvancedCustomPushNotification notification = new AdvancedCustomPushNotification(
                R.layout.notification_big_layout, R.id.image_view, R.id.title_view, R.id.tip_view);
        notification.setServerOptionFirst(true);
        notification.setBuildWhenAppInForeground(true);
        // The style is registered with the builder under id 2.
        CustomNotificationBuilder.getInstance().setCustomNotification(2, notification);
    }


}
