/*
 * Defines what the business module exposes to the rest of the app: the host Application, the user
 * and global SharePre stores, the current user info bean, the HttpDns service and a profile
 * request hook. Both application classes below implement it.
 */
package com.teltarex.oilBenefit.fightGroupModule.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UserInfoBean;
import com.utlis.lib.SharePre;

/**
 * 向外暴露的业务模块, application接口类
 */

public interface OilBenefit_BusinessModule_Application_Interface {

     Application getApplication();

     SharePre getUserSharedPreferences();

     SharePre getGlobalSharedPreferences();

     OilBenefit_CommonModule_UserInfoBean getUseInfoVo();

     void setUseInfoVo(OilBenefit_CommonModule_UserInfoBean vo);

     HttpDnsService getHttpDnsService() ;

     void requestProfile(Context mContext);

}
