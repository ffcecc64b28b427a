/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), a service that cannot be
 * reached here: an image to share, given by url (or path) or by drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class UMImage implements Parcelable {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    protected UMImage(Parcel in) {
        this.url = in.readString();
        this.resId = in.readInt();
    }

    /** The image's url or path, or null for a resource image. */
    public String toUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(resId);
    }

    public static final Creator<UMImage> CREATOR = new Creator<UMImage>() {
        @Override
        public UMImage createFromParcel(Parcel source) {
            return new UMImage(source);
        }

        @Override
        public UMImage[] newArray(int size) {
            return new UMImage[size];
        }
    };
}
