/*
 * Holds one detail string for a prompt; the field stays null until setDetail is called.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

import java.io.Serializable;

/**
 * 温馨提示
 */
public class PublicProject_CommonModule_WarmPromptBean implements Serializable {
    private String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

}
