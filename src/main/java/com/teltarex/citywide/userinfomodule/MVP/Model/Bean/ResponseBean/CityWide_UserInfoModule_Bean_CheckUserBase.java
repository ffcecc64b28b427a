/*
 * Response holder for a user check, with every value kept as text, for example isAgeMatch "1" and
 * existFlag "0".
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

public class CityWide_UserInfoModule_Bean_CheckUserBase {
    /**
     * isAgeMatch : 1
     * existFlag : 0
     */

    private String isAgeMatch;
    /**
     * A flag string such as "0" or "1". Callers compare it as text, not as a number.
     */
    private String existFlag;
    /**
     * Phone is not in the sample response, so it stays null when the server leaves it out.
     */
    private String phone;

    public String getIsAgeMatch() {
        return isAgeMatch;
    }

    public void setIsAgeMatch(String isAgeMatch) {
        this.isAgeMatch = isAgeMatch;
    }

    public String getExistFlag() {
        return existFlag;
    }

    public void setExistFlag(String existFlag) {
        this.existFlag = existFlag;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
