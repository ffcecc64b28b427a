/*
 * Maps each login way to the short code string it carries, which toString returns.
 */
package com.teltarex.publicproject.commonmodule.Public;

/**
 * 字符串公共变量
 */

public enum PublicProject_CommonModule_Enum_String_Code {

    /********************************************************************
     * -------------------------------关于登录CODE---------------------------------
     *******************************************************************/
    LOGING_WAY_WX("wx"), LOGING_WAY_QQ("qq"), LOGING_WAY_WB("wb");

    private String nCode;

    PublicProject_CommonModule_Enum_String_Code(String _nCode) {
        this.nCode = _nCode;
    }

    /**
     * Overrides the enum default, so string use yields the code, e.g. LOGING_WAY_QQ gives "qq"
     * rather than the constant name.
     */
    public String toString() {
        return String.valueOf(this.nCode);
    }
}
