/*
 * Editable skill-certification item: an id, an order value, a certification name and a list of
 * image paths.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能认证编辑项：认证名称、序号与图片路径
 */
public class CityWide_UserInfoModule_Bean_SkillOperate {

    private String id;
    /**
     * Order is a String, so sorting on it is textual ("10" comes before "9") unless the caller
     * parses it.
     */
    private String order;
    private String authName;
    private ArrayList<String> paths;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    /**
     * The list reference is stored, not copied, so later edits to the caller's list change this
     * bean too.
     */
    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }
}
