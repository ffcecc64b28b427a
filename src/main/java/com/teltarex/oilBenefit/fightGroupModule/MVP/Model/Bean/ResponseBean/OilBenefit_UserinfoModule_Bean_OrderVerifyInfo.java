/*
 * Holds the ids and amount of a verified fuel-card order and makes them Parcelable: writeToParcel
 * writes the two ints and then the double, and the Parcel constructor reads them back in exactly
 * that order.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class OilBenefit_UserinfoModule_Bean_OrderVerifyInfo implements Parcelable {


    /**
     * fuelCardId : 1519
     * fuelCardPackageBuyId : 31902
     * money : 200
     */

    private int fuelCardId;
    private int fuelCardPackageBuyId;
    private double money;

    public void setFuelCardId(int fuelCardId) {
        this.fuelCardId = fuelCardId;
    }

    public void setFuelCardPackageBuyId(int fuelCardPackageBuyId) {
        this.fuelCardPackageBuyId = fuelCardPackageBuyId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getFuelCardId() {
        return fuelCardId;
    }

    public int getFuelCardPackageBuyId() {
        return fuelCardPackageBuyId;
    }

    public double getMoney() {
        return money;
    }

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor; swapping the two int writes would silently swap
        // the card id and the package-purchase id on the receiving side.
        dest.writeInt(this.fuelCardId);
        dest.writeInt(this.fuelCardPackageBuyId);
        dest.writeDouble(this.money);
    }

    public OilBenefit_UserinfoModule_Bean_OrderVerifyInfo() {
    }

    protected OilBenefit_UserinfoModule_Bean_OrderVerifyInfo(Parcel in) {
        this.fuelCardId = in.readInt();
        this.fuelCardPackageBuyId = in.readInt();
        this.money = in.readDouble();
    }

    /**
     * Required by Android to rebuild the object; createFromParcel delegates to the protected
     * constructor above.
     */
    public static final Parcelable.Creator<OilBenefit_UserinfoModule_Bean_OrderVerifyInfo> CREATOR = new Parcelable.Creator<OilBenefit_UserinfoModule_Bean_OrderVerifyInfo>() {
        @Override
        public OilBenefit_UserinfoModule_Bean_OrderVerifyInfo createFromParcel(Parcel source) {
            return new OilBenefit_UserinfoModule_Bean_OrderVerifyInfo(source);
        }

        @Override
        public OilBenefit_UserinfoModule_Bean_OrderVerifyInfo[] newArray(int size) {
            return new OilBenefit_UserinfoModule_Bean_OrderVerifyInfo[size];
        }
    };
}
