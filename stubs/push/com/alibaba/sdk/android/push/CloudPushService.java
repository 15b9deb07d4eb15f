/* Stand-in for Aliyun cloud push (not served by any registry): written from this app's calls.
   There is no push channel here: the device registers locally and no pushes arrive. */
package com.alibaba.sdk.android.push;

import android.content.Context;

/** The push service: device registration and the aliases this device is known by. */
public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    /** The id of this device, or null before {@code init}/{@code register}. */
    String getDeviceId();

    void addAlias(String alias, CommonCallback callback);

    /** A null alias removes all aliases. */
    void removeAlias(String alias, CommonCallback callback);
}
