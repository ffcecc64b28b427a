/*
 * Response holder for control-center settings: two time windows given as start and end text, and
 * several on/off switches. Every value is a String, so callers compare flags such as "0" and "1"
 * as text and parse the times themselves.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

public class CityWide_UserInfoModule_Bean_ControlCenter {


    /**
     * disturbEnd : 00:00
     * disturbStart : 00:00
     * isDisturb : 0
     * isHappyMode : 0
     * isSnoring : 0
     * isStealth : 0
     * isVoice : 1
     * snoringEnd : 00:00
     * snoringStart : 00:00
     */

    private String disturbEnd;
    /**
     * Window times are "HH:mm" text, for example "00:00". With start and end both "00:00", as in
     * the sample, the window has zero length unless the reader treats it specially.
     */
    private String disturbStart;
    /**
     * Flag strings follow the sample form "0" or "1", and they stay null if the key is missing.
     */
    private String isDisturb;
    private String isHappyMode;
    private String isSnoring;
    private String isStealth;
    /**
     * In the sample this is the only switch set to "1".
     */
    private String isVoice;
    /**
     * The snoring window has the same "HH:mm" text form and the same null default as the disturb
     * window.
     */
    private String snoringEnd;
    private String snoringStart;

    public String getDisturbEnd() {
        return disturbEnd;
    }

    public void setDisturbEnd(String disturbEnd) {
        this.disturbEnd = disturbEnd;
    }

    public String getDisturbStart() {
        return disturbStart;
    }

    public void setDisturbStart(String disturbStart) {
        this.disturbStart = disturbStart;
    }

    public String getIsDisturb() {
        return isDisturb;
    }

    public void setIsDisturb(String isDisturb) {
        this.isDisturb = isDisturb;
    }

    public String getIsHappyMode() {
        return isHappyMode;
    }

    public void setIsHappyMode(String isHappyMode) {
        this.isHappyMode = isHappyMode;
    }

    public String getIsSnoring() {
        return isSnoring;
    }

    public void setIsSnoring(String isSnoring) {
        this.isSnoring = isSnoring;
    }

    public String getIsStealth() {
        return isStealth;
    }

    public void setIsStealth(String isStealth) {
        this.isStealth = isStealth;
    }

    public String getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(String isVoice) {
        this.isVoice = isVoice;
    }

    public String getSnoringEnd() {
        return snoringEnd;
    }

    public void setSnoringEnd(String snoringEnd) {
        this.snoringEnd = snoringEnd;
    }

    public String getSnoringStart() {
        return snoringStart;
    }

    public void setSnoringStart(String snoringStart) {
        this.snoringStart = snoringStart;
    }
}
