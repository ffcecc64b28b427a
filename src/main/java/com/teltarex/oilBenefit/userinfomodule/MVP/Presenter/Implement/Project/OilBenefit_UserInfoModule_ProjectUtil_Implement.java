/*
 * Forwards both user-info project utility calls unchanged to a common-module utility object, so
 * URL navigation and cookie syncing behave exactly as that common implementation defines them.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.Presenter.Implement.Project;

import android.content.Context;

import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.userinfomodule.MVP.Presenter.Interface.Project.OilBenefit_UserInfoModule_ProjectUtil_Interface;

public class OilBenefit_UserInfoModule_ProjectUtil_Implement implements OilBenefit_UserInfoModule_ProjectUtil_Interface {
    /**
     * Built with its own constructor, so each instance of this class holds a separate delegate.
     */
    OilBenefit_CommonModule_ProjectUtil_Interface mCityWideCommon_Module_projectUtil_interface
            = new OilBenefit_CommonModule_ProjectUtil_Implement();

    @Override
    public void urlIntentJudge(Context mContext, String menuUrl, String title) {
        mCityWideCommon_Module_projectUtil_interface.urlIntentJudge(mContext,menuUrl,title);
    }

    @Override
    public void syncCookie(Context mContext, String url, OilBenefit_CommonModule_ProjectUtil_Implement.SyncCookieListener syncCookieListener) {
        // The listener is handed through as given, so its callback comes only from the common
        // implementation.
        mCityWideCommon_Module_projectUtil_interface.syncCookie(mContext,url,syncCookieListener);
    }
}
