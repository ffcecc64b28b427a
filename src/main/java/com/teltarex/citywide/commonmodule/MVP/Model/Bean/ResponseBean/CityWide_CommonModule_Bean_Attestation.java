/*
 * Carries five verification flags of a member (real name, phone, QQ, Weibo, WeChat), each a "Y" or
 * "N" string, and implements Parcelable so it can be written to and rebuilt from an Android
 * Parcel. The Parcel constructor, CREATOR and writeToParcel work together and depend on one shared
 * field order.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityWide_CommonModule_Bean_Attestation implements Parcelable {
    private String memberVerity;//实名认证 Y-已认证，N-未认证
    private String mobile;//手机 Y-已认证，N-未认证
    private String qqBind;//qq Y-已认证，N-未认证
    private String wbBind;//微博 Y-已认证，N-未认证
    private String wxBind;//微信 Y-已认证，N-未认证

    public CityWide_CommonModule_Bean_Attestation() {
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them; changing the order on
     * one side only would put values into the wrong fields.
     */
    protected CityWide_CommonModule_Bean_Attestation(Parcel in) {
        memberVerity = in.readString();
        mobile = in.readString();
        qqBind = in.readString();
        wbBind = in.readString();
        wxBind = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<CityWide_CommonModule_Bean_Attestation> CREATOR = new Creator<CityWide_CommonModule_Bean_Attestation>() {
        @Override
        public CityWide_CommonModule_Bean_Attestation createFromParcel(Parcel in) {
            return new CityWide_CommonModule_Bean_Attestation(in);
        }

        @Override
        public CityWide_CommonModule_Bean_Attestation[] newArray(int size) {
            return new CityWide_CommonModule_Bean_Attestation[size];
        }
    };

    public String getMemberVerity() {
        return memberVerity;
    }

    public void setMemberVerity(String memberVerity) {
        this.memberVerity = memberVerity;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQqBind() {
        return qqBind;
    }

    public void setQqBind(String qqBind) {
        this.qqBind = qqBind;
    }

    public String getWbBind() {
        return wbBind;
    }

    public void setWbBind(String wbBind) {
        this.wbBind = wbBind;
    }

    public String getWxBind() {
        return wxBind;
    }

    public void setWxBind(String wxBind) {
        this.wxBind = wxBind;
    }

    /**
     * Write order memberVerity, mobile, qqBind, wbBind, wxBind must match the Parcel constructor's
     * read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memberVerity);
        dest.writeString(mobile);
        dest.writeString(qqBind);
        dest.writeString(wbBind);
        dest.writeString(wxBind);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
