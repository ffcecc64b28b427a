/*
 * Holds the list of phone numbers cached for login.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录手机号的本地缓存
 */
public class OilBenefit_CommonModule_UserLogingPhoneCacheBean {
    private List<String> phoneCache = new ArrayList<String>();

    public List<String> getPhoneCache() {
        // The setter may store null; the getter then puts a new empty list in its place, so
        // callers can add to the result directly.
        if (phoneCache == null) {
            phoneCache = new ArrayList<String>();
        }
        return phoneCache;
    }

    public void setPhoneCache(List<String> phoneCache) {
        this.phoneCache = phoneCache;
    }
}
