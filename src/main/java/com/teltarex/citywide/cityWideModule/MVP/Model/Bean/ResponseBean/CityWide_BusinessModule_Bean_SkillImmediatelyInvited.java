/*
 * Holds an introduction text, a service method, unit and price strings, an id and a list of
 * CityWide_BusinessModule_Bean_SkillInvitedOthers entries, and makes them Parcelable. The list is
 * written last and read into a fresh ArrayList, so it must remain the final item in both
 * writeToParcel and the Parcel constructor. All other values are strings, including the numeric
 * ones.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 马上被邀请的bean
 */

public class CityWide_BusinessModule_Bean_SkillImmediatelyInvited implements Parcelable {

    /**
     * introduce : 提供个人教育咨询方案!!
     * serviceMethod : 上门服务
     * otherInviteAvg : 1.50
     * unit : h
     * unitPrice : 0.00
     * inviteId : 0
     */

    private String introduce;
    /**
     * The only field with a default. The others are null until set, and after unparcelling this
     * one may be null too if null was written.
     */
    private String serviceMethod = "";
    /**
     * otherInviteAvg and unitPrice hold decimals as text, such as "1.50" and "0.00". Parse them
     * before doing arithmetic, because comparing the strings puts "10.00" before "9.00".
     */
    private String otherInviteAvg;
    private String unit;
    private String unitPrice;
    private String inviteId;

    public CityWide_BusinessModule_Bean_SkillImmediatelyInvited() {
    }

    /**
     * An ordinary instance field despite sitting after the constructor; it is null until set.
     */
    private List<CityWide_BusinessModule_Bean_SkillInvitedOthers> list;


    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getServiceMethod() {
        return serviceMethod;
    }

    public void setServiceMethod(String serviceMethod) {
        this.serviceMethod = serviceMethod;
    }

    public String getOtherInviteAvg() {
        return otherInviteAvg;
    }

    public void setOtherInviteAvg(String otherInviteAvg) {
        this.otherInviteAvg = otherInviteAvg;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<CityWide_BusinessModule_Bean_SkillInvitedOthers> getList() {
        return list;
    }

    public void setList(List<CityWide_BusinessModule_Bean_SkillInvitedOthers> list) {
        this.list = list;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.introduce);
        dest.writeString(this.serviceMethod);
        dest.writeString(this.otherInviteAvg);
        dest.writeString(this.unit);
        dest.writeString(this.unitPrice);
        dest.writeString(this.inviteId);
        // The reading constructor creates the list before readList fills it, so a null list
        // written here comes back as an empty list.
        dest.writeList(this.list);
    }

    /**
     * Reads the values in the same order writeToParcel wrote them, ending with the list.
     */
    protected CityWide_BusinessModule_Bean_SkillImmediatelyInvited(Parcel in) {
        this.introduce = in.readString();
        this.serviceMethod = in.readString();
        this.otherInviteAvg = in.readString();
        this.unit = in.readString();
        this.unitPrice = in.readString();
        this.inviteId = in.readString();
        this.list = new ArrayList<CityWide_BusinessModule_Bean_SkillInvitedOthers>();
        in.readList(this.list, CityWide_BusinessModule_Bean_SkillInvitedOthers.class.getClassLoader());
    }

    /**
     * Android finds this static field by name; newArray only returns an array of nulls.
     */
    public static final Creator<CityWide_BusinessModule_Bean_SkillImmediatelyInvited> CREATOR = new Creator<CityWide_BusinessModule_Bean_SkillImmediatelyInvited>() {
        @Override
        public CityWide_BusinessModule_Bean_SkillImmediatelyInvited createFromParcel(Parcel source) {
            return new CityWide_BusinessModule_Bean_SkillImmediatelyInvited(source);
        }

        @Override
        public CityWide_BusinessModule_Bean_SkillImmediatelyInvited[] newArray(int size) {
            return new CityWide_BusinessModule_Bean_SkillImmediatelyInvited[size];
        }
    };
}
