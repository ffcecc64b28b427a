/*
 * Outcome of real-name verification: a check status, the real name, a card number and the
 * front-side image value.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 实名认证结果
 */
public class CityWide_UserinfoModule_Bean_AuthenticationResult {

    /**
     * The status is a String, so callers compare it as text; no meaning is assigned to its values
     * here.
     */
    private String checkStatus;
    private String realName;
    private String cardNo;
    private String idCardFrontSide;

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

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

    public String getIdCardFrontSide() {
        return idCardFrontSide;
    }

    public void setIdCardFrontSide(String idCardFrontSide) {
        this.idCardFrontSide = idCardFrontSide;
    }
}
