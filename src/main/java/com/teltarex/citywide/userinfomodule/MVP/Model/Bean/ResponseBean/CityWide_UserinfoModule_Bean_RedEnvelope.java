/*
 * Holds a user's red-envelope counts, mapping the JSON keys "num" and "validNum" onto differently
 * named fields through fastjson annotations.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描述：用户红包Bean
 */

public class CityWide_UserinfoModule_Bean_RedEnvelope {
    /**
     * Both counts stay as strings, so callers must parse them before doing arithmetic.
     */
    @JSONField(name = "num")
    private String todayRedEnvelope;
    @JSONField(name = "validNum")
    private String canRedEnvelope;


    public String getTodayRedEnvelope() {
        return todayRedEnvelope;
    }

    public void setTodayRedEnvelope(String todayRedEnvelope) {
        this.todayRedEnvelope = todayRedEnvelope;
    }

    public String getCanRedEnvelope() {
        return canRedEnvelope;
    }

    public void setCanRedEnvelope(String canRedEnvelope) {
        this.canRedEnvelope = canRedEnvelope;
    }
}
