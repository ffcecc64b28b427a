/*
 * Data holder for one partner level, with a name, a code and an integer level, accessed through
 * plain getters and setters.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

/**
 * 合伙人等级配置
 */
public class OilBenefit_BusinessModule_Bean_PartnerLevelConfigure {

    private String name;
    private String code;
    /**
     * A primitive int, so it reads as 0 when never set.
     */
    private int level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
