/*
 * Supported bank with a code, name and icon. It is Parcelable, so a list of banks can be passed
 * between screens in an Intent or Bundle.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支持的银行
 */
public class CityWide_UserinfoModule_Bean_BankSupport implements Parcelable {

    private String code;
    private String name;
    private String icon;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public CityWide_UserinfoModule_Bean_BankSupport() {
    }

    /**
     * Field read order (code, name, icon) has to match writeToParcel exactly, because a Parcel
     * carries no field names.
     */
    protected CityWide_UserinfoModule_Bean_BankSupport(Parcel in) {
        code = in.readString();
        name = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field has to be added here and in the Parcel constructor at the same position.
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The CREATOR name is what Android looks up when it unparcels this type.
     */
    public static final Creator<CityWide_UserinfoModule_Bean_BankSupport> CREATOR = new Creator<CityWide_UserinfoModule_Bean_BankSupport>() {
        @Override
        public CityWide_UserinfoModule_Bean_BankSupport createFromParcel(Parcel in) {
            return new CityWide_UserinfoModule_Bean_BankSupport(in);
        }

        @Override
        public CityWide_UserinfoModule_Bean_BankSupport[] newArray(int size) {
            return new CityWide_UserinfoModule_Bean_BankSupport[size];
        }
    };
}
