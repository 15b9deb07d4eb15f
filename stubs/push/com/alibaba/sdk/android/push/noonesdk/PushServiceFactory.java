/* Stand-in for Aliyun cloud push (not served by any registry): written from this app's calls.
   There is no push channel here: the device registers locally and no pushes arrive. */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Gives the one push service. It keeps a device id made once on this device and the aliases
 * in its own preferences; callbacks are answered on the main thread.
 */
public final class PushServiceFactory {

    private static final LocalPushService SERVICE = new LocalPushService();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        SERVICE.attach(context);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalPushService implements CloudPushService {

        private final Handler main = new Handler(Looper.getMainLooper());
        private SharedPreferences prefs;

        void attach(Context context) {
            prefs = context.getApplicationContext().getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
            if (prefs.getString("deviceId", null) == null) {
                prefs.edit().putString("deviceId", UUID.randomUUID().toString().replace("-", "")).apply();
            }
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            attach(context);
            answer(callback, "success");
        }

        @Override
        public String getDeviceId() {
            return prefs == null ? null : prefs.getString("deviceId", null);
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            if (!ready(callback)) {
                return;
            }
            Set<String> aliases = new HashSet<>(prefs.getStringSet("aliases", new HashSet<>()));
            aliases.add(alias);
            prefs.edit().putStringSet("aliases", aliases).apply();
            answer(callback, alias);
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            if (!ready(callback)) {
                return;
            }
            Set<String> aliases = new HashSet<>(prefs.getStringSet("aliases", new HashSet<>()));
            if (alias == null) {
                aliases.clear();
            } else {
                aliases.remove(alias);
            }
            prefs.edit().putStringSet("aliases", aliases).apply();
            answer(callback, alias);
        }

        /** Calls before the service knows this device fail, as they would before registering. */
        private boolean ready(CommonCallback callback) {
            if (prefs != null) {
                return true;
            }
            main.post(() -> callback.onFailed("-1", "push service not initialised"));
            return false;
        }

        private void answer(CommonCallback callback, String response) {
            main.post(() -> callback.onSuccess(response));
        }
    }
}
