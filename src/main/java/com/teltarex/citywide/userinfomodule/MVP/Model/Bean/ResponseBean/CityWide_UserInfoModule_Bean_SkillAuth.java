/*
 * Skill-certification list entry: skill id, name, image and a certification value held as display
 * text.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 技能认证列表项
 */
public class CityWide_UserInfoModule_Bean_SkillAuth {

    private String skillId;
    private String skillName;
    private String skillImg;
    /**
     * Already a String for display; no status code is derived from it here.
     */
    private String certificationStr;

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

    public String getSkillImg() {
        return skillImg;
    }

    public void setSkillImg(String skillImg) {
        this.skillImg = skillImg;
    }

    public String getCertificationStr() {
        return certificationStr;
    }

    public void setCertificationStr(String certificationStr) {
        this.certificationStr = certificationStr;
    }
}
