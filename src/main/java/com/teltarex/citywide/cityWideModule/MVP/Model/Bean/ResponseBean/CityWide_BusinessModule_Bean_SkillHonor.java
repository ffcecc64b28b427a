/*
 * Holds one honor record for a skill as seven strings and makes it Parcelable, so it can travel in
 * an Intent or Bundle. writeToParcel and the Parcel constructor handle the fields in the same
 * order. That order must stay in step whenever a field is added.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description  : 荣誉
 */
public class CityWide_BusinessModule_Bean_SkillHonor  implements Parcelable{

    /**
     * auditStatus : 0
     * getDate : 1489737600000
     * honorName : 环境保护修复技能
     * id : 1
     * skillId : 0
     */

    private String auditStatus;
    /**
     * Holds a numeric value as text, for example 1489737600000 in the sample, so it has to be
     * parsed with Long.parseLong before numeric use.
     */
    private String getDate;
    private String honorName;
    private String id;
    /**
     * issuingAuthority and mid are stored and parcelled even though the sample above lacks them.
     */
    private String issuingAuthority;
    private String mid;
    private String skillId;

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * The getter name repeats "get" because the field itself is called getDate.
     */
    public String getGetDate() {
        return getDate;
    }

    public void setGetDate(String getDate) {
        this.getDate = getDate;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor one for one.
        dest.writeString(this.auditStatus);
        dest.writeString(this.getDate);
        dest.writeString(this.honorName);
        dest.writeString(this.id);
        dest.writeString(this.issuingAuthority);
        dest.writeString(this.mid);
        dest.writeString(this.skillId);
    }

    public CityWide_BusinessModule_Bean_SkillHonor() {
    }

    /**
     * A field written as null is read back as null, since there are no defaults to fall back on.
     */
    protected CityWide_BusinessModule_Bean_SkillHonor(Parcel in) {
        this.auditStatus = in.readString();
        this.getDate = in.readString();
        this.honorName = in.readString();
        this.id = in.readString();
        this.issuingAuthority = in.readString();
        this.mid = in.readString();
        this.skillId = in.readString();
    }

    /**
     * Android looks up this static field by name to create instances from a Parcel.
     */
    public static final Creator<CityWide_BusinessModule_Bean_SkillHonor> CREATOR = new Creator<CityWide_BusinessModule_Bean_SkillHonor>() {
        @Override
        public CityWide_BusinessModule_Bean_SkillHonor createFromParcel(Parcel source) {
            return new CityWide_BusinessModule_Bean_SkillHonor(source);
        }

        @Override
        public CityWide_BusinessModule_Bean_SkillHonor[] newArray(int size) {
            return new CityWide_BusinessModule_Bean_SkillHonor[size];
        }
    };
}
