package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's shipping addresses: {code, msg, data:[DataBean]}. DataBean is also handed between
 * screens (intent extra, EventBus event on picking an address).
 */
public class AddressBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** The server's message: AddAddressActivity toasts the answer of a create / update. */
    @Override
    public String toString() {
        return msg;
    }

    /**
     * One address. The old order screen reads the old field names (proName, cityName, countyName,
     * address, linkPerson, enabledStatus 1 = default); the other screens the current ones.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String contactName;
        private String phoneNumber;
        private String encodedPhoneNumber;
        private String province;
        private String city;
        private String district;
        private String code;
        private String streetAddress;
        private boolean isDefaultAddress;
        private String proName;
        private String cityName;
        private String countyName;
        private String address;
        private String linkPerson;
        private int enabledStatus;

        public String getId() {
            return id;
        }

        public String getContactName() {
            return contactName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getEncodedPhoneNumber() {
            return encodedPhoneNumber;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getCode() {
            return code;
        }

        public String getStreetAddress() {
            return streetAddress;
        }

        public boolean isIsDefaultAddress() {
            return isDefaultAddress;
        }

        public String getProName() {
            return proName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getAddress() {
            return address;
        }

        public String getLinkPerson() {
            return linkPerson;
        }

        public int getEnabledStatus() {
            return enabledStatus;
        }
    }
}
