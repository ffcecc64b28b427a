/*
 * Plain data holder for one skill-category entry. Every property is a String with no default, so
 * each getter returns null until its setter runs. It has no logic and, unlike the other beans here
 * that implement Parcelable, cannot be put into an Intent or Bundle as a Parcelable.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

public class CityWide_BusinessModule_Bean_SkillClassDetail {

    /**
     * deleteFlag : N
     * depositMoney : 0
     * earnesDrill : 0
     * earnesTmoney : 
     * fid : 0
     * hiddenFlag : N
     * hotFlag : N
     * icon : 
     * id : 10101
     * name : 教育咨询
     * newFlag : N
     * remark : 提供个人教育咨询方案
     * sample : 高层教育规划，低层次教育指导资料
     * sort : 3
     * updTime : 
     * updUser : 0
     * updateBeforeData : 
     * url : 
     */

    private String deleteFlag;
    /**
     * A String with no default here, whereas the skill bean starts its own depositMoney as "".
     */
    private String depositMoney;
    private String earnesDrill;
    private String earnesTmoney;
    private String fid;
    /**
     * The flag fields hold text such as "N" in the sample, so compare them with equals rather than
     * ==.
     */
    private String hiddenFlag;
    private String hotFlag;
    private String icon;
    /**
     * id, fid, sort and updUser hold numbers as text, so they must be parsed before they can be
     * used as numbers.
     */
    private String id;
    private String name;
    private String newFlag;
    private String remark;
    private String sample;
    /**
     * Sorting on this raw String puts "10" before "3". Parse it first, for example with
     * Integer.parseInt, which throws on empty or non-numeric text.
     */
    private String sort;
    private String updTime;
    private String updUser;
    private String updateBeforeData;
    /**
     * Like icon and updTime, this can be empty in the sample, so callers should check it before
     * using it.
     */
    private String url;

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getEarnesDrill() {
        return earnesDrill;
    }

    public void setEarnesDrill(String earnesDrill) {
        this.earnesDrill = earnesDrill;
    }

    public String getEarnesTmoney() {
        return earnesTmoney;
    }

    public void setEarnesTmoney(String earnesTmoney) {
        this.earnesTmoney = earnesTmoney;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getHiddenFlag() {
        return hiddenFlag;
    }

    public void setHiddenFlag(String hiddenFlag) {
        this.hiddenFlag = hiddenFlag;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getUpdateBeforeData() {
        return updateBeforeData;
    }

    public void setUpdateBeforeData(String updateBeforeData) {
        this.updateBeforeData = updateBeforeData;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
