package com.ixvirel.kalazan.mobile.ui.home.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * One banner slide: pic is an image path on the image host; type says what a tap opens
 * (1 team-up teamUpId, 2 web page title/url, 4 collection collectionIdentifier).
 */
public class BannersBean implements BaseBannerInfo {

    private String pic;
    private int type;
    private String title;
    private String url;
    private String teamUpId;
    private String collectionIdentifier;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTeamUpId() {
        return teamUpId;
    }

    public String getCollectionIdentifier() {
        return collectionIdentifier;
    }

    @Override
    public Object getXBannerUrl() {
        return pic;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }
}
