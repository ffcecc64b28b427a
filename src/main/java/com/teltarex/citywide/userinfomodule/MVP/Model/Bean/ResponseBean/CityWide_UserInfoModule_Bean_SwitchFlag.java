/*
 * Carries three on/off switches read from a response, each a primitive boolean with plain
 * accessors.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

public class CityWide_UserInfoModule_Bean_SwitchFlag {

    /**
     * imgFlag : true
     * jiyanFlag : true
     * smsLoginFlag : true
     */
    private boolean imgFlag;
    private boolean jiyanFlag;
    /**
     * Because these are primitives, any flag absent from the input stays false rather than null,
     * so a missing key reads as switched off.
     */
    private boolean smsLoginFlag;

    public boolean isImgFlag() {
        return imgFlag;
    }

    public void setImgFlag(boolean imgFlag) {
        this.imgFlag = imgFlag;
    }

    public boolean isJiyanFlag() {
        return jiyanFlag;
    }

    public void setJiyanFlag(boolean jiyanFlag) {
        this.jiyanFlag = jiyanFlag;
    }

    public boolean isSmsLoginFlag() {
        return smsLoginFlag;
    }

    public void setSmsLoginFlag(boolean smsLoginFlag) {
        this.smsLoginFlag = smsLoginFlag;
    }
}
