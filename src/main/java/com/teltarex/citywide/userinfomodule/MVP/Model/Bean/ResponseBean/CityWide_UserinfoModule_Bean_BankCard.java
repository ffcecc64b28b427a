/*
 * Represents one bank card both as a JSON-mapped bean and as an Android Parcelable, so it can be
 * passed between components. Fastjson annotations map server keys onto differently named fields.
 * writeToParcel and the Parcel constructor copy all nine string fields in one fixed sequence, and
 * CREATOR lets the platform rebuild instances from that stream.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class CityWide_UserinfoModule_Bean_BankCard implements Parcelable {
    /**
     * Fastjson reads and writes this field under the key "id". The other annotated fields likewise
     * use icon, bankName, realName, idNumber and cardNo, while bankSubName, isDefault and code
     * keep their own names.
     */
    @JSONField(name = "id")
    private String bankCardId;
    @JSONField(name = "icon")
    private String bankCardImg;
    @JSONField(name = "bankName")
    private String bankCardName;
    @JSONField(name = "realName")
    private String username;
    @JSONField(name = "idNumber")
    private String idcard;
    @JSONField(name = "cardNo")
    private String bankCardNumber;

    private String bankSubName;

    /**
     * isDefault is a String, not a boolean, so callers compare its text; nothing here restricts
     * its values.
     */
    private String isDefault;
    private String code;

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getBankCardImg() {
        return bankCardImg;
    }

    public void setBankCardImg(String bankCardImg) {
        this.bankCardImg = bankCardImg;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankSubName() {
        return bankSubName;
    }

    public void setBankSubName(String bankSubName) {
        this.bankSubName = bankSubName;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. Adding,
        // removing or reordering a field in one place without the other shifts every later value;
        // for example, swapping the idcard and bankCardNumber writes would put the card number
        // into idcard.
        dest.writeString(this.bankCardId);
        dest.writeString(this.bankCardImg);
        dest.writeString(this.bankCardName);
        dest.writeString(this.username);
        dest.writeString(this.idcard);
        dest.writeString(this.bankCardNumber);
        dest.writeString(this.bankSubName);
        dest.writeString(this.isDefault);
        dest.writeString(this.code);
    }

    /**
     * No-argument constructor for building instances outside parceling, such as by the JSON mapper
     * or by hand.
     */
    public CityWide_UserinfoModule_Bean_BankCard() {
    }

    protected CityWide_UserinfoModule_Bean_BankCard(Parcel in) {
        // Reads the nine strings back in the same sequence writeToParcel wrote them, and
        // readString gives null for any field that was written as null.
        this.bankCardId = in.readString();
        this.bankCardImg = in.readString();
        this.bankCardName = in.readString();
        this.username = in.readString();
        this.idcard = in.readString();
        this.bankCardNumber = in.readString();
        this.bankSubName = in.readString();
        this.isDefault = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<CityWide_UserinfoModule_Bean_BankCard> CREATOR = new Parcelable.Creator<CityWide_UserinfoModule_Bean_BankCard>() {
        @Override
        public CityWide_UserinfoModule_Bean_BankCard createFromParcel(Parcel source) {
            return new CityWide_UserinfoModule_Bean_BankCard(source);
        }

        @Override
        public CityWide_UserinfoModule_Bean_BankCard[] newArray(int size) {
            // Only allocates an array of nulls of the requested size, as the Creator contract
            // requires.
            return new CityWide_UserinfoModule_Bean_BankCard[size];
        }
    };
}
