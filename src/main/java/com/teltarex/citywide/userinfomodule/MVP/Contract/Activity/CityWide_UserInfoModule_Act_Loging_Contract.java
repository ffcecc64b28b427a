/*
 * Defines the login screen's contract for password login, verification-code login and third-party
 * account binding. Most request and bind methods appear on both the View and the Presenter with
 * the same names, so a View handler can forward to its presenter counterpart. The third-party
 * variants carry an extra thiryParty_content string, which the View exposes through
 * getThiryPartyContent. getisRegister lets callers ask the View whether the agreement was checked.
 * longSuccess is the View's callback for a successful login.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_TabFragmentAdapter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface CityWide_UserInfoModule_Act_Loging_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        void requestLoging(String phone,String password);
        void requestThiryLoging(String userName,String password,String thiryParty_content);
        void requestVerificationCodeLoging(String phone,String code);//验证码登录请求
        void requestVerificationCodeThiryLoging(String phone,String code,String thiryParty_content);//验证码登录请求,绑定第三方平台
        void bindWXOnClick();
        void bindWBOnClick();
        void bindQQOnClick();
        void longSuccess(String msg);//登录成功
        String getThiryPartyContent();//获取第三方登录内容
        boolean getisRegister();//判断是否点击协议
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        @Override
        public void onStart() {
        }
        public abstract void initP();
        public abstract void requestLoging(String username, String password);
        /**
         * The View's matching method takes the same three arguments. Match arguments by
         * position.
         */
        public abstract void requestThiryLoging(String userName,String password, String thiryParty_content);

        //验证码登录请求
        public abstract void requestVerificationCodeLoging(String phoneNum,String codeNum);
        //验证码登录请求,绑定第三方平台
        public abstract void requestVerificationCodeThiryLoging(String phoneNum,String codeNum,String thiryParty_content);
        //刷新用户数据
        public abstract void refreshUserData();
        /**
         * Takes a type string and the openid, so one method serves every third-party platform.
         */
        public abstract void requestUserInfoOtherLogin(String loginType,String openId);
        /**
         * Returns nothing. The authorization outcome is reported only through the UMAuthListener
         * the caller passes in, together with its Context and the SHARE_MEDIA platform.
         */
        public abstract void bindUmengAuth(Context context, SHARE_MEDIA platForm, UMAuthListener umAuth);//友盟授权
        /**
         * The presenter builds the tab adapter, but the FragmentManager must be supplied by the
         * caller.
         */
        public abstract CityWide_CommonModule_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm);
        public abstract void bindQQOnClick();
        public abstract void bindWXOnClick();
        public abstract void bindWBOnClick();
    }
}
