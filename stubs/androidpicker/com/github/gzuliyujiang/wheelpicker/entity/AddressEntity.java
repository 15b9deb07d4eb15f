/* Stand-in for AndroidPicker (not served by any registry): written from this app's calls. */
package com.github.gzuliyujiang.wheelpicker.entity;

/** A place of an address (province, city or county): its area code and its name. */
public class AddressEntity {

    private String code;
    private String name;

    public AddressEntity() {
    }

    public AddressEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
