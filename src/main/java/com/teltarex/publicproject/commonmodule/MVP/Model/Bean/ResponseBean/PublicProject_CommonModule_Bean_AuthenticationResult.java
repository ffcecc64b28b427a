/*
 * Mutable Serializable holder for a real-name check result: name, card number, check status and an
 * ID card front-side value, all kept as strings and filled through setters. checkStatus is a
 * string, so callers compare it as text, not as a number or enum.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

import java.io.Serializable;

/**
 * 实名认证结果
 */
public class PublicProject_CommonModule_Bean_AuthenticationResult implements Serializable {
    private String realName;
    private String cardNo;
    private String checkStatus;
    private String idCardFrontSide;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getIdCardFrontSide() {
        return idCardFrontSide;
    }

    public void setIdCardFrontSide(String idCardFrontSide) {
        this.idCardFrontSide = idCardFrontSide;
    }

}
