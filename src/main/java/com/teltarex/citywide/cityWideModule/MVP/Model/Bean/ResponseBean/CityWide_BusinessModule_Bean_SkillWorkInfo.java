/*
 * One work record for a skill. It holds the workplace, the position and the entry and quit dates
 * as strings, plus its own id and the skillId it belongs to. Parcelable lets a record pass between
 * screens, and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：技能工作经历实体
 */
public class CityWide_BusinessModule_Bean_SkillWorkInfo implements Parcelable {

    //经历ID
    private String id;
    //技能ID
    private String skillId;
    //工作单位
    private String workplace;
    //职位
    private String position;
    //入职时间
    private String entryDate;
    //离职时间
    private String quitDate;

    public CityWide_BusinessModule_Bean_SkillWorkInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    /**
     * A string, so an empty or missing value is passed through unchanged.
     */
    public String getQuitDate() {
        return quitDate;
    }

    public void setQuitDate(String quitDate) {
        this.quitDate = quitDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, skillId, workplace, position, entryDate, quitDate; the Parcel
        // constructor mirrors this order field for field.
        dest.writeString(this.id);
        dest.writeString(this.skillId);
        dest.writeString(this.workplace);
        dest.writeString(this.position);
        dest.writeString(this.entryDate);
        dest.writeString(this.quitDate);
    }

    /**
     * Reached only through CREATOR; because every field is a string, a wrong order would not fail
     * but would put values into the wrong fields.
     */
    protected CityWide_BusinessModule_Bean_SkillWorkInfo(Parcel in) {
        this.id = in.readString();
        this.skillId = in.readString();
        this.workplace = in.readString();
        this.position = in.readString();
        this.entryDate = in.readString();
        this.quitDate = in.readString();
    }

    /**
     * Static field that must be named CREATOR, through which the framework rebuilds records and
     * arrays of records.
     */
    public static final Parcelable.Creator<CityWide_BusinessModule_Bean_SkillWorkInfo> CREATOR = new Parcelable.Creator<CityWide_BusinessModule_Bean_SkillWorkInfo>() {
        @Override
        public CityWide_BusinessModule_Bean_SkillWorkInfo createFromParcel(Parcel source) {
            return new CityWide_BusinessModule_Bean_SkillWorkInfo(source);
        }

        @Override
        public CityWide_BusinessModule_Bean_SkillWorkInfo[] newArray(int size) {
            return new CityWide_BusinessModule_Bean_SkillWorkInfo[size];
        }
    };
}
