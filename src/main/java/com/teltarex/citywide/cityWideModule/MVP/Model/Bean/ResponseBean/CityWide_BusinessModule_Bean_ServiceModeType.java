/*
 * Carries a service type with its price and unit as strings and lets it pass between Android
 * components through Parcelable. writeToParcel writes price, unit and serviceType in that order,
 * and the Parcel constructor reads them back in the same order. CREATOR lets the framework call
 * that constructor.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityWide_BusinessModule_Bean_ServiceModeType implements Parcelable {

    private String price;//价格
    private String unit;// 服务单位
    private String serviceType;// 服务类型

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getServiceType() {
        return serviceType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor, or values land in
        // the wrong fields.
        dest.writeString(this.price);
        dest.writeString(this.unit);
        dest.writeString(this.serviceType);
    }

    public CityWide_BusinessModule_Bean_ServiceModeType() {
    }

    protected CityWide_BusinessModule_Bean_ServiceModeType(Parcel in) {
        this.price = in.readString();
        this.unit = in.readString();
        this.serviceType = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Parcelable.Creator<CityWide_BusinessModule_Bean_ServiceModeType> CREATOR = new Parcelable.Creator<CityWide_BusinessModule_Bean_ServiceModeType>() {
        @Override
        public CityWide_BusinessModule_Bean_ServiceModeType createFromParcel(Parcel source) {
            return new CityWide_BusinessModule_Bean_ServiceModeType(source);
        }

        @Override
        public CityWide_BusinessModule_Bean_ServiceModeType[] newArray(int size) {
            return new CityWide_BusinessModule_Bean_ServiceModeType[size];
        }
    };
}
