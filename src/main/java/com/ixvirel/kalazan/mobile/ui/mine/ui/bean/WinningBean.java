package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import java.util.List;

/**
 * One page of the user's winning secrets.
 */
public class WinningBean {

    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One winning secret (id, imageKeys, reportReleasedAt), as the winning detail's secrets.
     */
    public static class ListBean extends WinningDetailBean.CurrentSecretBean {
    }
}
