package com.ixvirel.mylibrary.base;

import com.google.gson.annotations.SerializedName;

/** Server answer whose data is not read: the envelope's code and message. */
public class BaseEntity {

    private int code;
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }
}
