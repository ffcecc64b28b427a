/*
 * Contract the business module uses to reach application-level services: the Application itself,
 * the user and global preference stores, the cached user info bean and the HTTP DNS service; a
 * debug and a release class each implement it.
 */
package com.teltarex.fightGroup.fightGroupModule.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;
import com.utlis.lib.SharePre;

/**
 * Description: 作为baseapplication的接口，用于获取本地信息
 */

public interface FightGroup_BusinessModule_Application_Interface {

    void requestProfile(Context mContext);


    public Application getApplication() ;

    public SharePre getUserSharedPreferences();

    public SharePre getGlobalSharedPreferences();

    public FightGroup_CommonModule_UserInfoBean getUseInfoVo();

    public void setUseInfoVo(FightGroup_CommonModule_UserInfoBean useInfoVo);

    HttpDnsService getHttpDnsService();
}
