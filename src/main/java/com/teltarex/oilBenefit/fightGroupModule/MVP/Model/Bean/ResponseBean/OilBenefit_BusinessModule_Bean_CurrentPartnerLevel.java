/*
 * Holds one partner level record as read from a response: a level code, name, icon, background,
 * validity flag, end time and a numeric level, each exposed through a plain getter and setter with
 * no checks or conversion.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

public class OilBenefit_BusinessModule_Bean_CurrentPartnerLevel {
    /**
     *  partnerLevelCode="20"
     *  partnerLevelName="黄金会员"
     *  endTime="0"
     *  validityFlag="1"
     * 合伙人等级代码
     */
    private String partnerLevelCode;

    //合伙人等级名称
    private String partnerLevelName;

    //合伙人等级图标
    private String partnerLevelIcon;

    //合伙人等级背景
    private String partnerLevelBackground;

    //合伙人等级有效性1-有效2-失效
    private String validityFlag;

    //等级到期时间
    private String endTime;

    //等级
    private int partnerLevel;

    public String getPartnerLevelCode() {
        return partnerLevelCode;
    }

    public void setPartnerLevelCode(String partnerLevelCode) {
        this.partnerLevelCode = partnerLevelCode;
    }

    public String getPartnerLevelName() {
        return partnerLevelName;
    }

    public void setPartnerLevelName(String partnerLevelName) {
        this.partnerLevelName = partnerLevelName;
    }

    public String getPartnerLevelIcon() {
        return partnerLevelIcon;
    }

    public void setPartnerLevelIcon(String partnerLevelIcon) {
        this.partnerLevelIcon = partnerLevelIcon;
    }

    public String getPartnerLevelBackground() {
        return partnerLevelBackground;
    }

    public void setPartnerLevelBackground(String partnerLevelBackground) {
        this.partnerLevelBackground = partnerLevelBackground;
    }

    public String getValidityFlag() {
        return validityFlag;
    }

    /**
     * The flag is text, so compare it with "1" or "2" as strings; an unset value is null.
     */
    public void setValidityFlag(String validityFlag) {
        this.validityFlag = validityFlag;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Kept as raw text; the sample above shows "0", so callers should not assume a date format.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPartnerLevel() {
        return partnerLevel;
    }

    /**
     * partnerLevel and partnerLevelCode are separate fields; setting one leaves the other
     * unchanged.
     */
    public void setPartnerLevel(int partnerLevel) {
        this.partnerLevel = partnerLevel;
    }
}
