/*
 * Enum of four tab constants, each holding a Chinese label; toString returns that label rather
 * than the constant name, so printing a constant shows its text.
 */
package com.teltarex.oilBenefit.commonmodule.Public;

public enum OilBenefit_CommonModule_Main_PublicCode {

    CITYWIDE_TAB_HOME("首页"),
    CITYWIDE_TAB_PARTENT("掌柜赚钱"),
    CITYWIDE_TAB_SKILL_MEMBER("油卡充值"),
    CITYWIDE_TAB_USER("我的"),;

    private String nCode;

    OilBenefit_CommonModule_Main_PublicCode(String _nCode) {
        this.nCode = _nCode;
    }

    public String toString() {
        return String.valueOf(nCode);
    }
}
