/*
 * Declares the app-level project helper: opening a menu URL with a title, and syncing cookies for
 * a URL with a result listener.
 */
package com.teltarex.ddtplatform.app.MVP.Presenter.Interface.Project;

import android.content.Context;

import com.teltarex.ddtplatform.commonmodule.MVP.Presenter.Implement.Project.DdtPlatform_CommonModule_ProjectUtil_Implement;

public interface Main_ProjectUtil_Interface {
    public void urlIntentJudge(Context context, String menuUrl, String title);

    public void syncCookie(Context mContext, String url, DdtPlatform_CommonModule_ProjectUtil_Implement.SyncCookieListener syncCookieListener);
}
