/*
 * Generic selectable option: fastjson maps the JSON keys id and name onto optionId and optionName.
 * The adapters keep each option's selection in its selected flag. Parcelable lets a list of
 * options, selection included, be passed between screens.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描述：需求问题选项实体（也用作筛选、排序、服务方式、诚意金等可选项）
 */
public class CityWide_BusinessModule_Bean_DemandOption implements Parcelable {

    //选项ID
    @JSONField(name = "id")
    private String optionId;
    //选项名称
    @JSONField(name = "name")
    private String optionName;
    //操作标签（如服务方式的 serviceEnums）
    private String tag;
    //是否选中
    private boolean selected;

    /**
     * A no-argument constructor lets fastjson create the object before it fills the fields.
     */
    public CityWide_BusinessModule_Bean_DemandOption() {
    }

    /**
     * For options built in code; tag stays null and selected stays false.
     */
    public CityWide_BusinessModule_Bean_DemandOption(String optionId, String optionName) {
        this.optionId = optionId;
        this.optionName = optionName;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order: id, name, tag, then selected; the Parcel constructor
        // must read them back in the same order, or values end up in the wrong fields.
        dest.writeString(this.optionId);
        dest.writeString(this.optionName);
        dest.writeString(this.tag);
        // Parcel here stores the boolean as one byte, 1 or 0.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected CityWide_BusinessModule_Bean_DemandOption(Parcel in) {
        this.optionId = in.readString();
        this.optionName = in.readString();
        this.tag = in.readString();
        // Any non-zero byte reads back as true, which matches the 1 written for a selected option.
        this.selected = in.readByte() != 0;
    }

    /**
     * The framework rebuilds options from a Parcel through this static field, which must be named
     * CREATOR.
     */
    public static final Parcelable.Creator<CityWide_BusinessModule_Bean_DemandOption> CREATOR = new Parcelable.Creator<CityWide_BusinessModule_Bean_DemandOption>() {
        @Override
        public CityWide_BusinessModule_Bean_DemandOption createFromParcel(Parcel source) {
            return new CityWide_BusinessModule_Bean_DemandOption(source);
        }

        @Override
        public CityWide_BusinessModule_Bean_DemandOption[] newArray(int size) {
            return new CityWide_BusinessModule_Bean_DemandOption[size];
        }
    };
}
