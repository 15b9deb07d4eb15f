package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * "Downloading" popup with a running progress bar; closed by DialogManager.closeDownLoading.
 */
public class DownloadPopupView extends CenterPopupView {

    public DownloadPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_download;
    }
}
