/*
 * Holds commission figures for the total, the current brokerage, the invited count and the frozen
 * amount, all as strings.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

public class CityWide_UserinfoModule_Bean_CommissionAvailbale {
    /**
     * brokerageSum : 0.00
     * brokerage : 0.00
     * invited : 0
     * freeze : 0.00
     */
    private String brokerageSum;
    /**
     * Values arrive as text, such as "0.00" for amounts and "0" for invited, so callers must parse
     * them before arithmetic and handle null for missing keys.
     */
    private String brokerage;
    private String invited;
    private String freeze;

    public String getBrokerageSum() {
        return brokerageSum;
    }

    public void setBrokerageSum(String brokerageSum) {
        this.brokerageSum = brokerageSum;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getInvited() {
        return invited;
    }

    public void setInvited(String invited) {
        this.invited = invited;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }
}
