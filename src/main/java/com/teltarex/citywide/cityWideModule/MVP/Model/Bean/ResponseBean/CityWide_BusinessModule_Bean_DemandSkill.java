/*
 * Plain holder for one skill entry with skillId, fid, name, icon, remark, sample and two String
 * flags, hotFlag and newFlag. It has no constructor logic, no parsing and no Parcelable support.
 * Fields stay null until set, and the flags must be read as text.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

public class CityWide_BusinessModule_Bean_DemandSkill {


    private  String  fid;
    /**
     * Both flags are Strings, so their meaning depends on the exact text supplied; this class
     * applies no default and no check.
     */
    private  String  hotFlag;
    private  String  icon;
    private  String name;
    private  String  newFlag;
    private  String  remark;
    private  String  sample;
    private  String  skillId;


    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getHotFlag() {
        return hotFlag;
    }

    public void setHotFlag(String hotFlag) {
        this.hotFlag = hotFlag;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(String newFlag) {
        this.newFlag = newFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSample() {
        return sample;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }
}
