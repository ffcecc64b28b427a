/*
 * Carries partner-level data as seven strings and lets it pass between Android components through
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. The two sequences must stay aligned, because fields are matched by
 * position, not by name. CREATOR is the entry point the platform uses to rebuild instances.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class OilBenefit_CommonModule_PartnerInfoBean implements Parcelable {

    /**
     * partnerLevelCode : 合伙人等级编码
     * partnerLevelName : 合伙人等级名称
     * partnerLevelIcon : 合伙人等级标识
     * partnerLevelBackground : 合伙人等级背景色
     * validityFlag : 是否有效
     * endTime : 到期时间
     * partnerLevelUpgradeRemark : 合伙人等级说明
     */

    private String partnerLevelCode;
    private String partnerLevelName;
    private String partnerLevelIcon;
    private String partnerLevelBackground;
    /**
     * validityFlag and endTime are kept as raw strings, not boolean or date types, so no parsing
     * or checking happens in this bean.
     */
    private String validityFlag;
    private String endTime;
    private String partnerLevelUpgradeRemark;

    public void setPartnerLevelCode(String partnerLevelCode) {
        this.partnerLevelCode = partnerLevelCode;
    }

    public void setPartnerLevelName(String partnerLevelName) {
        this.partnerLevelName = partnerLevelName;
    }

    public void setPartnerLevelIcon(String partnerLevelIcon) {
        this.partnerLevelIcon = partnerLevelIcon;
    }

    public void setPartnerLevelBackground(String partnerLevelBackground) {
        this.partnerLevelBackground = partnerLevelBackground;
    }

    public void setValidityFlag(String validityFlag) {
        this.validityFlag = validityFlag;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPartnerLevelUpgradeRemark(String partnerLevelUpgradeRemark) {
        this.partnerLevelUpgradeRemark = partnerLevelUpgradeRemark;
    }

    public String getPartnerLevelCode() {
        return partnerLevelCode;
    }

    public String getPartnerLevelName() {
        return partnerLevelName;
    }

    public String getPartnerLevelIcon() {
        return partnerLevelIcon;
    }

    public String getPartnerLevelBackground() {
        return partnerLevelBackground;
    }

    public String getValidityFlag() {
        return validityFlag;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPartnerLevelUpgradeRemark() {
        return partnerLevelUpgradeRemark;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout. Adding a field means appending it here and at the
        // same position in the Parcel constructor.
        dest.writeString(this.partnerLevelCode);
        dest.writeString(this.partnerLevelName);
        dest.writeString(this.partnerLevelIcon);
        dest.writeString(this.partnerLevelBackground);
        dest.writeString(this.validityFlag);
        dest.writeString(this.endTime);
        dest.writeString(this.partnerLevelUpgradeRemark);
    }

    /**
     * Leaves every field null, for code that fills the bean through setters.
     */
    public OilBenefit_CommonModule_PartnerInfoBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. readString gives back null where
     * a null was written, so null fields survive the round trip.
     */
    protected OilBenefit_CommonModule_PartnerInfoBean(Parcel in) {
        this.partnerLevelCode = in.readString();
        this.partnerLevelName = in.readString();
        this.partnerLevelIcon = in.readString();
        this.partnerLevelBackground = in.readString();
        this.validityFlag = in.readString();
        this.endTime = in.readString();
        this.partnerLevelUpgradeRemark = in.readString();
    }

    /**
     * The platform calls createFromParcel to rebuild a bean and newArray to allocate typed arrays.
     */
    public static final Parcelable.Creator<OilBenefit_CommonModule_PartnerInfoBean> CREATOR = new Parcelable.Creator<OilBenefit_CommonModule_PartnerInfoBean>() {
        @Override
        public OilBenefit_CommonModule_PartnerInfoBean createFromParcel(Parcel source) {
            return new OilBenefit_CommonModule_PartnerInfoBean(source);
        }

        @Override
        public OilBenefit_CommonModule_PartnerInfoBean[] newArray(int size) {
            // Returns an array of the requested size holding only nulls, for the caller to fill.
            return new OilBenefit_CommonModule_PartnerInfoBean[size];
        }
    };
}
