/* Stand-in for AndroidPicker (not served by any registry): written from this app's calls. */
package com.github.gzuliyujiang.wheelpicker.entity;

public class ProvinceEntity extends AddressEntity {

    public ProvinceEntity() {
    }

    public ProvinceEntity(String code, String name) {
        super(code, name);
    }
}
