/*
 * Home-page skill menu entry: fastjson fills skillName from the JSON key name, and the other
 * fields match their own keys. Each entry carries an icon and a target URL for its tile.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描述：首页推荐技能菜单实体
 */
public class CityWide_BusinessModule_Bean_HomeMenu {

    //技能ID
    private String id;
    //技能名称
    @JSONField(name = "name")
    private String skillName;
    //图标
    private String icon;
    //跳转地址
    private String url;

    /**
     * Empty constructor so fastjson can create the entry before setting its fields.
     */
    public CityWide_BusinessModule_Bean_HomeMenu() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
