/*
 * Plain data holder for a delivery address: contact name and phone, the three region levels, a
 * free-text detail line, an id and a default marker. All fields are Strings that stay null until
 * they are set, and no method checks or formats them.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 收货地址
 */
public class CityWide_UserInfoModule_Bean_Address {

    private String id;
    private String name;
    private String phone;
    /**
     * Province, city and county are kept apart from detailAddress, so a full address has to be
     * joined by the caller.
     */
    private String province;
    private String city;
    private String county;
    private String detailAddress;
    /**
     * Held as a String, not a boolean; any comparison must use the exact text that was stored.
     */
    private String isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
