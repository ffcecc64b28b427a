/*
 * Implements the user-info project-util contract by forwarding each call, with its arguments
 * unchanged, to a common-module project-util instance created with this object. No work of its own
 * is done, so behaviour such as URL-based navigation and cookie syncing comes entirely from the
 * common implementation.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Presenter.Implement.Project;

import android.content.Context;

import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_ProjectUtil_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_ProjectUtil_Interface;
import com.teltarex.fightGroup.userinfomodule.MVP.Presenter.Interface.Project.FightGroup_UserInfoModule_ProjectUtil_Interface;

public class FightGroup_UserInfoModule_ProjectUtil_Implement implements FightGroup_UserInfoModule_ProjectUtil_Interface{
    /**
     * One delegate per instance, created at construction and used by both methods.
     */
    FightGroup_CommonModule_ProjectUtil_Interface mCityWideCommon_Module_projectUtil_interface = new FightGroup_CommonModule_ProjectUtil_Implement();

    @Override
    public void urlIntentJudge(Context context, String menuUrl, String title){
        mCityWideCommon_Module_projectUtil_interface.urlIntentJudge(context,menuUrl,title);
    }

    @Override
    public void syncCookie(Context mContext, String url, FightGroup_CommonModule_ProjectUtil_Implement.SyncCookieListener syncCookieListener) {
        mCityWideCommon_Module_projectUtil_interface.syncCookie(mContext,url,syncCookieListener);
    }
}
