/*
 * Holds one order's detail as a plain bean that implements Serializable instead of Parcelable, so
 * it moves through Java serialization. Both nested element types are also Serializable, so its
 * lists can be serialized along with it. The fields mix primitive times and counts with String
 * prices and status, and several names match fields in the goods beans but with different types.
 * There is no hand-written serialization code to keep in step, because the field set itself forms
 * the serialized shape.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and instances stored with the old shape then
 * cannot be read back.
 */
public class FightGroup_BusinessModule_OrderDetailBean implements Serializable {


    /**
     * logisticsDate : 0
     * currentDate : 1545032166000
     * dateLimit : 47
     * groupCode : null
     * groupOrderNo :
     * initiatorId :
     * joinDate : 1545032167000
     * orderStatus : 0
     * payDate : 0
     * payMoney : 1
     * pictureList : [{"headPhoto":"","mid":0}]
     * productCategory : 1
     * productGroupPrice : 1
     * productId : 1
     * productImg : [{"img":""}]
     * productPrice : 0
     * productTitle : 元气灿烂的芭比公仔 元气灿烂的芭比公仔
     * saleTotal : 0
     * shareContent :
     * shareTitle : 仅剩2件，赶快拼团秒杀
     * shareUrl :
     * startDate : 1545115567000
     * surplusPayDate : 1545116966000
     * surplusStartDate : -85401000
     * surplusUserNum : 3
     * userNumLimit : 3
     */

    private long logisticsDate;
    /**
     * Timestamps are held as long: the sample values in the field comment have thirteen digits,
     * far above int's maximum of 2147483647.
     */
    private long currentDate;
    /**
     * dateLimit is an int both here and in the group bean, so it can be copied between them
     * without conversion.
     */
    private int dateLimit;
    /**
     * The field comment shows null as a sample for groupCode, so callers must allow for a null
     * String.
     */
    private String groupCode;
    private String groupOrderNo;
    private int initiatorId;
    private long joinDate;
    /**
     * orderStatus is a String, so the sample value 0 has to be compared as the string "0", not as
     * a number.
     */
    private String orderStatus;
    private long payDate;
    /**
     * payMoney is an int, so it cannot hold a fractional amount.
     */
    private int payMoney;
    private String productCategory;
    /**
     * A String here, unlike the double of the same name in the goods bean, so it has to be parsed
     * before any arithmetic.
     */
    private String productGroupPrice;
    /**
     * productId is an int here but a String in the goods bean.
     */
    private int productId;
    private String productPrice;
    private String productTitle;
    private int saleTotal;
    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    private long startDate;
    private long surplusPayDate;
    /**
     * Can be negative, as the sample -85401000 in the field comment shows, so code reading it must
     * not assume a non-negative value.
     */
    private long surplusStartDate;
    /**
     * An int here, while the group bean keeps a field of the same name as a String.
     */
    private int surplusUserNum;
    private int userNumLimit;
    /**
     * Both lists stay null until set; nothing in this class creates them.
     */
    private List<PictureListBean> pictureList;
    private List<ProductImgBean> productImg;
    /**
     * fuelName and fuelCard are not in the field comment above but are serialized like every other
     * field.
     */
    private String fuelName;
    private String fuelCard;

    public long getLogisticsDate() {
        return logisticsDate;
    }

    public void setLogisticsDate(long logisticsDate) {
        this.logisticsDate = logisticsDate;
    }

    public String getFuelName() {
        return fuelName;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public String getFuelCard() {
        return fuelCard;
    }

    public void setFuelCard(String fuelCard) {
        this.fuelCard = fuelCard;
    }

    public long getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(long currentDate) {
        this.currentDate = currentDate;
    }

    public int getDateLimit() {
        return dateLimit;
    }

    public void setDateLimit(int dateLimit) {
        this.dateLimit = dateLimit;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupOrderNo() {
        return groupOrderNo;
    }

    public void setGroupOrderNo(String groupOrderNo) {
        this.groupOrderNo = groupOrderNo;
    }

    public int getInitiatorId() {
        return initiatorId;
    }

    public void setInitiatorId(int initiatorId) {
        this.initiatorId = initiatorId;
    }

    public long getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(long joinDate) {
        this.joinDate = joinDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getPayDate() {
        return payDate;
    }

    public void setPayDate(long payDate) {
        this.payDate = payDate;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getProductGroupPrice() {
        return productGroupPrice;
    }

    public void setProductGroupPrice(String productGroupPrice) {
        this.productGroupPrice = productGroupPrice;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public int getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(int saleTotal) {
        this.saleTotal = saleTotal;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getSurplusPayDate() {
        return surplusPayDate;
    }

    public void setSurplusPayDate(long surplusPayDate) {
        this.surplusPayDate = surplusPayDate;
    }

    public long getSurplusStartDate() {
        return surplusStartDate;
    }

    public void setSurplusStartDate(long surplusStartDate) {
        this.surplusStartDate = surplusStartDate;
    }

    public int getSurplusUserNum() {
        return surplusUserNum;
    }

    public void setSurplusUserNum(int surplusUserNum) {
        this.surplusUserNum = surplusUserNum;
    }

    public int getUserNumLimit() {
        return userNumLimit;
    }

    public void setUserNumLimit(int userNumLimit) {
        this.userNumLimit = userNumLimit;
    }

    public List<PictureListBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    public List<ProductImgBean> getProductImg() {
        return productImg;
    }

    public void setProductImg(List<ProductImgBean> productImg) {
        this.productImg = productImg;
    }

    /**
     * Serializable so that pictureList can be serialized with the outer bean; each entry pairs a
     * headPhoto string with an int mid.
     */
    public static class PictureListBean implements Serializable {
        /**
         * headPhoto :
         * mid : 0
         */

        private String headPhoto;
        private int mid;

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }
    }

    /**
     * Serializable counterpart to the goods bean's Parcelable ProductImg, holding the same single
     * img string.
     */
    public static class ProductImgBean implements Serializable {
        /**
         * img :
         */

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
