/*
 * Describes one payment option as name, type and icon strings plus a selection flag, all read and
 * written through plain accessors.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

import java.io.Serializable;

/**
 * 支付方式：名称、类型、图标，是否选中
 */
public class PublicProject_CommonModule_PaywayTepyInfoBean implements Serializable {
    private String name;
    private String type;
    private String icon;
    /**
     * A primitive that defaults to false, so a new option starts unselected until setSelect(true)
     * is called.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
