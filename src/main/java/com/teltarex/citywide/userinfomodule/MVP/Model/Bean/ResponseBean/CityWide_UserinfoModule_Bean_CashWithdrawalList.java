/*
 * Withdrawal history for one date group: the group's time label, a total, and the entries in that
 * group. Entries use the nested FundDetails type, which differs from the FundDetails nested in the
 * fund-record bean of the same package, so imports must name the right outer class.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

/**
 * 提现明细（按日期分组）
 */
public class CityWide_UserinfoModule_Bean_CashWithdrawalList {

    private String time;
    /**
     * This total is supplied as a value and is never recomputed from secondList, so the two can
     * disagree if only one is changed.
     */
    private String moneySum;
    /**
     * Null until set; an empty group may arrive as null or as an empty list, so callers should
     * handle both.
     */
    private List<FundDetails> secondList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoneySum() {
        return moneySum;
    }

    public void setMoneySum(String moneySum) {
        this.moneySum = moneySum;
    }

    public List<FundDetails> getSecondList() {
        return secondList;
    }

    public void setSecondList(List<FundDetails> secondList) {
        this.secondList = secondList;
    }

    /**
     * Static nested class, so items can be created without a group instance; each holds one
     * withdrawal row.
     */
    public static class FundDetails {

        private String id;
        private String bankName;
        private String cardNo;
        private String orderDate;
        /**
         * Status is free text, with no mapping to a state here.
         */
        private String status;
        private String amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
