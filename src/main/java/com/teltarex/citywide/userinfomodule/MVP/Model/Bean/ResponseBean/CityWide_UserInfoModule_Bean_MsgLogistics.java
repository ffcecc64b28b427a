/*
 * Logistics notice for one order: goods image, status, title and order number. All are Strings,
 * and status is not mapped to any enum here.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 物流消息
 */
public class CityWide_UserInfoModule_Bean_MsgLogistics {

    private String goodsImage;
    /**
     * Status is free text; any mapping to a display state belongs to the caller.
     */
    private String goodsStatus;
    private String goodsTitle;
    private String orderNo;

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
