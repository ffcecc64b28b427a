/*
 * Holds four double amounts, each with a setter and a getter that store and return it unchanged.
 */
package com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean;

//现金账户可用情况查询请求返回数据
public class FightGroup_CommonModule_Bean_CreditAvailable {

    /**
     * A field that is never set reads as 0.0, so a missing value cannot be told apart from a real
     * zero balance.
     */
    private double usableBalance;
    private double usableRecharge;
    /**
     * These are binary doubles, so a decimal amount such as 0.1 is stored only approximately.
     */
    private double usableIncome;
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
