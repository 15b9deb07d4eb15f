package com.ixvirel.kalazan.mobile.ui.kami.swipe.bean;

import com.ixvirel.kalazan.mobile.ui.kami.bean.KmDetailBean;

/**
 * Only DataBean is used: one card of the swipe-to-open deck (rareLevel, secretName,
 * primaryPicUrl), the same fields as the secret detail's orderSecret.
 */
public class SwipeCardBean {

    public static class DataBean extends KmDetailBean.DataBean.OrderSecretBean {
    }
}
