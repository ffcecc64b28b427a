/*
 * Popular skill entry. fastjson maps the JSON keys id and name onto skillId and skillName. The
 * select flag has no JSON mapping here and keeps a list screen's pick for each skill.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描述：热门技能（一键发布、热门分类）实体
 */
public class CityWide_BusinessModule_Bean_OneClickSkill {

    //技能ID
    @JSONField(name = "id")
    private String skillId;
    //技能名称
    @JSONField(name = "name")
    private String skillName;
    //是否选中
    private boolean select;

    public CityWide_BusinessModule_Bean_OneClickSkill() {
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    /**
     * Defaults to false for every item a response creates.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
