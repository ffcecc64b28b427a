package com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project;

import android.content.Context;

import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultListener;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_UserAll_Presenter_Implement;

/**
 * 用户相关的公共请求
 */
public interface CityWide_CommonModule_UserAll_Presenter_Interface {
    //刷新用户信息
    void refreshUserInfo(Context context, CityWide_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener refreshUserInfoListener, boolean isLoadingDialog);

    //刷新其他方式登录用的
    void refreshOtherLogin(Context context, String content, String loginType, String openId, CityWide_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener refreshUserInfoListener, boolean isLoadingDialog);

    //请求安全中心信息（实名认证等）
    void requestSecurityCenter(Context context, CityWide_CommonModule_ResultListener resultListener);
}
