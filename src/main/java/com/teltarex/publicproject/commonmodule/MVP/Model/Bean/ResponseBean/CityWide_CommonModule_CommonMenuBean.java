/*
 * Menu or activity entry with four string fields that can be passed between Android components as
 * a Parcelable. writeToParcel writes title, subtitle, icon and url in that order. The Parcel
 * constructor reads them back in the same order, and CREATOR uses it to rebuild instances. The
 * no-argument constructor lets an entry be built empty and filled through its setters.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 菜单/活动项：标题、副标题、图标、跳转地址
 */
public class CityWide_CommonModule_CommonMenuBean implements Parcelable {
    private String title;
    private String subTitle;
    private String icon;
    private String url;

    public CityWide_CommonModule_CommonMenuBean() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. A new field has to be
     * added at the same position in both methods, or every later value shifts into the wrong
     * field.
     */
    protected CityWide_CommonModule_CommonMenuBean(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        icon = in.readString();
        url = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(icon);
        dest.writeString(url);
    }

    public static final Creator<CityWide_CommonModule_CommonMenuBean> CREATOR = new Creator<CityWide_CommonModule_CommonMenuBean>() {
        @Override
        public CityWide_CommonModule_CommonMenuBean createFromParcel(Parcel in) {
            return new CityWide_CommonModule_CommonMenuBean(in);
        }

        @Override
        public CityWide_CommonModule_CommonMenuBean[] newArray(int size) {
            return new CityWide_CommonModule_CommonMenuBean[size];
        }
    };
}
