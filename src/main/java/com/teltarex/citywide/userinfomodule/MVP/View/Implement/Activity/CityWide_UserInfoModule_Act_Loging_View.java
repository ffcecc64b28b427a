/*
 * Runs the login screen: a tab pager whose fragments come from the presenter, plus login requests
 * that are passed on to the presenter after recording in logingType whether the login uses a
 * password (1) or a verification code (2). When the presenter reports success through longSuccess,
 * that type, the user info's isPassword flag and whether the main app has started decide where to
 * go next. EventBus handlers run on the main thread while the activity is registered, from
 * onResume until onDestroy. They start automatic login after registration or a password reset, and
 * they handle third-party authorization results and third-party login choices. Each handler marks
 * the event received when it acts on it, so a later pass over the same event object skips it. The
 * third-party content string comes from the "content" extra of the launch bundle or of a later
 * intent, and the presenter reads it through getThiryPartyContent.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_TabFragmentAdapter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_Main_PublicCode;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_Loging_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_Loging_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_RegisterSuccess;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_ResetPasswordsSuccess;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_UmengAuth;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_Eventbus_OtherLoginSuccess;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_Eventbus_OtherLogingType;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 登陆
 */
@Route("TeltarexPublicProjectRoute://PublicProjectCommonModule/log")
public class CityWide_UserInfoModule_Act_Loging_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_Loging_Contract.Presenter,
        CityWide_UserInfoModule_Act_Loging_Presenter> implements CityWide_UserInfoModule_Act_Loging_Contract.View {
    ViewPager tabViewPager;
    TabLayout desTabLayout;
    CityWide_CommonModule_TabFragmentAdapter mIndicatorViewPagerAdapter;
    /**
     * Set to true only by registerSuccess. While it is true, longSuccess skips its success toast,
     * and the presenter can read it through getisRegister.
     */
    boolean isRegister = false;
    /**
     * Starts empty, but it can become null when a bundle or intent has extras without a "content"
     * key, because Bundle.getString returns null for a missing key.
     */
    String thiryParty_content = "";
    /**
     * Read only by longSuccessProcess. The four request methods set it before delegating.
     * registerSuccess and resetPasswordSuccess call the presenter directly, so they leave whatever
     * value the last request set.
     */
    int logingType = 1;// 1：密码登陆。2：验证码登陆

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_user_login_layout);
    }

    @Override
    protected void init() {
        // The presenter is initialised before the pager is built, because
        // initViewPagerIndicatorView asks the presenter for the tab adapter.
        mPresenter.initP();
        initViewPagerIndicatorView();

    }

    @Override
    protected void initMyView() {
        desTabLayout = (TabLayout) findViewById(R.id.desTabLayout);
        tabViewPager = (ViewPager) findViewById(R.id.tabViewPager);

    }

    @Override
    protected void setListeners() {
        desTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("", R.color.white, R.color.account_text_gray, true, false);

    }

    @Override
    protected void getData() {

    }

    /**
     * 初始化tab选项卡
     */
    public void initViewPagerIndicatorView() {
        // The null guard means repeated calls keep the first adapter and its fragments instead of
        // building new ones.
        if (mIndicatorViewPagerAdapter == null) {
            mIndicatorViewPagerAdapter = mPresenter.getTabFragmentAdapter(getSupportFragmentManager());
            tabViewPager.setAdapter(mIndicatorViewPagerAdapter);
            // The offscreen limit equals the page count, so every tab fragment stays alive while
            // paging. With 2 tabs the limit is 2, and neither page is destroyed when switching.
            tabViewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
            // setupWithViewPager builds the tabs from the adapter's pages and keeps the selected
            // tab and the current page in step.
            desTabLayout.setupWithViewPager(tabViewPager);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice, and onResume runs again after every pause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only on destroy keeps events arriving while the activity is paused or
        // covered by another screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void requestThiryLoging(String userName, String password, String thiryParty_content) {
        // Password paths set type 1 and code paths set type 2 before delegating, so the type is
        // already in place when the presenter later calls longSuccess.
        logingType = 1;
        mPresenter.requestThiryLoging(userName, password, thiryParty_content);

    }

    @Override
    public void requestVerificationCodeThiryLoging(String phoneNum, String codeNum, String thiryParty_content) {
        logingType = 2;
        mPresenter.requestVerificationCodeThiryLoging(phoneNum, codeNum, thiryParty_content);

    }

    @Override
    public void requestVerificationCodeLoging(String phoneNum, String codeNum) {
        logingType = 2;
        mPresenter.requestVerificationCodeLoging(phoneNum, codeNum);

    }

    @Override
    public void requestLoging(String userName, String password) {
        logingType = 1;
        mPresenter.requestLoging(userName, password);

    }


    @Override
    public boolean getisRegister() {
        return isRegister;
    }


    @Override
    public void longSuccess(String msg) {
        // After an automatic login that follows registration, isRegister is true and no toast is
        // shown, but navigation still happens.
        if (isRegister == false) {
            ToastUtils.RightImageToast(context, msg, 500);
        }
        longSuccessProcess();

    }

    /**
     * 登陆成功后处理业务
     */
    private void longSuccessProcess() {
        // Example: a code login (type 2) whose user info has isPassword false opens the
        // set-password screen and finishes this activity. If isPassword is true, or the user info
        // is null, the app goes to the main activity's user tab through the call that clears other
        // activities.
        if (logingType == 2) {
            if (mUserInfoApplicationInterface.getUseInfoVo() != null) {
                if (mUserInfoApplicationInterface.getUseInfoVo().isPassword()) {
                    getIntentTool().intent_destruction_other_activity_RouterTo(context, PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY
                            + "?tab=" + CityWide_CommonModule_Main_PublicCode.CITYWIDE_TAB_USER);

                } else {
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/SetLogingPasswordActivity");
                    finish();
                }
            } else {
                getIntentTool().intent_destruction_other_activity_RouterTo(context, PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY
                        + "?tab=" + CityWide_CommonModule_Main_PublicCode.CITYWIDE_TAB_USER);
            }

        } else {
            // For a password login, if the main app has not started, this shows a toast and opens
            // the main activity without finishing this one. Otherwise it only finishes, which
            // uncovers whatever screen lies beneath.
            if (CityWide_CommonModule_Application.getInstance().getMainAppIsStart() == false) {
                ToastUtils.RightImageToast(context, "正在进入应用...");
                getIntentTool().intent_RouterTo(context, PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY);

            } else {
                finish();
            }
        }

    }


    @Override
    public void bindWXOnClick() {
        // If the checked package is not installed, the user sees a warning toast and the presenter
        // is not called. bindWBOnClick has no such check.
        boolean isInstalled = CheckUtils.checkPackage(this, "com.tencent.mm");
        if (!isInstalled) {
            ToastUtils.WarnImageToast(context, "请安装微信客户端");
        } else {
            mPresenter.bindWXOnClick();
        }
    }

    @Override
    public void bindQQOnClick() {
        boolean isInstalled = CheckUtils.checkPackage(this, "com.tencent.mobileqq");
        if (!isInstalled) {
            ToastUtils.WarnImageToast(context, "请安装QQ客户端");
        } else {
            mPresenter.bindQQOnClick();
        }
    }

    @Override
    public void bindWBOnClick() {
        mPresenter.bindWBOnClick();
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A null bundle leaves the previous content value in place.
        if (mBundle != null) {
            thiryParty_content = mBundle.getString("content");
        }
    }

    @Override
    public String getThiryPartyContent() {
        return thiryParty_content;
    }

    /**
     * 如果Activity已在栈中,再次启动Activity激发
     *
     * @param intent
     */

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance is started again, a new intent's extras replace the content.
        // An intent without extras keeps the old value.
        if (intent.getExtras() != null) {
            thiryParty_content = intent.getExtras().getString("content");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(PublicProject_CommonModule_EventBus_RegisterSuccess eventBus) {
        // Acts only on a successful registration that has not yet been received. It marks the
        // event, sets isRegister so longSuccess suppresses its toast, and logs in with the
        // credentials the event carries.
        if (eventBus.isRegisterSuccess() && eventBus.isReceive() == false) {
            //如果是注册成功的话--自动登陆
            eventBus.setReceive(true);
            isRegister = true;
            String userName = eventBus.getUserName();
            String passWord = eventBus.getPassWord();
            mPresenter.requestLoging(userName, passWord);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetPasswordSuccess(PublicProject_CommonModule_EventBus_ResetPasswordsSuccess eventBus) {
        // Follows the same path as registration, but leaves isRegister untouched, so the success
        // toast is still shown.
        if (eventBus.isResetPasswordsSuccess() && eventBus.isReceive() == false) {
            //如果是找回密码成功的话--自动登陆
            eventBus.setReceive(true);
            String userName = eventBus.getUserName();
            String passWord = eventBus.getPassWord();
            mPresenter.requestLoging(userName, passWord);

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void umengAuthSuccess(PublicProject_CommonModule_EventBus_UmengAuth eventBus) {
        // The event is marked received before the switch, so any result other than SHARE_SUCCESS,
        // or any platform not listed, is consumed without a login request.
        if (eventBus.isReceive() == false) {
            eventBus.setReceive(true);
            switch (eventBus.getShareCode()) {
                case SHARE_SUCCESS:
                    switch (eventBus.getPlatform()) {
                        case WEIXIN:

                            // WEIXIN and QQ read the "openid" entry and SINA reads "uid". The
                            // values are sent with the codes "wx", "qq" and "wb" respectively.
                            String wxOpenId = eventBus.getData().get("openid");
                            mPresenter.requestUserInfoOtherLogin("wx", wxOpenId);
                            break;
                        case QQ:
                            String qqOpenId = eventBus.getData().get("openid");
                            mPresenter.requestUserInfoOtherLogin("qq", qqOpenId);

                            break;
                        case SINA:
                            String uid = eventBus.getData().get("uid");
                            mPresenter.requestUserInfoOtherLogin("wb", uid);
                            break;
                    }
                    break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otherLoginSuccess(PublicProject_CommonModule_Eventbus_OtherLoginSuccess eventBus) {
        // The log line runs for every event, including those that are then skipped.
        L.e("=====三方登录成功=======", "=====三方登录成功=======");
        if (eventBus.isLoginSuccess() && eventBus.isReceive() == false) {
            eventBus.setReceive(true);
            // After a third-party login succeeds, the user data is refreshed through the
            // presenter.
            mPresenter.refreshUserData();

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otherLoging(PublicProject_CommonModule_Eventbus_OtherLogingType eventBus) {
        // Login-way events go through the same bind methods as the on-screen buttons, so the
        // package checks apply to them as well.
        if (eventBus.isReceive() == false) {
            eventBus.setReceive(true);

            switch (eventBus.getEnum_string_code()) {
                case LOGING_WAY_WX:
                    eventBus.setReceive(true);
                    bindWXOnClick();
                    break;


                case LOGING_WAY_QQ:
                    eventBus.setReceive(true);
                    bindQQOnClick();
                    break;
                case LOGING_WAY_WB:
                    eventBus.setReceive(true);

                    bindWBOnClick();
                    break;

            }
        }


    }

}
