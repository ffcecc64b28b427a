/*
 * Carries the trade type, amount and order information between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the three strings in the same order, and
 * Android rebuilds the object through CREATOR.
 */
package com.telvatia.pay_library.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a pay page needs to start a payment: the trade type (pay channel), the amount and the
 * order information the server issued.
 */
public class Basic_Bean implements Parcelable {
    private String tradeType;
    private String money;
    private String orderInfo;

    public Basic_Bean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: tradeType, money,
     * orderInfo. Reordering either side would put values in the wrong fields; for example, the
     * amount would end up in tradeType.
     */
    protected Basic_Bean(Parcel in) {
        tradeType = in.readString();
        money = in.readString();
        orderInfo = in.readString();
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tradeType);
        dest.writeString(money);
        dest.writeString(orderInfo);
    }

    public static final Creator<Basic_Bean> CREATOR = new Creator<Basic_Bean>() {
        @Override
        public Basic_Bean createFromParcel(Parcel in) {
            return new Basic_Bean(in);
        }

        @Override
        public Basic_Bean[] newArray(int size) {
            return new Basic_Bean[size];
        }
    };
}
