package com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project;

import android.content.Context;

import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultListener;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_UserAll_Presenter_Implement;

/**
 * 用户相关公共请求
 */
public interface PublicProject_CommonModule_UserAll_Presenter_Interface {
    //刷新用户信息
    void refreshUserInfo(Context context, PublicProject_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener requestListener, boolean showDialog);

    //安全中心信息（是否实名认证等）
    void requestSecurityCenter(Context context, PublicProject_CommonModule_ResultListener resultListener);
}
