/*
 * Declares a contract of two Context-based calls: handling a URL together with a name, and syncing
 * cookies for a URL with the result delivered to a common-module listener.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Interface.Project;

import android.content.Context;

import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;

public interface CityWide_UserInfoModule_ProjectUtil_Interface {

    /**
     * 处理uri
     * @param context
     * @param url
     * @param name
     */
    void urlIntentJudge(Context context, String url, String name);

    void syncCookie(Context context, String url, CityWide_CommonModule_ProjectUtil_Implement.SyncCookieListener syncCookieListener);
}
