/*
 * Holds one fuel card record as nine String fields and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes the fields in a fixed order, and CREATOR hands
 * the Parcel to the constructor, which reads them back in that same order. Every field is a
 * String, so a mismatch in order would swap values without raising any error.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class FightGroup_BusinessModule_DefaultCardBean implements Parcelable {
    /**
     * cardIcon :
     * defaultFlag : 0
     * fuelCard :
     * fuelCardType : 1
     * fuelName : 北京中石油
     * id : 1
     * mobile :
     * ucid : 1
     * updDate :
     */

    private String cardIcon;
    private String defaultFlag;
    private String fuelCard;
    private String fuelCardType;
    private String fuelName;
    private String id;
    private String mobile;
    private String ucid;
    private String updDate;

    /**
     * The only constructor is protected and takes a Parcel, so outside this package and its
     * subclasses new instances come from CREATOR. Its read order must match writeToParcel field
     * for field.
     */
    protected FightGroup_BusinessModule_DefaultCardBean(Parcel in) {
        cardIcon = in.readString();
        defaultFlag = in.readString();
        fuelCard = in.readString();
        fuelCardType = in.readString();
        fuelName = in.readString();
        id = in.readString();
        mobile = in.readString();
        ucid = in.readString();
        updDate = in.readString();
    }

    /**
     * Static field the Android framework looks up to rebuild instances; newArray returns an array
     * whose slots all start null.
     */
    public static final Creator<FightGroup_BusinessModule_DefaultCardBean> CREATOR = new Creator<FightGroup_BusinessModule_DefaultCardBean>() {
        @Override
        public FightGroup_BusinessModule_DefaultCardBean createFromParcel(Parcel in) {
            return new FightGroup_BusinessModule_DefaultCardBean(in);
        }

        @Override
        public FightGroup_BusinessModule_DefaultCardBean[] newArray(int size) {
            return new FightGroup_BusinessModule_DefaultCardBean[size];
        }
    };

    public String getCardIcon() {
        return cardIcon;
    }

    public void setCardIcon(String cardIcon) {
        this.cardIcon = cardIcon;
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

    public String getFuelName() {
        return fuelName;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getUpdDate() {
        return updDate;
    }

    public void setUpdDate(String updDate) {
        this.updDate = updDate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset fields come back as null. A new field has to
        // be appended here and read at the same position in the constructor.
        dest.writeString(cardIcon);
        dest.writeString(defaultFlag);
        dest.writeString(fuelCard);
        dest.writeString(fuelCardType);
        dest.writeString(fuelName);
        dest.writeString(id);
        dest.writeString(mobile);
        dest.writeString(ucid);
        dest.writeString(updDate);
    }
}
