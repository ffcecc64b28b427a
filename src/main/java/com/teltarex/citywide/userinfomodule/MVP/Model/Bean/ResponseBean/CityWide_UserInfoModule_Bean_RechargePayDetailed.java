/*
 * Payment detail with money, number and time as Strings. It implements Parcelable so it can travel
 * in an Intent or Bundle.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付明细（金额、期数、时间）
 */
public class CityWide_UserInfoModule_Bean_RechargePayDetailed implements Parcelable {

    private String money;
    private String number;
    private String time;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public CityWide_UserInfoModule_Bean_RechargePayDetailed() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: money, number, time. If either
     * side is reordered, values land in the wrong fields.
     */
    protected CityWide_UserInfoModule_Bean_RechargePayDetailed(Parcel in) {
        money = in.readString();
        number = in.readString();
        time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor above, so any new field must
        // be added to both in the same position.
        dest.writeString(money);
        dest.writeString(number);
        dest.writeString(time);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this object by the name CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CityWide_UserInfoModule_Bean_RechargePayDetailed> CREATOR = new Creator<CityWide_UserInfoModule_Bean_RechargePayDetailed>() {
        @Override
        public CityWide_UserInfoModule_Bean_RechargePayDetailed createFromParcel(Parcel in) {
            return new CityWide_UserInfoModule_Bean_RechargePayDetailed(in);
        }

        @Override
        public CityWide_UserInfoModule_Bean_RechargePayDetailed[] newArray(int size) {
            return new CityWide_UserInfoModule_Bean_RechargePayDetailed[size];
        }
    };
}
