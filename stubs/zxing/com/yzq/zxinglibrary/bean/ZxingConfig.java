/* Stand-in for yzq zxing (not served by any registry): written from this app's calls. */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/** Scanner settings, passed in the Intent under "zxingConfig". */
public class ZxingConfig implements Serializable {

    private boolean fullScreenScan = true;

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
