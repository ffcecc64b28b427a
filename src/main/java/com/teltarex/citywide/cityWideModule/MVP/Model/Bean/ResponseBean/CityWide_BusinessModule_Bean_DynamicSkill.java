/*
 * Holds an id and a skill text as plain strings, each set and read through paired accessors with
 * no checks or conversion.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

public class CityWide_BusinessModule_Bean_DynamicSkill {
    private String id;
    private String skillText;

    public void setId(String id) {
        this.id = id;
    }

    public void setSkillText(String skillText) {
        this.skillText = skillText;
    }

    public String getId() {
        return id;
    }

    public String getSkillText() {
        return skillText;
    }
}
