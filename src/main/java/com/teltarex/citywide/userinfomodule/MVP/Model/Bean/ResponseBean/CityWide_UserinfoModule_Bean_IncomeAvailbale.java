/*
 * Holds two income figures. Fastjson maps the key incomeSum to todayIncome and income to
 * canIncome, so the Java names differ from the JSON keys and renaming a field leaves its mapping
 * unchanged.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;

public class CityWide_UserinfoModule_Bean_IncomeAvailbale {
    @JSONField(name = "incomeSum")
    private String todayIncome;
    @JSONField(name = "income")
    private String canIncome;

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public String getCanIncome() {
        return canIncome;
    }

    public void setCanIncome(String canIncome) {
        this.canIncome = canIncome;
    }
}
