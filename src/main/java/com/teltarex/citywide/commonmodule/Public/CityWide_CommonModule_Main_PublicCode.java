/*
 * Enum of the four main-screen tabs, each holding its Chinese label. toString returns that label,
 * so a constant can be used wherever the tab's text is needed.
 */
package com.teltarex.citywide.commonmodule.Public;

public enum CityWide_CommonModule_Main_PublicCode {
    /**
     * 同城
     */
    CITYWIDE_TAB_HOME("同城"),
    /**
     * 需求管理
     */
    CITYWIDE_TAB_DEMAND_MANAGEMENT("需求管理"),
    /**
     * 技能管理
     */
    CITYWIDE_TAB_SKILL_MANAGEMENT("技能管理"),
    /**
     * 我的
     */
    CITYWIDE_TAB_USER("我的"),
    ;

    private String nCode;

    CityWide_CommonModule_Main_PublicCode(String _nCode) {
        nCode = _nCode;
    }

    @Override
    public String toString() {
        return String.valueOf(nCode);
    }
}
