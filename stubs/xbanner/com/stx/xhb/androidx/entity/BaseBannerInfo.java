/* Stand-in for XBanner (not served by any registry): written from this app's calls. */
package com.stx.xhb.androidx.entity;

/** A banner item that can give a title and an image. */
public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
