/* Stand-in for Aliyun cloud push (not served by any registry): written from this app's calls.
   There is no push channel here: the device registers locally and no pushes arrive. */
package com.alibaba.sdk.android.push;

/** Answer of a push service call. */
public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
