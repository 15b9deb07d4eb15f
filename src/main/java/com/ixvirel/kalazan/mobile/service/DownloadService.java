/*
 * Downloads an APK from the URL passed in the start intent, shows its progress in a foreground
 * notification, and opens the system installer when it finishes. onStartCommand creates the
 * channel and builder, starts the download through RxHttp, then promotes the service to the
 * foreground. The download callbacks only set progressCount, log and post what-codes to the shared
 * handler, which updates the builder, notifies, and ends the service with stopSelf on success or
 * error. The builder, notificationManager, progressCount and destPath fields are shared between
 * the start path, the callbacks and the handler.
 */
package com.ixvirel.kalazan.mobile.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.ixvirel.kalazan.mobile.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.greenrobot.eventbus.EventBus;

import rxhttp.RxHttp;

public  class DownloadService extends Service {
    private static final int TIMEOUT = 15 * 1000;// 超时
    /**
     * Used both to create the channel and to build the notification; on Android O and later the
     * two must match or the notification is not shown.
     */
    protected static final String CHANNEL_ID = "ander_dorwloadapk_notification";
    public static final String KEY_APP_NAME = "kalazan";

    /**
     * Intent extra key under which callers pass the APK download URL, read in onStartCommand.
     */
    public static final String KEY_DOWN_URL ="Key_Down_Url";
    private File updateFile = null;

    // 下载状态
    public final static int DOWN_ERROR = 3;
    private int totalSize;
    public final static int DOWN_START = 4;
    // 通知ID
    private final int NotificationID = 200;
    private Notification notification;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private int downloadCount = 0;
    /**
     * Last percentage from RxHttp (0 to 100), written by the progress callback and read when a
     * DOWN_LOADING message is handled, so a queued message shows the newest value rather than the
     * one at send time.
     */
    private int progressCount = 0;
    /**
     * Set in downloadUpdateFile before the transfer starts and read by installApk, so the install
     * always points at the file this instance downloaded.
     */
    private String destPath;
    private String app_down_url;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent leaves app_down_url with whatever value it held before.
        if (intent != null) {
            app_down_url = intent.getStringExtra(KEY_DOWN_URL);
        }
        // The manager and builder are set up before the download starts because the handler uses
        // them for every message; DOWN_START goes to the main looper, so it is handled only after
        // this method returns.
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 只在Android O之上需要渠道
            createNotificationChannel(notificationManager);
        }
        builder = getNotificationBuilder();
        createThread();
        // Runs after the download has started; if startForeground throws, the error is only
        // printed and the download continues in a background service.
        try {
            startForeground(NotificationID, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 创建通知渠道
     */
    private void createNotificationChannel(NotificationManager manager) {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "ander drowload apk default channel.", NotificationManager.IMPORTANCE_HIGH);
        channel.canBypassDnd();
        channel.enableLights(true); // 设置提示灯
        channel.enableVibration(false); // 关闭振动
        channel.shouldShowLights();
        channel.getAudioAttributes();
        channel.setLightColor(Color.RED); // 设置提示灯颜色
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); // 锁屏显示通知
        channel.setShowBadge(true); // 设置桌面图标角标
        channel.setBypassDnd(true);
        manager.createNotificationChannel(channel);
    }

    // 获取构建对象
    public NotificationCompat.Builder getNotificationBuilder() {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(getStrings(R.string.updating))
                .setSmallIcon(R.mipmap.ic_author)
                .setLargeIcon((BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)))
                .setColor(getResources().getColor(R.color.gray))
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setContentText(getStrings(R.string.download_progress) + "0%")
                .setProgress(100, 0, false);
    }

    /**
     * Starts the download and only prints any exception thrown while setting it up.
     */
    public void createThread() {
        try {
            downloadUpdateFile(destPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When run on a thread, it prepares a Looper there, replaces the shared handler with one bound
     * to that thread, and loops; its cases mirror the main-looper handler below.
     */
    class UpLoadDataThread implements Runnable {
        @Override
        public void run() {
            // prepare must come before the no-argument Handler constructor on a thread without a
            // looper, which otherwise throws.
            Looper.prepare();
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case DOWN_SUCCESS:
                            try {
                                Vibrator vibrator = (Vibrator) DownloadService.this.getSystemService(DownloadService.this.VIBRATOR_SERVICE);
                                vibrator.vibrate(500);
                            } catch (Exception e) {
                            }
                            installApk();
                            // 通知栏进度条
                            builder.setContentText(getStrings(R.string.download_success));
                            notificationManager.notify(NotificationID, builder.build());
                            notificationManager.cancel(NotificationID);
                            stopSelf();
                            break;
                        case DOWN_LOADING:
                            builder.setProgress(100, progressCount, false);
                            builder.setContentText("进度" + progressCount + " %");
                            notification = builder.build();
                            notificationManager.notify(NotificationID, notification);
                            break;
                        case DOWN_ERROR:
                            // 通知栏取消
                            builder.setAutoCancel(true);
                            notificationManager.cancel(NotificationID);
                            Toast.makeText(DownloadService.this, R.string.download_stop, Toast.LENGTH_SHORT).show();
                            stopSelf();
                            break;
                        case DOWN_START:
                            notification = builder.build();
                            notificationManager.notify(NotificationID, notification);
                            Toast.makeText(DownloadService.this, "已添加下载任务", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            };
            // Blocks this thread and dispatches messages until the looper quits.
            Looper.loop();
        }
    }

    /**
     *  下载update文件，判断下载完成还是下载失败
     * @param savePath
     * @throws Exception
     */
    public void downloadUpdateFile(String savePath) throws Exception {
        // Both branches download to the same path with the same callbacks; this one also queues
        // DOWN_START so the initial notification and toast appear, and logs success.
        if (handler != null) {
            handler.sendEmptyMessage(DOWN_START);
            // A fixed file name in the external cache dir, so each download overwrites the
            // previous APK.
            destPath = getExternalCacheDir() + "/kalazan.apk";
            RxHttp
                    .get(app_down_url)
                    .asDownload(destPath, AndroidSchedulers.mainThread(), progress -> {
                        //这里回调下载进度(该回调在主线程,可直接更新ui)
                        int pro = progress.getProgress();
                        long currentSize = progress.getCurrentSize();
                        long totalSize = progress.getTotalSize();
                        Log.e("RxHttp", "downLoadApp: " + pro);
                        progressCount = pro;
                        // Each progress tick posts one DOWN_LOADING message; e.g. pro 37 sets the
                        // bar to 37 of 100 and the text to 进度37 %.
                        handler.sendEmptyMessage(DOWN_LOADING);
                    })
                    .subscribe(
                            s -> {
                                //下载成功
                                handler.sendEmptyMessage(DOWN_SUCCESS);
                                Log.e("RxHttp", "downLoadApp: 下载完成");
                            },
                            throwable -> {
                                //下载失败
                                handler.sendEmptyMessage(DOWN_ERROR);
                                Log.e("RxHttp", "downLoadApp: " + throwable.getMessage());
                            });
        } else {
            // The same download, without the DOWN_START message or the success log.
            destPath = getExternalCacheDir() + "/kalazan.apk";
            RxHttp
                    .get(app_down_url)
                    .asDownload(destPath, AndroidSchedulers.mainThread(), progress -> {
                        //这里回调下载进度(该回调在主线程,可直接更新ui)
                        int pro = progress.getProgress();
                        long currentSize = progress.getCurrentSize();
                        long totalSize = progress.getTotalSize();
                        Log.e("RxHttp", "downLoadApp: " + pro);
                        progressCount = pro;
                        handler.sendEmptyMessage(DOWN_LOADING);
                    })
                    .subscribe(
                            s -> {
                                //下载成功
                                handler.sendEmptyMessage(DOWN_SUCCESS);
                            },
                            throwable -> {
                                //下载失败
                                handler.sendEmptyMessage(DOWN_ERROR);
                                Log.e("RxHttp", "downLoadApp: " + throwable.getMessage());
                            });
        }
    }

    /**
     * 安装APK文件
     */
    private void installApk() {
        // Posted sticky so a subscriber that registers after the download still receives the
        // success event.
        EventBus.getDefault().postSticky(new DownloadSuccessBean());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required when starting an activity from a Service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String authority = "com.ixvirel.kalazan.mobile.fileprovider";
            Uri apkUri = FileProvider.getUriForFile(this, authority, new File(destPath));
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(destPath)), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding returns no interface.
        return null;
    }

    /**
     * 下载完成
     */
    public final static int DOWN_SUCCESS = 1;
    /**
     * 下载中
     */
    public final static int DOWN_LOADING = 2;

    /**
     * Main-looper handler that turns each download message into a notification change; progress
     * callbacks also run on the main thread, so progressCount needs no locking while this field
     * handles the messages.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_SUCCESS:
                    // Vibration failures are swallowed so they cannot stop the install that
                    // follows.
                    try {
                        Vibrator vibrator = (Vibrator) DownloadService.this.getSystemService(DownloadService.this.VIBRATOR_SERVICE);
                        vibrator.vibrate(500);
                    } catch (Exception e) {
                    }
                    installApk();
                    // 通知栏进度条
                    builder.setContentText(getStrings(R.string.download_success));
                    // The success text is posted and then cancelled at once, so the notification
                    // is removed rather than left showing.
                    notificationManager.notify(NotificationID, builder.build());
                    notificationManager.cancel(NotificationID);
                    // Ends the service only after the installer has been launched.
                    stopSelf();
                    break;
                case DOWN_LOADING:
                    builder.setProgress(100, progressCount, false);
                    builder.setContentText("进度" + progressCount + " %");
                    notification = builder.build();
                    notificationManager.notify(NotificationID, notification);
                    break;
                case DOWN_ERROR:
                    // 通知栏取消
                    builder.setAutoCancel(true);
                    notificationManager.cancel(NotificationID);
                    Toast.makeText(DownloadService.this, R.string.download_stop, Toast.LENGTH_SHORT).show();
                    stopSelf();
                    break;
                case DOWN_START:
                    // Reposts the initial 0% builder and confirms with a toast that the task was
                    // added.
                    notification = builder.build();
                    notificationManager.notify(NotificationID, notification);
                    Toast.makeText(DownloadService.this, "已添加下载任务", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * 信任所有证书
     */
    public static void trustAllHosts() {
        TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                Log.i("trustAllHosts", "checkClientTrusted");
            }

            @Override
            public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                Log.i("trustAllHosts", "checkServerTrusted");
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
    }

    private String getStrings(int id) {
        return getResources().getString(id);
    }

    /**
     * 下载进度百分比
     */
    private String getPercent(int index, int total) {
        return new DecimalFormat("0.0%").format((index * 1.0) / total);
    }

}
