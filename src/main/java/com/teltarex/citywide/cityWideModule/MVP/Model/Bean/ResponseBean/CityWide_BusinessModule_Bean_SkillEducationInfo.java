/*
 * One education record for a skill. It stores the school, an education code together with its
 * display name, and start and end dates kept as strings. It is Parcelable so a record can move
 * between screens, and writeToParcel and the Parcel constructor follow one fixed field order.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：技能教育经历实体
 */
public class CityWide_BusinessModule_Bean_SkillEducationInfo implements Parcelable {

    //经历ID
    private String id;
    //技能ID
    private String skillId;
    //学校名称
    private String schoolName;
    //学历编码
    private String education;
    //学历名称
    private String educationName;
    //入学时间
    private String startDate;
    //毕业时间
    private String endDate;

    public CityWide_BusinessModule_Bean_SkillEducationInfo() {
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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * Holds the code value, while educationName holds the text shown to the user; an edit has to
     * update both fields.
     */
    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    /**
     * Dates stay as strings, so no format is checked or converted here.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, skillId, schoolName, education, educationName, startDate, endDate; the
        // Parcel constructor reads in this exact order, and any change must touch both methods.
        dest.writeString(this.id);
        dest.writeString(this.skillId);
        dest.writeString(this.schoolName);
        dest.writeString(this.education);
        dest.writeString(this.educationName);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }

    /**
     * Used only by CREATOR; reading out of order would silently swap string fields, for example
     * putting the school name into skillId.
     */
    protected CityWide_BusinessModule_Bean_SkillEducationInfo(Parcel in) {
        this.id = in.readString();
        this.skillId = in.readString();
        this.schoolName = in.readString();
        this.education = in.readString();
        this.educationName = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
    }

    /**
     * The framework looks for this static field by the name CREATOR when it rebuilds records from
     * a Parcel.
     */
    public static final Parcelable.Creator<CityWide_BusinessModule_Bean_SkillEducationInfo> CREATOR = new Parcelable.Creator<CityWide_BusinessModule_Bean_SkillEducationInfo>() {
        @Override
        public CityWide_BusinessModule_Bean_SkillEducationInfo createFromParcel(Parcel source) {
            return new CityWide_BusinessModule_Bean_SkillEducationInfo(source);
        }

        @Override
        public CityWide_BusinessModule_Bean_SkillEducationInfo[] newArray(int size) {
            return new CityWide_BusinessModule_Bean_SkillEducationInfo[size];
        }
    };
}
