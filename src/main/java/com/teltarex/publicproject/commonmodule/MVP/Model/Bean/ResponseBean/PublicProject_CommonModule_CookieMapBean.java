/*
 * Wraps one map from String keys to values of any type; the setter keeps the caller's map
 * reference, so later changes to that map show through.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

import java.io.Serializable;
import java.util.Map;

/**
 * 各域名的Cookie
 */
public class PublicProject_CommonModule_CookieMapBean implements Serializable {
    private Map<String, Object> cookieMap;

    public Map<String, Object> getCookieMap() {
        return cookieMap;
    }

    public void setCookieMap(Map<String, Object> cookieMap) {
        this.cookieMap = cookieMap;
    }

}
