/*
 * Data holder for one deduction account offered at payment, with a name, a balance kept as a
 * String, and a checked flag.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 账户余额（支付时选择扣款账户）
 */
public class CityWide_CommonModule_AccountBalanceBean {
    /**
     * 账户名称
     */
    private String name;
    /**
     * 余额
     */
    private String balance;
    /**
     * 是否选中
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Setting one account checked does not clear any other, so keeping a single choice is up to
     * the caller.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
