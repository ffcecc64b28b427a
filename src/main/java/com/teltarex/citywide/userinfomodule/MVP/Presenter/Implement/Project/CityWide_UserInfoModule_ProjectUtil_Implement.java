/*
 * Delegates the user-info module's project utilities to a common-module utility it creates itself,
 * so URL-based navigation and cookie syncing behave as in the common module. Each method forwards
 * its arguments unchanged.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Project;

import android.content.Context;

import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Interface.Project.CityWide_UserInfoModule_ProjectUtil_Interface;

public class CityWide_UserInfoModule_ProjectUtil_Implement implements CityWide_UserInfoModule_ProjectUtil_Interface {

    /**
     * Created with the constructor directly, unlike the getInstance singleton used by the ID-card
     * checker.
     */
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommon_Module_projectUtil_interface = new CityWide_CommonModule_ProjectUtil_Implement();


    @Override
    public void urlIntentJudge(Context context, String menuUrl, String title) {
        mCityWideCommon_Module_projectUtil_interface.urlIntentJudge(context,menuUrl,title);
    }

    @Override
    public void syncCookie(Context mContext, String url, CityWide_CommonModule_ProjectUtil_Implement.SyncCookieListener syncCookieListener) {
        mCityWideCommon_Module_projectUtil_interface.syncCookie(mContext,url,syncCookieListener);
    }
}
