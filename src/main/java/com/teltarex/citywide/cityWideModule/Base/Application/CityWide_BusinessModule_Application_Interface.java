/*
 * Declares the application-level services the business module reads: the Android Application, user
 * and global SharePre stores, the current user info bean, an HttpDnsService and a profile request
 * that takes a Context.
 */
package com.teltarex.citywide.cityWideModule.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.utlis.lib.SharePre;

public interface CityWide_BusinessModule_Application_Interface {

    Application getApplication();

    SharePre getUserSharedPreferences();

    SharePre getGlobalSharedPreferences();

    CityWide_CommonModule_UserInfoBean getUseInfoVo();

    void setUseInfoVo(CityWide_CommonModule_UserInfoBean useInfoBean);

    HttpDnsService getHttpDnsService();

    void requestProfile(Context context);


}
