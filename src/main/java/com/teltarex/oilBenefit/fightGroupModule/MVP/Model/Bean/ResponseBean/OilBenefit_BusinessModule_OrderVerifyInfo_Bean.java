/*
 * Carries the pricing and fuel-card data for an order check and makes it Parcelable, so it can
 * travel between Android components, for example as an Intent extra. writeToParcel flattens the
 * fields in a fixed order, the Parcel constructor reads them back in that same order, and CREATOR
 * is the entry point Android uses to rebuild instances.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;

public class OilBenefit_BusinessModule_OrderVerifyInfo_Bean implements Parcelable {

    /**
     * discount : 1
     * discountPrice : 0
     * periodsNum : 12
     * originalPrice : 83.4
     * savePrice : 0
     * monthlyRecharge : 200
     * oliCardInfo : {"botManageTemplateId":"11","cardType":"1","companyId":"70","giftBalance":"125","id":"56","menhao":"530034","monthlyCard":"0","packageId":"11","productBalance":"325","typeId":"1","wechatCardId":"1"}
     * code : 0
     * oilcardId : 8
     * fuelCardPackageBuyId : 8
     */

    private double discount;
    /**
     * The price fields are doubles, but periodsNum and monthlyRecharge are ints, so their Parcel
     * calls below must stay writeInt and readInt to match.
     */
    private double discountPrice;
    private int periodsNum;
    private double originalPrice;
    private double savePrice;
    private int monthlyRecharge;
    /**
     * Nested card object written with writeParcelable, so its class must implement Parcelable;
     * that call also accepts a null value.
     */
    private PublicProject_UserInfoModule_Bean_ChooseFuelCard oliCardInfo;
    private String code;
    /**
     * The identifiers are Strings even though the sample values above are numeric.
     */
    private String oilcardId;
    private String fuelCardPackageBuyId;

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setPeriodsNum(int periodsNum) {
        this.periodsNum = periodsNum;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setSavePrice(double savePrice) {
        this.savePrice = savePrice;
    }

    public void setMonthlyRecharge(int monthlyRecharge) {
        this.monthlyRecharge = monthlyRecharge;
    }

    public void setOliCardInfo(PublicProject_UserInfoModule_Bean_ChooseFuelCard oliCardInfo) {
        this.oliCardInfo = oliCardInfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOilcardId(String oilcardId) {
        this.oilcardId = oilcardId;
    }

    public void setFuelCardPackageBuyId(String fuelCardPackageBuyId) {
        this.fuelCardPackageBuyId = fuelCardPackageBuyId;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public int getPeriodsNum() {
        return periodsNum;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getSavePrice() {
        return savePrice;
    }

    public int getMonthlyRecharge() {
        return monthlyRecharge;
    }

    public PublicProject_UserInfoModule_Bean_ChooseFuelCard getOliCardInfo() {
        return oliCardInfo;
    }

    public String getCode() {
        return code;
    }

    public String getOilcardId() {
        return oilcardId;
    }

    public String getFuelCardPackageBuyId() {
        return fuelCardPackageBuyId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is a contract with the Parcel constructor: adding, removing or
        // reordering a field on one side without the other makes every later read return the wrong
        // value.
        dest.writeDouble(this.discount);
        dest.writeDouble(this.discountPrice);
        dest.writeInt(this.periodsNum);
        dest.writeDouble(this.originalPrice);
        dest.writeDouble(this.savePrice);
        dest.writeInt(this.monthlyRecharge);
        dest.writeParcelable(this.oliCardInfo, flags);
        dest.writeString(this.code);
        dest.writeString(this.oilcardId);
        dest.writeString(this.fuelCardPackageBuyId);
    }

    /**
     * Leaves every field at its Java default until setters are called.
     */
    public OilBenefit_BusinessModule_OrderVerifyInfo_Bean() {
    }

    protected OilBenefit_BusinessModule_OrderVerifyInfo_Bean(Parcel in) {
        this.discount = in.readDouble();
        this.discountPrice = in.readDouble();
        this.periodsNum = in.readInt();
        this.originalPrice = in.readDouble();
        this.savePrice = in.readDouble();
        this.monthlyRecharge = in.readInt();
        // The card class's own loader is passed so the nested object's class can be found when the
        // Parcel is read in another component.
        this.oliCardInfo = in.readParcelable(PublicProject_UserInfoModule_Bean_ChooseFuelCard.class.getClassLoader());
        this.code = in.readString();
        this.oilcardId = in.readString();
        this.fuelCardPackageBuyId = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<OilBenefit_BusinessModule_OrderVerifyInfo_Bean> CREATOR = new Parcelable.Creator<OilBenefit_BusinessModule_OrderVerifyInfo_Bean>() {
        @Override
        public OilBenefit_BusinessModule_OrderVerifyInfo_Bean createFromParcel(Parcel source) {
            return new OilBenefit_BusinessModule_OrderVerifyInfo_Bean(source);
        }

        @Override
        public OilBenefit_BusinessModule_OrderVerifyInfo_Bean[] newArray(int size) {
            return new OilBenefit_BusinessModule_OrderVerifyInfo_Bean[size];
        }
    };
}
