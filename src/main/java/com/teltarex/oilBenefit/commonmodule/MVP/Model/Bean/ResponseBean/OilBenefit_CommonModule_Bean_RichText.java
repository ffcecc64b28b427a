/*
 * Holds a rich-text entry as two strings, a code and a detail, each null until set.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 富文本内容（code 区分内容，detail 为HTML）
 */
public class OilBenefit_CommonModule_Bean_RichText {

    private String code;
    private String detail;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
