/* Stand-in for AndroidPicker (not served by any registry): written from this app's calls. */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CityEntity extends AddressEntity {

    public CityEntity() {
    }

    public CityEntity(String code, String name) {
        super(code, name);
    }
}
