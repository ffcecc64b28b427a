/*
 * Response holder for available credit, split into four double amounts. No amount is computed
 * here, so callers read each value as it arrived.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

public class CityWide_UserInfoModule_Bean_CreditAvailable {

    /**
     * usableBalance : 984.2
     * usableRecharge : 0.0
     * usableIncome : 55.2
     * usableBrokerage : 929.0
     */

    private double usableBalance;
    private double usableRecharge;
    private double usableIncome;
    /**
     * As binary doubles, amounts such as 55.2 are not exact, so money display or comparison needs
     * rounding.
     */
    private double usableBrokerage;

    public void setUsableBalance(double usableBalance) {
        this.usableBalance = usableBalance;
    }

    public void setUsableRecharge(double usableRecharge) {
        this.usableRecharge = usableRecharge;
    }

    public void setUsableIncome(double usableIncome) {
        this.usableIncome = usableIncome;
    }

    public void setUsableBrokerage(double usableBrokerage) {
        this.usableBrokerage = usableBrokerage;
    }

    public double getUsableBalance() {
        return usableBalance;
    }

    public double getUsableRecharge() {
        return usableRecharge;
    }

    public double getUsableIncome() {
        return usableIncome;
    }

    public double getUsableBrokerage() {
        return usableBrokerage;
    }
}
