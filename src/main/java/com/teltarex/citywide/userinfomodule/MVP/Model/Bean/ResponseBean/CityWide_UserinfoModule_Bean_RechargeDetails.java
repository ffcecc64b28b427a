/*
 * Models recharge records grouped by day. Each group has a date string, a total string and a list
 * of nested entries. Each entry pairs raw values with display text, payApi with payApiStr and
 * orderStatus with orderStatusStr, alongside an id, order number, time and amount. All values are
 * strings and only accessors exist, so callers do any formatting, summing or status mapping.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

/**
 * 充值记录（按日期分组）
 */
public class CityWide_UserinfoModule_Bean_RechargeDetails {

    private String time;
    /**
     * rechargeSum is stored apart from the entries; nothing here recomputes it from their amounts.
     */
    private String rechargeSum;
    /**
     * Null until set, so a group built without entries yields null rather than an empty list.
     */
    private List<RechargeDetails> moneyDetailList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRechargeSum() {
        return rechargeSum;
    }

    public void setRechargeSum(String rechargeSum) {
        this.rechargeSum = rechargeSum;
    }

    public List<RechargeDetails> getMoneyDetailList() {
        return moneyDetailList;
    }

    public void setMoneyDetailList(List<RechargeDetails> moneyDetailList) {
        this.moneyDetailList = moneyDetailList;
    }

    /**
     * Static nested type, so an entry can be built without a surrounding group instance.
     */
    public static class RechargeDetails {

        private String id;
        private String orderNo;
        private String payApi;
        private String payApiStr;
        private String addTime;
        private String amount;
        /**
         * orderStatus is the raw status value and orderStatusStr its label. Setting one leaves the
         * other unchanged, so a caller updating the state must set both.
         */
        private String orderStatus;
        private String orderStatusStr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayApi() {
            return payApi;
        }

        public void setPayApi(String payApi) {
            this.payApi = payApi;
        }

        public String getPayApiStr() {
            return payApiStr;
        }

        public void setPayApiStr(String payApiStr) {
            this.payApiStr = payApiStr;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusStr() {
            return orderStatusStr;
        }

        public void setOrderStatusStr(String orderStatusStr) {
            this.orderStatusStr = orderStatusStr;
        }
    }
}
