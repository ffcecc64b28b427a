/*
 * Contract through which this module reaches the host application: global and per-user SharePre
 * stores, the cached user info bean with its setter, a profile request needing a Context, the
 * Application itself and an HttpDnsService.
 */
package com.teltarex.citywide.userinfomodule.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.utlis.lib.SharePre;

/**
 * desc   : 主机架Application接口
 */
public interface CityWide_UserInfoModule_Application_Interface {
    SharePre getGlobalSharedPreferences();
    CityWide_CommonModule_UserInfoBean getUseInfoVo();
    void setUseInfoVo(CityWide_CommonModule_UserInfoBean userInfoBean);
    void requestProfile(Context context);
    SharePre getUserSharedPreferences();
    Application getApplication();
    HttpDnsService getHttpDnsService();
}
