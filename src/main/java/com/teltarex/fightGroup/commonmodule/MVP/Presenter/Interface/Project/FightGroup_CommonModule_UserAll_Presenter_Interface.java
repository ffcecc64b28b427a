/*
 * Declares how the logged-in user's data is refreshed: one method refreshes the current user, and
 * the other refreshes after a login by phone and password or by openid. Both methods report
 * through the implementation's RefreshUserInfoListener and take a flag that controls whether a
 * dialog is shown.
 */
package com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project;

import android.content.Context;

import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_UserAll_Presenter_Implement;

public interface FightGroup_CommonModule_UserAll_Presenter_Interface {
    //刷新用户信息
    public void refreshUserInfo(Context context, FightGroup_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener refreshUserInfoListener,
                                boolean isShowDialog);

    //刷新其他方式登录用的
    public void refreshOtherLogin(Context context, String phone, String password, String openid,
                                  FightGroup_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener refreshUserInfoListener,
                                  boolean isShowDialog);
}
