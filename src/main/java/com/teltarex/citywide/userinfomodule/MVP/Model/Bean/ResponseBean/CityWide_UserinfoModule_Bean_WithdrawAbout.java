/*
 * Pairs the withdrawable amount with the withdrawal fee, both kept as strings. The fee may carry a
 * percent sign, so it needs parsing before any arithmetic.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 提现相关：可提金额与手续费（如 "1%"）
 */
public class CityWide_UserinfoModule_Bean_WithdrawAbout {

    private String amount;
    private String poundage;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }
}
