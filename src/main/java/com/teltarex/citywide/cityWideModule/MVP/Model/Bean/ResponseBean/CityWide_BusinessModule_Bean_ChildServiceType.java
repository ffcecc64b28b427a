/*
 * Describes one child skill type that can be filled from JSON and written to and read from an
 * Android Parcel. Annotations tell fastjson which JSON keys fill the first three fields, while
 * fid, remark and sample keep their own names. writeToParcel and the Parcel constructor move the
 * same six strings in the same order, and CREATOR hands the Parcel constructor to the Parcelable
 * machinery.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *   描述：子技能类型
 *
 */

public class CityWide_BusinessModule_Bean_ChildServiceType implements Parcelable {

    /**
     * JSON uses the annotation name, not the field name, so renaming the Java field leaves
     * decoding intact. The fields are also public, so code can set them without going through the
     * setters.
     */
    @JSONField(name = "skillId")
    public  String childTypeId;

    @JSONField(name = "name")
    public  String childTypeName;

    @JSONField(name = "icon")
    public  String childTypeIconUrl;

    public  String  fid;
    public  String  remark;

    public  String sample;




    public void setChildTypeId(String childTypeId) {
        this.childTypeId = childTypeId;
    }

    public void setChildTypeName(String childTypeName) {
        this.childTypeName = childTypeName;
    }

    public void setChildTypeIconUrl(String childTypeIconUrl) {
        this.childTypeIconUrl = childTypeIconUrl;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChildTypeId() {
        return childTypeId;
    }

    public String getChildTypeName() {
        return childTypeName;
    }

    public String getChildTypeIconUrl() {
        return childTypeIconUrl;
    }

    public String getFid() {
        return fid;
    }

    public String getRemark() {
        return remark;
    }

    public String getSample() {
        return sample;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order childTypeId, childTypeName, childTypeIconUrl, fid, remark, sample must
        // match the reads in the Parcel constructor exactly. Swapping two lines on only one side
        // silently moves a value into the wrong field.
        dest.writeString(this.childTypeId);
        dest.writeString(this.childTypeName);
        dest.writeString(this.childTypeIconUrl);
        dest.writeString(this.fid);
        dest.writeString(this.remark);
        dest.writeString(this.sample);
    }

    /**
     * The no-argument constructor lets an empty instance be created and then filled through the
     * public fields or the setters.
     */
    public CityWide_BusinessModule_Bean_ChildServiceType() {
    }

    /**
     * Reads the six strings back in write order. A null written by writeString comes back as null,
     * so unset fields survive the round trip as null.
     */
    protected CityWide_BusinessModule_Bean_ChildServiceType(Parcel in) {
        this.childTypeId = in.readString();
        this.childTypeName = in.readString();
        this.childTypeIconUrl = in.readString();
        this.fid = in.readString();
        this.remark = in.readString();
        this.sample = in.readString();
    }

    public static final Parcelable.Creator<CityWide_BusinessModule_Bean_ChildServiceType> CREATOR = new Parcelable.Creator<CityWide_BusinessModule_Bean_ChildServiceType>() {
        @Override
        public CityWide_BusinessModule_Bean_ChildServiceType createFromParcel(Parcel source) {
            return new CityWide_BusinessModule_Bean_ChildServiceType(source);
        }

        @Override
        public CityWide_BusinessModule_Bean_ChildServiceType[] newArray(int size) {
            return new CityWide_BusinessModule_Bean_ChildServiceType[size];
        }
    };
}
