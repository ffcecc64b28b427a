/*
 * Data holder for one partner level's display data, with a name, remark, icon string and integer
 * level.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

/**
 * 合伙人等级（名称、说明、图标）
 */
public class OilBenefit_BusinessModule_Bean_PartnersSave {

    private String name;
    private String remark;
    private String icon;
    /**
     * A primitive int, so an unset level reads as 0, while the string fields stay null.
     */
    private int level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
