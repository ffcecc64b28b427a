/*
 * Declares user refresh operations that report through a RefreshUserInfoListener, either for the
 * current account or for a third-party login identified by openID and loginType.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project;

import android.content.Context;

import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_UserAll_Presenter_Implement;

public interface OilBenefit_CommonModule_UserAll_Presenter_Interface {

    /**
     * isShowLoading lets the caller choose whether a loading indicator is shown during the
     * refresh.
     */
    void refreshUserInfo(final Context context, final OilBenefit_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener refreshUserInfoListener, boolean isShowLoading);


    void refreshOtherLogin(final Context context, String openID, String loginType, String nickName, final OilBenefit_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener refreshUserInfoListener, boolean isShowLoading);

}
