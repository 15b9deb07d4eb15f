/* Stand-in for Aliyun phone-number authentication (not served by any registry): written from
   this app's calls. There is no carrier gateway here: the page makes its token locally. */
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Click on a custom view registered on the auth page. */
public interface CustomInterface {

    void onClick(Context context);
}
