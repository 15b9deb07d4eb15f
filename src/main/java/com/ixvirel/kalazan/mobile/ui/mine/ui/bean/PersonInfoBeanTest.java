package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

/**
 * The profile as the edit page reads it (the data part of PersonInfoBean, plus sex "0"/"1" and
 * birthday).
 */
public class PersonInfoBeanTest extends PersonInfoBean.DataBean {

    private String sex;
    private String birthday;

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }
}
