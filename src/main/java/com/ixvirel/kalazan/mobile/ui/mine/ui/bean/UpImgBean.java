package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

/**
 * Answer of an image upload: fileName is the stored image's key.
 */
public class UpImgBean {

    private int code;
    private String fileName;

    public int getCode() {
        return code;
    }

    public String getFileName() {
        return fileName;
    }
}
