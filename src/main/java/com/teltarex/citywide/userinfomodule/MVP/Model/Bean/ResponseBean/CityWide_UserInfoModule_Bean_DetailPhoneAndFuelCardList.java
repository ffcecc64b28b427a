/*
 * Typed view of one cardList entry and of its nested recharge records, held as the static
 * ListBean. Each entry carries its own recharge records in list, and those records repeat the
 * fuelCard text without the trailing ";".
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

/**
 * One card entry. fuelCardFlag and rechargeFlag are booleans here, stagingNum is an int, e.g.
 * 5555, and the money values monthlyReturn and rechargeMoney are text, so their cents are kept.
 */
public class CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList {
    /**
     * fuelCard : 20180120:5000.00:4800.00:10;
     * fuelCardFlag : true
     * monthlyReturn : 20180125
     * orderSn : 77822
     * rechargeFlag : true
     * stagingNum : 5555
     * list : [{"fuelCard":"20180120:5000.00:4800.00:10","rechargeMoney":5000,"rechargeRealDate":"20180120","rechargeStaging":10,"status":"2"}]
     */

    private String fuelCard;
    /**
     * Primitive fields default to false when the key is absent, so a missing flag reads the same
     * as an explicit false.
     */
    private boolean fuelCardFlag;
    private String monthlyReturn;
    private String orderSn;
    private boolean rechargeFlag;
    /**
     * A missing stagingNum reads as 0, not null.
     */
    private int stagingNum;
    /**
     * Nested recharge records for this card. In the sample each entry holds one record, and the
     * list is null when the key is absent.
     */
    private List<ListBean> list;

    public String getFuelCard() {
        return fuelCard;
    }

    public void setFuelCard(String fuelCard) {
        this.fuelCard = fuelCard;
    }

    public boolean isFuelCardFlag() {
        return fuelCardFlag;
    }

    public void setFuelCardFlag(boolean fuelCardFlag) {
        this.fuelCardFlag = fuelCardFlag;
    }

    public String getMonthlyReturn() {
        return monthlyReturn;
    }

    public void setMonthlyReturn(String monthlyReturn) {
        this.monthlyReturn = monthlyReturn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public boolean isRechargeFlag() {
        return rechargeFlag;
    }

    public void setRechargeFlag(boolean rechargeFlag) {
        this.rechargeFlag = rechargeFlag;
    }

    public int getStagingNum() {
        return stagingNum;
    }

    public void setStagingNum(int stagingNum) {
        this.stagingNum = stagingNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so records can be built without an outer card instance.
     */
    public static class ListBean {
        /**
         * fuelCard : 20180120:5000.00:4800.00:10
         * rechargeMoney : 5000.0
         * rechargeRealDate : 20180120
         * rechargeStaging : 10
         * status : 2
         */

        private String fuelCard;
        /**
         * The sample sends this as a number (5000.0), but it is stored as text, so callers parse
         * it for arithmetic.
         */
        private String rechargeMoney;
        private String rechargeRealDate;
        /**
         * An int, for example 10. An absent key reads as 0.
         */
        private int rechargeStaging;
        /**
         * Status is text such as "2", compared as a string.
         */
        private String status;

        public String getFuelCard() {
            return fuelCard;
        }

        public void setFuelCard(String fuelCard) {
            this.fuelCard = fuelCard;
        }

        public String getRechargeMoney() {
            return rechargeMoney;
        }

        public void setRechargeMoney(String rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }

        public String getRechargeRealDate() {
            return rechargeRealDate;
        }

        public void setRechargeRealDate(String rechargeRealDate) {
            this.rechargeRealDate = rechargeRealDate;
        }

        public int getRechargeStaging() {
            return rechargeStaging;
        }

        public void setRechargeStaging(int rechargeStaging) {
            this.rechargeStaging = rechargeStaging;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
