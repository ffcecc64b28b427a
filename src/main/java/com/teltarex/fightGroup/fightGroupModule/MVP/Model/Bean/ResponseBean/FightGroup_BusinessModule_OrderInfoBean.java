/*
 * Holds one order's details as a mutable bean, with the date fields kept as long values and the
 * prices and pay amount kept as strings. Nearly every accessor only stores or returns a field.
 * getPictureList is the exception: it builds a new list from the stored pictures and tops it up
 * with placeholder Picture entries until the list reaches userNumLimit. Its result depends on both
 * pictureList and userNumLimit, so both should be set before it is read. Picture is an inner
 * class, so every Picture is tied to an instance of the enclosing order bean.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean;

import java.util.ArrayList;
import java.util.List;

public class FightGroup_BusinessModule_OrderInfoBean {

    private long currentDate;
    private int dateLimit;
    private String fuelCard;
    private String fuelName;
    private String groupCode;
    private String groupOrderNo;
    private int initiatorId;
    private long joinDate;
    private long logisticsDate;
    private String orderStatus;
    private long payDate;
    private String payMoney;
    private String productCategory;
    private String productGroupPrice;
    private String productId;
    private String productPrice;
    private String productTitle;
    private int saleTotal;
    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    private long startDate;
    private int surplusUserNum;
    /**
     * Sets the target length of the list that getPictureList returns; a value of zero or less adds
     * no placeholders.
     */
    private int userNumLimit;
    /**
     * Starts as an empty list, so getPictureList still works if setPictureList is never called. If
     * it is set to null, getPictureList throws NullPointerException, because it calls addAll and
     * size on this field.
     */
    private List<Picture> pictureList = new ArrayList<>();
    /**
     * Has no default value, so getProductImg returns null until setProductImg is called.
     */
    private List<String> productImg;

    public void setCurrentDate(long currentDate) {
        this.currentDate = currentDate;
    }

    public void setDateLimit(int dateLimit) {
        this.dateLimit = dateLimit;
    }

    public void setFuelCard(String fuelCard) {
        this.fuelCard = fuelCard;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupOrderNo(String groupOrderNo) {
        this.groupOrderNo = groupOrderNo;
    }

    public void setInitiatorId(int initiatorId) {
        this.initiatorId = initiatorId;
    }

    public void setJoinDate(long joinDate) {
        this.joinDate = joinDate;
    }

    public void setLogisticsDate(long logisticsDate) {
        this.logisticsDate = logisticsDate;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayDate(long payDate) {
        this.payDate = payDate;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in the next
     * getPictureList call.
     */
    public void setPictureList(List<Picture> pictureList) {
        this.pictureList = pictureList;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public void setProductGroupPrice(String productGroupPrice) {
        this.productGroupPrice = productGroupPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImg(List<String> productImg) {
        this.productImg = productImg;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setSaleTotal(int saleTotal) {
        this.saleTotal = saleTotal;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setSurplusUserNum(int surplusUserNum) {
        this.surplusUserNum = surplusUserNum;
    }

    public void setUserNumLimit(int userNumLimit) {
        this.userNumLimit = userNumLimit;
    }

    public long getCurrentDate() {
        return currentDate;
    }

    public int getDateLimit() {
        return dateLimit;
    }

    public String getFuelCard() {
        return fuelCard;
    }

    public String getFuelName() {
        return fuelName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupOrderNo() {
        return groupOrderNo;
    }

    public int getInitiatorId() {
        return initiatorId;
    }

    public long getJoinDate() {
        return joinDate;
    }

    public long getLogisticsDate() {
        return logisticsDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public long getPayDate() {
        return payDate;
    }

    public String getPayMoney() {
        return payMoney;
    }

    // Pads the list with empty placeholders up to userNumLimit
    public List<Picture> getPictureList() {
        // Building a separate list keeps the placeholders out of pictureList, so repeated calls
        // never pile up extra entries.
        List<Picture> tempPictures = new ArrayList<>();
        tempPictures.addAll(pictureList);
        // Example: 2 stored pictures and userNumLimit 5 give 3 placeholders and a list of 5. With
        // 6 pictures and a limit of 5, all 6 come back and nothing is added.
        if(pictureList.size()<userNumLimit){
            // The loop bound is re-evaluated on each pass but stays fixed, because only
            // tempPictures grows and pictureList.size() does not change.
            for (int i=0;i<userNumLimit-pictureList.size();i++){
                // Each placeholder is a separate Picture object with an empty headPhoto and a mid
                // of -1.
                tempPictures.add(new Picture("",-1));
            }
        }
        return tempPictures;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public String getProductGroupPrice() {
        return productGroupPrice;
    }

    public String getProductId() {
        return productId;
    }

    public List<String> getProductImg() {
        return productImg;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public int getSaleTotal() {
        return saleTotal;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getSurplusUserNum() {
        return surplusUserNum;
    }

    public int getUserNumLimit() {
        return userNumLimit;
    }

    /**
     * Because this is a non-static inner class, each Picture needs an enclosing order bean
     * instance. Inside getPictureList, that instance is supplied implicitly through this.
     */
    public class Picture {

        /**
         * Leaves headPhoto null and mid 0, unlike the placeholders built in getPictureList.
         */
        public Picture() {}


        public Picture(String headPhoto,int mid) {
            this.headPhoto = headPhoto;
            this.mid = mid;
        }

        private String headPhoto;
        private int mid;

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public int getMid() {
            return mid;
        }
    }
}
