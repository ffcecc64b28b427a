/*
 * Data holder for one group-buy order entry. It carries the order number and status, product
 * details, a list image, a member limit, share texts and the members' head photos. It has no
 * logic: every getter returns what was last set.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean;

import java.util.List;

/**
 * 拼团订单列表项
 */
public class FightGroup_BusinessModule_OrderListBean {

    private String groupOrderNo;
    /**
     * Status is a raw string with no checks or mapping here.
     */
    private String orderStatus;
    private String productId;
    private String productCategory;
    private String productTitle;
    /**
     * Both prices and the sales total are kept as strings, so any maths needs parsing first, and
     * the result depends on the server's format.
     */
    private String productPrice;
    private String productGroupPrice;
    private String saleTotal;
    private String listImg;
    /**
     * An int field, so it reads 0 when it was never set.
     */
    private int userNumLimit;
    private String shareTitle;
    private String shareContent;
    /**
     * Share title, content and URL are three separate fields that are never checked against each
     * other.
     */
    private String shareUrl;
    private List<PictureListBean> pictureList;

    public String getGroupOrderNo() {
        return groupOrderNo;
    }

    public void setGroupOrderNo(String groupOrderNo) {
        this.groupOrderNo = groupOrderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductGroupPrice() {
        return productGroupPrice;
    }

    public void setProductGroupPrice(String productGroupPrice) {
        this.productGroupPrice = productGroupPrice;
    }

    public String getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(String saleTotal) {
        this.saleTotal = saleTotal;
    }

    public String getListImg() {
        return listImg;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public int getUserNumLimit() {
        return userNumLimit;
    }

    public void setUserNumLimit(int userNumLimit) {
        this.userNumLimit = userNumLimit;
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

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<PictureListBean> getPictureList() {
        // Returns null until it is set, never an empty list, so callers must check it before
        // iterating.
        return pictureList;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    /**
     * 参团成员头像
     */
    public static class PictureListBean {
        private String headPhoto;

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

    }
}
