/*
 * Describes one goods item and makes it Parcelable: its ids, titles, prices, sale count, share
 * text, images and the groups attached to it. Two fields are nested lists: productImg holds the
 * inner ProductImg type and groupList holds the group bean. writeToParcel stores them with
 * writeTypedList, and the Parcel constructor rebuilds them with createTypedArrayList and each
 * element type's CREATOR. All fields are written and read in one fixed sequence that ends with
 * productDesc, so the two methods must change together.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FightGroup_BusinessModule_GoodsInfoBean implements Parcelable {

    /**
     * productId :
     * productCategory : 1
     * oilCard :
     * productTitle :
     * productImg : [{"img":""}]
     * productPrice :
     * userNumLimit :
     * productGroupPrice :
     * saleTotal :
     * groupList : [{"dateLimit":"","groupCode":"","groupOrderNo":"","headPhoto":"","productTitle":"","startDate":"","surplusUserNum":""}]
     * ashStatus : 1
     * buttonName :
     * shareTitle :
     * shareUrl :
     * shareContent :
     * logisticsInfo :
     * listImg :
     */

    private String productId;
    private String productCategory;
    private String oilCard;
    private String productTitle;
    /**
     * Each element wraps one image string; the field comment shows the server form as an array of
     * objects with an img key.
     */
    private List<ProductImg> productImg;
    private String productPrice;
    private String userNumLimit;
    /**
     * A double, while productPrice is a String, and the order detail bean stores productGroupPrice
     * as a String, so copying between them needs a conversion.
     */
    private double productGroupPrice;
    private String saleTotal;
    /**
     * Its element type is itself Parcelable, which writeTypedList requires.
     */
    private List<FightGroup_BusinessModule_GoodsGroupInfoBean> groupList;
    private String ashStatus;
    private String buttonName;
    private String shareTitle;
    private String shareUrl;
    private String shareContent;
    private String logisticsInfo;
    private String listImg;
    /**
     * Not in the field comment above, yet parcelled last in both directions.
     */
    private String productDesc;

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public void setOilCard(String oilCard) {
        this.oilCard = oilCard;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setProductImg(List<ProductImg> productImg) {
        this.productImg = productImg;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setUserNumLimit(String userNumLimit) {
        this.userNumLimit = userNumLimit;
    }

    public void setProductGroupPrice(double productGroupPrice) {
        this.productGroupPrice = productGroupPrice;
    }

    public void setSaleTotal(String saleTotal) {
        this.saleTotal = saleTotal;
    }

    public void setGroupList(List<FightGroup_BusinessModule_GoodsGroupInfoBean> groupList) {
        this.groupList = groupList;
    }

    public void setAshStatus(String ashStatus) {
        this.ashStatus = ashStatus;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setLogisticsInfo(String logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public String getOilCard() {
        return oilCard;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public List<ProductImg> getProductImg() {
        return productImg;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getUserNumLimit() {
        return userNumLimit;
    }

    public double getProductGroupPrice() {
        return productGroupPrice;
    }

    public String getSaleTotal() {
        return saleTotal;
    }

    public List<FightGroup_BusinessModule_GoodsGroupInfoBean> getGroupList() {
        return groupList;
    }

    public String getAshStatus() {
        return ashStatus;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getLogisticsInfo() {
        return logisticsInfo;
    }

    public String getListImg() {
        return listImg;
    }

    /**
     * Parcelable holder for one image string; it is a separate type from the order detail bean's
     * Serializable ProductImgBean, so the two cannot be used in place of each other.
     */
    public static class ProductImg implements Parcelable{
        /**
         * img :
         */

        private String img;

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
        }

        public ProductImg() {
        }

        protected ProductImg(Parcel in) {
            this.img = in.readString();
        }

        /**
         * Passed to createTypedArrayList so each productImg element is rebuilt with the ProductImg
         * Parcel constructor.
         */
        public static final Creator<ProductImg> CREATOR = new Creator<ProductImg>() {
            @Override
            public ProductImg createFromParcel(Parcel source) {
                return new ProductImg(source);
            }

            @Override
            public ProductImg[] newArray(int size) {
                return new ProductImg[size];
            }
        };
    }

    public static final Creator<FightGroup_BusinessModule_GoodsInfoBean> CREATOR = new Creator<FightGroup_BusinessModule_GoodsInfoBean>() {
        @Override
        public FightGroup_BusinessModule_GoodsInfoBean createFromParcel(Parcel source) {
            return new FightGroup_BusinessModule_GoodsInfoBean(source);
        }

        @Override
        public FightGroup_BusinessModule_GoodsInfoBean[] newArray(int size) {
            return new FightGroup_BusinessModule_GoodsInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.productCategory);
        dest.writeString(this.oilCard);
        dest.writeString(this.productTitle);
        // writeTypedList writes a marker for a null list, and createTypedArrayList turns that
        // marker back into null, so an unset productImg stays null after a round trip rather than
        // becoming empty.
        dest.writeTypedList(this.productImg);
        dest.writeString(this.productPrice);
        dest.writeString(this.userNumLimit);
        // Pairs with readDouble in the constructor; changing this field's type means changing both
        // calls, or every later field is read at the wrong offset.
        dest.writeDouble(this.productGroupPrice);
        dest.writeString(this.saleTotal);
        dest.writeTypedList(this.groupList);
        dest.writeString(this.ashStatus);
        dest.writeString(this.buttonName);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareContent);
        dest.writeString(this.logisticsInfo);
        dest.writeString(this.listImg);
        dest.writeString(this.productDesc);
    }

    /**
     * For code that builds the bean through setters; both lists start null, not empty.
     */
    public FightGroup_BusinessModule_GoodsInfoBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, groupList is the tenth item
     * both written and read.
     */
    protected FightGroup_BusinessModule_GoodsInfoBean(Parcel in) {
        this.productId = in.readString();
        this.productCategory = in.readString();
        this.oilCard = in.readString();
        this.productTitle = in.readString();
        // createTypedArrayList builds a new ArrayList, so the rebuilt list is a separate object
        // from the one that was written.
        this.productImg = in.createTypedArrayList(ProductImg.CREATOR);
        this.productPrice = in.readString();
        this.userNumLimit = in.readString();
        this.productGroupPrice = in.readDouble();
        this.saleTotal = in.readString();
        this.groupList = in.createTypedArrayList(FightGroup_BusinessModule_GoodsGroupInfoBean.CREATOR);
        this.ashStatus = in.readString();
        this.buttonName = in.readString();
        this.shareTitle = in.readString();
        this.shareUrl = in.readString();
        this.shareContent = in.readString();
        this.logisticsInfo = in.readString();
        this.listImg = in.readString();
        this.productDesc = in.readString();
    }
}
