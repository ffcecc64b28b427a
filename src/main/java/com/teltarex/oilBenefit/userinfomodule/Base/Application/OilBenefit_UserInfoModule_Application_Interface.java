/*
 * Contract through which this module reaches app-wide state: the current user info bean, a global
 * and a per-user SharePre store, the HttpDnsService and the Application, plus a profile request
 * that takes a Context.
 */
package com.teltarex.oilBenefit.userinfomodule.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UserInfoBean;
import com.utlis.lib.SharePre;

public interface OilBenefit_UserInfoModule_Application_Interface {
    OilBenefit_CommonModule_UserInfoBean getUseInfoVo();

    void setUseInfoVo(OilBenefit_CommonModule_UserInfoBean mUseInfoVo);

    Application getApplication();

    SharePre getGlobalSharedPreferences();

    SharePre getUserSharedPreferences();

    HttpDnsService getHttpDnsService();

    void requestProfile(Context context);

}
