/*
 * Carries an int code and an optional text result, codeResult, both mutable after construction.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

public class ScanCodeMessageEvent {

    private int code;
    private String codeResult;

    /**
     * Leaves codeResult null, so getCodeResult on such an event returns null until setCodeResult
     * is called.
     */
    public ScanCodeMessageEvent(int code) {
        this.code = code;
    }

    public ScanCodeMessageEvent(int code, String codeResult) {
        this.code = code;
        this.codeResult = codeResult;
    }

    public String getCodeResult() {
        return codeResult;
    }

    public void setCodeResult(String codeResult) {
        this.codeResult = codeResult;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
