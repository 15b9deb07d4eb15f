/* Stand-in for Aliyun phone-number authentication (not served by any registry): written from
   this app's calls. There is no carrier gateway here: the page makes its token locally. */
package com.mobile.auth.gatewayauth;

/** Answers of the auth page: the JSON of a {@link com.mobile.auth.gatewayauth.model.TokenRet}. */
public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
