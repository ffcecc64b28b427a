/*
 * Runs the main screen's startup and its double-back exit. On start it asks for location
 * permission only when the cached login status says the user is logged in. It then refreshes user
 * info, and on success stores it in the shared application state before telling the view. exit
 * keeps a short-lived flag: the first press arms it and shows a toast, a handler clears it after
 * two seconds, and a second press while it is armed sends the user to the home screen and ends the
 * process.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.fightGroup.fightGroupModule.Base.Application.FightGroup_BusinessModule_Application_Interface;
import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_Application_Utils;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity.FightGroup_BusinessModule_Act_MainActivity_Contract;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;
import com.utlis.lib.ToastUtils;

public class FightGroup_BusinessModule_Act_MainActivity_Presenter extends FightGroup_BusinessModule_Act_MainActivity_Contract.Presenter {

    FightGroup_CommonModule_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    //网络请求数据接口
    FightGroup_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new FightGroup_CommonModule_Base_HttpRequest_Implement();
    //上下文状态数据
    FightGroup_BusinessModule_Application_Interface mCityWideBusinessModuleApplicationInterface = FightGroup_BusinessModule_Application_Utils.getApplication();


    @Override
    public void initP() {
        if (PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_GetUserLogingStatusCache()) {//登陆后
            PublicProject_CommonModule_Application.getInstance().requestLocationPermission(context);
        }
        // The user presenter is created lazily and kept, so later calls to initP reuse the same
        // instance.
        if (mCommonUserAllPresenterInterface == null) {
            mCommonUserAllPresenterInterface = new FightGroup_CommonModule_UserAll_Presenter_Implement();
        }
        mCommonUserAllPresenterInterface.refreshUserInfo(context, new FightGroup_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener() {
            @Override
            public void requestListener(boolean isSucc, FightGroup_CommonModule_UserInfoBean userInfoBean) {
                if (isSucc) {
                    // The user info is stored in the application state first and the view is
                    // notified second; on failure neither happens.
                    mCityWideBusinessModuleApplicationInterface.setUseInfoVo(userInfoBean);
                    mView.refreshUserInfoSuccess(userInfoBean);
                }
            }
        }, true);
    }

    /**
     * This flag is true from a first back press until the handler resets it two seconds later.
     */
    boolean isExit;
    /**
     * The no-argument constructor binds this handler to the Looper of the thread that builds the
     * presenter; any message it receives just clears isExit.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtils.RightImageToast(context, "再次返回退出程序", "show");
            // For example, a press at 0 ms arms the flag; another press at 1500 ms exits, while
            // one at 2500 ms finds the flag cleared and shows the toast again.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // After 300 ms this starts the home activity and calls System.exit(0), which ends the
            // whole process, not just this screen.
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
