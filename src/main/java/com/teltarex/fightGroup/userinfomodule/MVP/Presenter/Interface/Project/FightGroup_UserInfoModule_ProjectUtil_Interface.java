/*
 * Declares URL-intent handling and cookie syncing for the user-info module, reusing the common
 * module's listener type for sync callbacks.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Presenter.Interface.Project;

import android.content.Context;

import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_ProjectUtil_Implement;

public interface FightGroup_UserInfoModule_ProjectUtil_Interface {
    void urlIntentJudge(Context context, String menuUrl, String title);

    void syncCookie(Context mContext, String url, FightGroup_CommonModule_ProjectUtil_Implement.SyncCookieListener syncCookieListener);
}
