/*
 * Pair of id and name for one of the user's skills, used as the choices for filtering skill
 * management by category.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

/**
 * 描述：我的技能简表实体（技能管理按技能分类筛选用）
 */
public class CityWide_BusinessModule_Bean_SkillClasses {

    //分类ID
    private String skillId;
    //分类名称
    private String skillName;

    public CityWide_BusinessModule_Bean_SkillClasses() {
    }

    /**
     * The value to match when filtering by category.
     */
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

}
