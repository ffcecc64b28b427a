/*
 * Snapshot of one located position: coordinates and accuracy as primitives and the address parts
 * as strings. All of them are plain fields with getters and setters.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

import java.io.Serializable;

/**
 * 用户定位信息
 */
public class PublicProject_CommonModule_UserLocationInfo implements Serializable {
    /**
     * Primitive doubles default to 0.0, so an object that was never filled in reports longitude
     * and latitude 0 rather than null, and these fields alone cannot tell it apart from a real
     * position at 0,0.
     */
    private double longitude;
    private double latitude;
    private float accuracy;
    /**
     * adCode and cityCode are separate codes stored as text, so any leading zeros are kept.
     */
    private String adCode;
    private String address;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    /**
     * The address parts are independent fields; nothing here joins them into address or checks
     * that they agree with it.
     */
    private String poiName;
    private String street;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

}
