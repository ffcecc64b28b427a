/*
 * Carries one response entry as seven string fields: distance, head photo, mid, nick name and
 * three skill fields. Each field has a plain setter and getter that store and return the value
 * unchanged, so any field never set reads as null.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

public class CityWide_BusinessModule_Bean_HeatAppointment {
    /**
     * Kept as a String, so any numeric parsing or formatting falls to the caller.
     */
    private String distance;
    private String headPhoto;
    private String mid;
    private String nickName;
    private String skillId;
    private String skillName;
    private String skillSubCategory;

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getDistance() {
        return distance;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getMid() {
        return mid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillSubCategory(String skillSubCategory) {
        this.skillSubCategory = skillSubCategory;
    }

    public String getSkillSubCategory() {
        return skillSubCategory;
    }
}
