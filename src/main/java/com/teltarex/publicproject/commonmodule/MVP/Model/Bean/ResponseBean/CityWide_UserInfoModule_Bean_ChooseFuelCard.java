/*
 * Describes one fuel card linked to a user, with its card number, type, display names, icon, ids
 * and update value, plus a check flag used for selection. Instances can travel between Android
 * components as a Parcel. writeToParcel flattens the fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR is the entry point Android uses to
 * rebuild objects and arrays.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.utlis.lib.bean.BaseBean;

/**
 * 用户关联的加油卡列表信息
 */
public class CityWide_UserInfoModule_Bean_ChooseFuelCard extends BaseBean implements Parcelable {

    /**
     * defaultFlag : 0
     * fuelCard : 78895545
     * fuelCardType : 2
     * fuelCardTypeName : 中石油
     * fuelName : 中石化双控场站
     * icon
     * id : 2426
     * mobile
     * ucid : 22171
     * updDate : 1560310408787
     */

    private String defaultFlag;
    private String fuelCard;
    private String fuelCardType;
    private String fuelCardTypeName;
    private String fuelName;
    private String icon;
    private int id;
    private String mobile;
    private String ucid;
    /**
     * Kept as a long because values like the sample 1560310408787 exceed the int maximum of
     * 2147483647.
     */
    private long updDate;

    /**
     * Not among the sample fields above, yet it is still written to and read from the Parcel, so
     * the selection survives being passed between components.
     */
    private boolean check;

    /**
     * Overrides the selection accessors declared by BaseBean so code working with the base type
     * reads this class's own check field.
     */
    @Override
    public boolean isCheck() {
        return check;
    }

    @Override
    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getFuelCard() {
        return fuelCard;
    }

    public void setFuelCard(String fuelCard) {
        this.fuelCard = fuelCard;
    }

    public String getFuelCardType() {
        return fuelCardType;
    }

    public void setFuelCardType(String fuelCardType) {
        this.fuelCardType = fuelCardType;
    }

    public String getFuelCardTypeName() {
        return fuelCardTypeName;
    }

    public void setFuelCardTypeName(String fuelCardTypeName) {
        this.fuelCardTypeName = fuelCardTypeName;
    }

    public String getFuelName() {
        return fuelName;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public long getUpdDate() {
        return updDate;
    }

    public void setUpdDate(long updDate) {
        this.updDate = updDate;
    }

    /**
     * A no-argument constructor lets code create an empty instance and fill it through the
     * setters.
     */
    public CityWide_UserInfoModule_Bean_ChooseFuelCard() {
    }

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.defaultFlag);
        dest.writeString(this.fuelCard);
        dest.writeString(this.fuelCardType);
        dest.writeString(this.fuelCardTypeName);
        dest.writeString(this.fuelName);
        dest.writeString(this.icon);
        dest.writeInt(this.id);
        dest.writeString(this.mobile);
        dest.writeString(this.ucid);
        dest.writeLong(this.updDate);
        // Parcel has no boolean writer here, so the flag is stored as one byte: true becomes 1 and
        // false becomes 0.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; Parcel reads each null string
     * back as null.
     */
    protected CityWide_UserInfoModule_Bean_ChooseFuelCard(Parcel in) {
        this.defaultFlag = in.readString();
        this.fuelCard = in.readString();
        this.fuelCardType = in.readString();
        this.fuelCardTypeName = in.readString();
        this.fuelName = in.readString();
        this.icon = in.readString();
        this.id = in.readInt();
        this.mobile = in.readString();
        this.ucid = in.readString();
        this.updDate = in.readLong();
        // Any nonzero byte counts as true, so the 1 written for a checked card reads back as true.
        this.check = in.readByte() != 0;
    }

    /**
     * Android finds this public static final field by the name CREATOR when unmarshalling, so
     * renaming it or making it non-static breaks rebuilding the object.
     */
    public static final Creator<CityWide_UserInfoModule_Bean_ChooseFuelCard> CREATOR = new Creator<CityWide_UserInfoModule_Bean_ChooseFuelCard>() {
        @Override
        public CityWide_UserInfoModule_Bean_ChooseFuelCard createFromParcel(Parcel source) {
            return new CityWide_UserInfoModule_Bean_ChooseFuelCard(source);
        }

        @Override
        public CityWide_UserInfoModule_Bean_ChooseFuelCard[] newArray(int size) {
            return new CityWide_UserInfoModule_Bean_ChooseFuelCard[size];
        }
    };
}
