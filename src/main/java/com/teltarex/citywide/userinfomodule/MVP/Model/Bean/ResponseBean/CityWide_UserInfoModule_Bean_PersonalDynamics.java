/*
 * Holds one personal dynamics item for a list. Fastjson annotations map the JSON keys month, day
 * and title onto the share fields, and the other fields use their own names. One field, isShowAll,
 * is local display state and is not part of the mapped response.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;

public class CityWide_UserInfoModule_Bean_PersonalDynamics {
    /**
     * JSONField renames the key, so the JSON carries "month" while the code uses shareMonth.
     * Renaming the field alone keeps the mapping.
     */
    @JSONField(name = "month")
    private String shareMonth;//月
    @JSONField(name = "day")
    private String shareDay;//天
    /**
     * The JSON "title" key fills shareContent, so the item's text arrives under title, not
     * content.
     */
    @JSONField(name = "title")
    private String shareContent;//内容
    /**
     * Fields without an annotation map by their own names, so renaming them changes which key they
     * read.
     */
    private String skillIcon;
    private String skillText;
    private String screenshot;
    /**
     * Name kept as filePuth in the accessors too, so any JSON key must match that spelling.
     */
    private String filePuth;
    private String fileType;
    /**
     * Never set from a constructor, so every item starts false until setShowAll is called.
     */
    private boolean isShowAll;//是否展开全部

    public String getShareMonth() {
        return shareMonth;
    }

    public void setShareMonth(String shareMonth) {
        this.shareMonth = shareMonth;
    }

    public String getShareDay() {
        return shareDay;
    }

    public void setShareDay(String shareDay) {
        this.shareDay = shareDay;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePuth() {
        return filePuth;
    }

    public void setFilePuth(String filePuth) {
        this.filePuth = filePuth;
    }

    public String getSkillText() {
        return skillText;
    }

    public void setSkillText(String skillText) {
        this.skillText = skillText;
    }

    public String getSkillIcon() {
        return skillIcon;
    }

    public void setSkillIcon(String skillIcon) {
        this.skillIcon = skillIcon;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }
}
