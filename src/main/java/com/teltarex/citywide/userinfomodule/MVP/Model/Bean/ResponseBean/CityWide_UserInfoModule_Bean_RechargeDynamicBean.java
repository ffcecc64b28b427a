/*
 * Response holder for a recharge option: an amount string and a json string that holds nested JSON
 * text.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

public class CityWide_UserInfoModule_Bean_RechargeDynamicBean {

    /**
     * amount : 1
     * json : {"money":"1","hint":"1千"}
     */

    private String amount;
    /**
     * Raw JSON text, for example {"money":"1","hint":"1千"}, that must be parsed separately. Its
     * keys match the money and hint fields of the recharge money type.
     */
    private String json;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getAmount() {
        return amount;
    }

    public String getJson() {
        return json;
    }


}
