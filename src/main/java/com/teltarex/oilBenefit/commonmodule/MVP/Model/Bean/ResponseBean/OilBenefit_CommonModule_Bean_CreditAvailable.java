/*
 * Holds four double amounts of usable funds: balance, recharge, interest and brokerage. Each
 * amount has a plain setter and getter with no checks.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 可使用的余额数据
 */


public class OilBenefit_CommonModule_Bean_CreditAvailable {
    //余额
    private double usableBalance;
    //充值款
    private double usableRecharge;
    //利息款
    private double usableIncome;
    //佣金款
    private double usableBrokerage;


    /**
     * A field never set reads as 0.0, so a zero balance cannot be told apart from a missing value.
     * Because these are doubles, sums of them may carry binary rounding error.
     */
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
