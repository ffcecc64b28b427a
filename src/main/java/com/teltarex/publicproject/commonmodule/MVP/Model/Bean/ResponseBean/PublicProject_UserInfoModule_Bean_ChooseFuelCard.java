/*
 * Describes one fuel card linked to a user, with its card number, type, display names, two icon
 * strings, ids and update value, plus a check flag used for selection. The class is Parcelable:
 * writeToParcel flattens the fields in one fixed order, the Parcel constructor reads them back in
 * that order, and CREATOR lets Android rebuild single objects and arrays.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.utlis.lib.bean.BaseBean;

/**
 * 用户关联的加油卡列表信息
 */
public class PublicProject_UserInfoModule_Bean_ChooseFuelCard extends BaseBean implements Parcelable {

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
    /**
     * Not shown in the sample above, but written to the Parcel directly after icon, so it keeps
     * its value when the object is passed between components.
     */
    private String cardIcon;
    private int id;
    private String mobile;
    private String ucid;
    /**
     * Stored as a long because a value like the sample 1560310408787 is larger than the int
     * maximum of 2147483647.
     */
    private long updDate;

    /**
     * Selection state that is also parceled, so a checked card stays checked after being passed
     * between components.
     */
    private boolean check;

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setFuelCard(String fuelCard) {
        this.fuelCard = fuelCard;
    }

    public void setFuelCardType(String fuelCardType) {
        this.fuelCardType = fuelCardType;
    }

    public void setFuelCardTypeName(String fuelCardTypeName) {
        this.fuelCardTypeName = fuelCardTypeName;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCardIcon(String cardIcon) {
        this.cardIcon = cardIcon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public void setUpdDate(long updDate) {
        this.updDate = updDate;
    }

    /**
     * Overrides the BaseBean accessor so code holding the base type sets this class's own flag.
     */
    @Override
    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public String getFuelCard() {
        return fuelCard;
    }

    public String getFuelCardType() {
        return fuelCardType;
    }

    public String getFuelCardTypeName() {
        return fuelCardTypeName;
    }

    public String getFuelName() {
        return fuelName;
    }

    public String getIcon() {
        return icon;
    }

    public String getCardIcon() {
        return cardIcon;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUcid() {
        return ucid;
    }

    public long getUpdDate() {
        return updDate;
    }

    @Override
    public boolean isCheck() {
        return check;
    }

    /**
     * Lets code create an empty card and fill it through the setters.
     */
    public PublicProject_UserInfoModule_Bean_ChooseFuelCard() {
    }

    /**
     * Zero means no file descriptors are carried in the flattened form.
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
        // Sits between icon and id, so the constructor must read a second string before readInt,
        // or id would be taken from string bytes.
        dest.writeString(this.cardIcon);
        dest.writeInt(this.id);
        dest.writeString(this.mobile);
        dest.writeString(this.ucid);
        dest.writeLong(this.updDate);
        // The boolean is stored as one byte: true is written as 1 and false as 0.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back each field in write order; a null string that was written comes back as null.
     */
    protected PublicProject_UserInfoModule_Bean_ChooseFuelCard(Parcel in) {
        this.defaultFlag = in.readString();
        this.fuelCard = in.readString();
        this.fuelCardType = in.readString();
        this.fuelCardTypeName = in.readString();
        this.fuelName = in.readString();
        this.icon = in.readString();
        this.cardIcon = in.readString();
        this.id = in.readInt();
        this.mobile = in.readString();
        this.ucid = in.readString();
        this.updDate = in.readLong();
        // Any nonzero byte is read as true, so the 1 written for a checked card gives true again.
        this.check = in.readByte() != 0;
    }

    /**
     * Android looks up this exact public static final CREATOR field to rebuild instances; newArray
     * builds a typed array of the given size with every slot null.
     */
    public static final Creator<PublicProject_UserInfoModule_Bean_ChooseFuelCard> CREATOR = new Creator<PublicProject_UserInfoModule_Bean_ChooseFuelCard>() {
        @Override
        public PublicProject_UserInfoModule_Bean_ChooseFuelCard createFromParcel(Parcel source) {
            return new PublicProject_UserInfoModule_Bean_ChooseFuelCard(source);
        }

        @Override
        public PublicProject_UserInfoModule_Bean_ChooseFuelCard[] newArray(int size) {
            return new PublicProject_UserInfoModule_Bean_ChooseFuelCard[size];
        }
    };
}
