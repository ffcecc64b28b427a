/*
 * Lists four tabs, each holding a fixed display label; toString returns that label instead of the
 * constant's name, so printing a constant shows its label.
 */
package com.teltarex.fightGroup.commonmodule.Public;

public enum FightGroup_CommonModule_Main_PublicCode {

    CITYWIDE_TAB_HOME("首页"),
    CITYWIDE_TAB_PARTENT("掌柜赚钱"),
    CITYWIDE_TAB_SKILL_MEMBER("会员俱乐部"),
    CITYWIDE_TAB_USER("我的")
    ;

    private String nCode;

    FightGroup_CommonModule_Main_PublicCode(String _nCode) {
        this.nCode = _nCode;
    }

    @Override
    public String toString() {
        return String.valueOf(this.nCode);
    }
}
