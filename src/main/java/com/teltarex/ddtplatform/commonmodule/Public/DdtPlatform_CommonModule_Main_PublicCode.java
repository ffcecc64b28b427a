/*
 * Enumerates the four main-page tabs; each constant carries a Chinese display label, and toString
 * returns that label instead of the constant name.
 */
package com.teltarex.ddtplatform.commonmodule.Public;

/**
 * Description:主页面的常量
 */
public enum DdtPlatform_CommonModule_Main_PublicCode {
    /**
     * 首页
     */
    DDTPLATFORM_TAB_HOME("首页"),
    /**
     * 借钱
     */
    DDTPLATFORM_TAB_SORT("借钱"),
    /**
     * 发现
     */
    DDTPLATFORM_TAB_SHOPPING_CAR("发现"),
    /**
     * 账户
     */
    DDTPLATFORM_TAB_USER("账户");

    private String nCode;

    private DdtPlatform_CommonModule_Main_PublicCode(String _nCode) {
        this.nCode = _nCode;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null label into the text "null" rather than returning null.
        return String.valueOf(this.nCode);
    }
}
