/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.bean;

/** Why nothing was picked. */
public enum PickerError {
    CANCEL("取消选择"),
    NO_FILE("没有读到可用的文件"),
    NO_PICKER("没有可以选择文件的应用");

    private final String message;

    PickerError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
