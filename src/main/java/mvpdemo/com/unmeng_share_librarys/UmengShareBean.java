/*
 * Carries the title, description, link, image and platform for a Umeng share, and lets Android
 * pass it between components as a Parcelable. Fields are set through the constructors or setters.
 * writeToParcel writes them in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package mvpdemo.com.unmeng_share_librarys;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.media.UMImage;

public class UmengShareBean implements Parcelable
{

    private String shareTitle;//分享title
    private String shareContent;//描述
    private String shareLink;//分享链接
    private UMImage shareImg;//分享图片
    private String sharePlatement; //分享平台

    public UmengShareBean() {
    }


    /**
     * Leaves sharePlatement null; it can be filled in later through setSharePlatement.
     */
    public UmengShareBean(String shareTitle, String shareContent, String shareLink,UMImage shareImg) {
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareLink = shareLink;
        this.shareImg = shareImg;
    }

    public UmengShareBean(String shareTitle, String shareContent, String shareLink, UMImage shareImg, String sharePlatement) {
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareLink = shareLink;
        this.shareImg = shareImg;
        this.sharePlatement = sharePlatement;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public UMImage getShareImg() {
        return shareImg;
    }

    public void setShareImg(UMImage shareImg) {
        this.shareImg = shareImg;
    }

    public String getSharePlatement() {
        return sharePlatement;
    }

    public void setSharePlatement(String sharePlatement) {
        this.sharePlatement = sharePlatement;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in UmengShareBean(Parcel). Reordering only one
        // side would put values into the wrong fields.
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareContent);
        dest.writeString(this.shareLink);
        dest.writeParcelable((Parcelable) this.shareImg, flags);
        dest.writeString(this.sharePlatement);
    }

    /**
     * Rebuilds the bean by reading the five values in exactly the order writeToParcel wrote them.
     */
    protected UmengShareBean(Parcel in) {
        this.shareTitle = in.readString();
        this.shareContent = in.readString();
        this.shareLink = in.readString();
        // Uses UMImage's class loader so the parcelled image can be recreated as that type.
        this.shareImg = in.readParcelable(UMImage.class.getClassLoader());
        this.sharePlatement = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild beans from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<UmengShareBean> CREATOR = new Parcelable.Creator<UmengShareBean>()
    {
        @Override
        public UmengShareBean createFromParcel(Parcel source) {
            return new UmengShareBean(source);
        }

        @Override
        public UmengShareBean[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new UmengShareBean[size];
        }
    };
}
