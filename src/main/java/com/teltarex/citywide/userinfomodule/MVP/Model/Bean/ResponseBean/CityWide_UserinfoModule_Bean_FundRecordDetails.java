/*
 * Fund-record history for one date group: a time label, separate income and expense totals, and
 * the rows in that group. Each row carries an inout value that marks its direction.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

/**
 * 资金明细（按日期分组）
 */
public class CityWide_UserinfoModule_Bean_FundRecordDetails {

    private String time;
    private String inSum;
    /**
     * Both totals are stored strings; neither is derived from secondList.
     */
    private String outSum;
    private List<FundDetails> secondList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInSum() {
        return inSum;
    }

    public void setInSum(String inSum) {
        this.inSum = inSum;
    }

    public String getOutSum() {
        return outSum;
    }

    public void setOutSum(String outSum) {
        this.outSum = outSum;
    }

    public List<FundDetails> getSecondList() {
        return secondList;
    }

    public void setSecondList(List<FundDetails> secondList) {
        this.secondList = secondList;
    }

    /**
     * Has the same simple name as the row type in the withdrawal list bean but different fields,
     * so it must be imported through its outer class.
     */
    public static class FundDetails {

        private String id;
        private String type;
        private String typeStr;
        private String addTime;
        /**
         * The amount is text; whether it carries a sign or relies on inout is left to whoever
         * produced it.
         */
        private String amount;
        /**
         * Direction marker for the row; its exact values are not interpreted anywhere in this
         * class.
         */
        private String inout;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public void setTypeStr(String typeStr) {
            this.typeStr = typeStr;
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

        public String getInout() {
            return inout;
        }

        public void setInout(String inout) {
            this.inout = inout;
        }
    }
}
