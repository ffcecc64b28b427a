/*
 * Data holder for one payment option, with a display name and a flag marking whether it is
 * selected.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 支付方式
 */
public class CityWide_CommonModule_PayWayBean {
    /**
     * 支付方式名称
     */
    private String name;
    /**
     * 是否选中
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
