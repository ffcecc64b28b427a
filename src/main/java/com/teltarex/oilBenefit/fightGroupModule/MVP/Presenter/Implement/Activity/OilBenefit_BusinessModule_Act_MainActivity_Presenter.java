/*
 * Drives the home screen: initP asks for location permission for logged-in users and refreshes the
 * user profile, storing it in the application object and passing it to the view on success. exit
 * makes the back button work as press-twice-to-leave, using the isExit flag and a Handler message
 * that clears it two seconds later.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UserInfoBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.oilBenefit.fightGroupModule.Base.Application.OilBenefit_BusinessModule_Application_Interface;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_Application_Utils;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_MainActivity_Contract;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;
import com.utlis.lib.ToastUtils;

/**
 * 首页 presenter
 */

public class OilBenefit_BusinessModule_Act_MainActivity_Presenter extends OilBenefit_BusinessModule_Act_MainActivity_Contract.Presenter {
    /**
     * True between the first back press and the Handler message two seconds later; while it is
     * true, exit leaves the app instead of showing the hint.
     */
    boolean isExit;
    OilBenefit_CommonModule_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;
    /**
     * Any message it receives clears isExit; it is bound to the looper of the thread that creates
     * the presenter.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }

    };

    OilBenefit_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    OilBenefit_BusinessModule_Application_Interface mCityWideBusinessModuleApplicationInterface;

    public OilBenefit_BusinessModule_Act_MainActivity_Presenter() {
        mCityWideCommon_Module_base_httpRequest_interface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
        // Application object where initP stores the refreshed user info.
        mCityWideBusinessModuleApplicationInterface = OilBenefit_BusinessModule_Application_Utils.getApplication();
    }

    @Override
    public void initP() {
        //-----用户未登录时不请求定位权限
        if (PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_GetUserLogingStatusCache()) {
            //-----请求定位功能权限
            PublicProject_CommonModule_Application.getInstance().requestLocationPermission(context);
        }

        //-----刷新用户数据
        if (mCommonUserAllPresenterInterface == null)
            mCommonUserAllPresenterInterface = new OilBenefit_CommonModule_UserAll_Presenter_Implement();
        mCommonUserAllPresenterInterface.refreshUserInfo(context, new OilBenefit_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener() {
            @Override
            public void requestListener(boolean isSucc, OilBenefit_CommonModule_UserInfoBean userInfoBean) {
                //-----刷新用户数据
                if (isSucc) {
                    // On failure nothing is stored or shown, so the view keeps whatever user info
                    // it already had.
                    mCityWideBusinessModuleApplicationInterface.setUseInfoVo(userInfoBean);
                    mView.refreshUserInfoSuccess(userInfoBean);
                }
            }
        }, true);

    }

    @Override
    public void exit() {

        if (!isExit) {
            isExit = true;
            //第一次返回仅提示，2秒内再次返回才退出
            ToastUtils.RightImageToast(context, "再次返回退出程序", "show");
            // Clears the flag after 2000 ms: presses at 0 s and 1.5 s leave the app, while presses
            // at 0 s and 2.5 s only show the hint twice.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // After 300 ms the home screen is started and then System.exit(0) ends the whole
            // process, not just this activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                    System.exit(0);
                }
            }, 300);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
