/*
 * Carries app update information as four strings: the update mode, the change notes, the package
 * download address and the latest version. It implements Parcelable, so instances can be written
 * to a Parcel and rebuilt from one. The parcel constructor and writeToParcel must handle the
 * fields in the same order.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本更新信息
 */
public class CityWide_CommonModule_VersionBean implements Parcelable {
    /**
     * 更新方式：1 可选更新，2 强制更新
     */
    private String refreshCode;
    /**
     * 更新内容
     */
    private String refreshContent;
    /**
     * 安装包下载地址
     */
    private String refreshUrl;
    /**
     * 最新版本号
     */
    private String versionsNow;

    public CityWide_CommonModule_VersionBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: refreshCode,
     * refreshContent, refreshUrl, versionsNow. Reordering either side would silently swap values
     * between fields.
     */
    protected CityWide_CommonModule_VersionBean(Parcel in) {
        refreshCode = in.readString();
        refreshContent = in.readString();
        refreshUrl = in.readString();
        versionsNow = in.readString();
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the parcel constructor, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<CityWide_CommonModule_VersionBean> CREATOR = new Creator<CityWide_CommonModule_VersionBean>() {
        @Override
        public CityWide_CommonModule_VersionBean createFromParcel(Parcel in) {
            return new CityWide_CommonModule_VersionBean(in);
        }

        @Override
        public CityWide_CommonModule_VersionBean[] newArray(int size) {
            return new CityWide_CommonModule_VersionBean[size];
        }
    };

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refreshCode);
        dest.writeString(refreshContent);
        dest.writeString(refreshUrl);
        dest.writeString(versionsNow);
    }

    public String getRefreshCode() {
        return refreshCode;
    }

    public void setRefreshCode(String refreshCode) {
        this.refreshCode = refreshCode;
    }

    public String getRefreshContent() {
        return refreshContent;
    }

    public void setRefreshContent(String refreshContent) {
        this.refreshContent = refreshContent;
    }

    public String getRefreshUrl() {
        return refreshUrl;
    }

    public void setRefreshUrl(String refreshUrl) {
        this.refreshUrl = refreshUrl;
    }

    public String getVersionsNow() {
        return versionsNow;
    }

    public void setVersionsNow(String versionsNow) {
        this.versionsNow = versionsNow;
    }
}
