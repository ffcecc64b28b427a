/*
 * Forwards the app's URL routing and cookie sync calls unchanged to one common module helper built
 * in the constructor, adding no logic of its own.
 */
package com.teltarex.ddtplatform.app.MVP.Presenter.Implement.Project;

import android.content.Context;

import com.teltarex.ddtplatform.app.MVP.Presenter.Interface.Project.Main_ProjectUtil_Interface;
import com.teltarex.ddtplatform.commonmodule.MVP.Presenter.Implement.Project.DdtPlatform_CommonModule_ProjectUtil_Implement;
import com.teltarex.ddtplatform.commonmodule.MVP.Presenter.Interface.Project.DdtPlatform_CommonModule_ProjectUtil_Interface;

public class Main_ProjectUtil_Implement implements Main_ProjectUtil_Interface {
    DdtPlatform_CommonModule_ProjectUtil_Interface mCityWideCommon_Module_projectUtil_interface;

    public Main_ProjectUtil_Implement() {
        mCityWideCommon_Module_projectUtil_interface = new DdtPlatform_CommonModule_ProjectUtil_Implement();
    }

    @Override
    public void urlIntentJudge(Context context, String menuUrl, String title) {
        // Arguments pass through as received, so null handling is whatever the common helper does.
        mCityWideCommon_Module_projectUtil_interface.urlIntentJudge(context, menuUrl, title);
    }

    @Override
    public void syncCookie(Context mContext, String url, DdtPlatform_CommonModule_ProjectUtil_Implement.SyncCookieListener syncCookieListener) {
        // The listener is handed on directly, so when and how it is called depends on the common
        // helper.
        mCityWideCommon_Module_projectUtil_interface.syncCookie(mContext, url, syncCookieListener);
    }
}
