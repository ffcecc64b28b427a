/*
 * Carries one group entry and makes it Parcelable so it can travel inside a goods bean's
 * groupList. The entry holds a group code, an order number, a head photo, a title, a start time, a
 * remaining-user value and a mobile number. The Parcel layout is one int, four Strings, one long
 * and two Strings. writeToParcel and the Parcel constructor must keep that exact order and those
 * primitive types.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class FightGroup_BusinessModule_GoodsGroupInfoBean implements Parcelable {

    /**
     * dateLimit : 0
     * groupCode :
     * groupOrderNo :
     * headPhoto :
     * productTitle :
     * startDate : 0
     * surplusUserNum :
     * mobile
     */

    private int dateLimit;
    private String groupCode;
    private String groupOrderNo;
    private String headPhoto;
    private String productTitle;
    /**
     * Written with writeLong, so reading it any other way would shift every field after it.
     */
    private long startDate;
    /**
     * Kept as a String here, while the order detail bean declares a field of the same name as an
     * int, so values need converting when they move between the two.
     */
    private String surplusUserNum;
    private String mobile;

    public void setDateLimit(int dateLimit) {
        this.dateLimit = dateLimit;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupOrderNo(String groupOrderNo) {
        this.groupOrderNo = groupOrderNo;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setSurplusUserNum(String surplusUserNum) {
        this.surplusUserNum = surplusUserNum;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getDateLimit() {
        return dateLimit;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupOrderNo() {
        return groupOrderNo;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getSurplusUserNum() {
        return surplusUserNum;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The goods bean's Parcel constructor passes this to createTypedArrayList to rebuild each
     * groupList entry.
     */
    public static final Creator<FightGroup_BusinessModule_GoodsGroupInfoBean> CREATOR = new Creator<FightGroup_BusinessModule_GoodsGroupInfoBean>() {
        @Override
        public FightGroup_BusinessModule_GoodsGroupInfoBean createFromParcel(Parcel in) {
            return new FightGroup_BusinessModule_GoodsGroupInfoBean(in);
        }

        @Override
        public FightGroup_BusinessModule_GoodsGroupInfoBean[] newArray(int size) {
            return new FightGroup_BusinessModule_GoodsGroupInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // dateLimit is a primitive int, so an unset value is written and read back as 0, never
        // null.
        dest.writeInt(this.dateLimit);
        dest.writeString(this.groupCode);
        dest.writeString(this.groupOrderNo);
        dest.writeString(this.headPhoto);
        dest.writeString(this.productTitle);
        dest.writeLong(this.startDate);
        dest.writeString(this.surplusUserNum);
        dest.writeString(this.mobile);
    }

    /**
     * Leaves every field at its default of 0 or null, for code that fills the bean through
     * setters.
     */
    public FightGroup_BusinessModule_GoodsGroupInfoBean() {
    }

    protected FightGroup_BusinessModule_GoodsGroupInfoBean(Parcel in) {
        this.dateLimit = in.readInt();
        this.groupCode = in.readString();
        this.groupOrderNo = in.readString();
        this.headPhoto = in.readString();
        this.productTitle = in.readString();
        this.startDate = in.readLong();
        this.surplusUserNum = in.readString();
        this.mobile = in.readString();
    }
}
