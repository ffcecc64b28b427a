package com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_UserInfoModule_Fra_PasswordLoging_Contract {

    /**
     * The view declares the account and third-party login requests. The presenter calls them with
     * the entered values instead of sending them itself.
     */
    interface View extends CityWide_CommonModule_BaseView{
        ClearEditText getEditTextLoginUserName();

        /**
         * Receives the cached user names loaded by setEditTextLoginUserName.
         */
        void setCacheNameData(List<String> data);

        /***
         * 账号密码登录
         * @param userName
         * @param passWord
         */
        void requestLoging(String userName,String passWord);

        void requestThiryLoging(String userName, String password, String thiryParty_content);
    }
    /**
     * onStart is empty. login takes the edit fields, not plain strings, plus thiryParty_content.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View>{
        @Override
        public void onStart() {

        }

        /**
         * 加载历史记录
         */
        public abstract void setEditTextLoginUserName();

        /**
         * 请求数据
         * @param userName
         * @param passWord
         * @param thiryParty_content
         */
        public abstract void login(ClearEditText userName, ClearEditText passWord,String thiryParty_content);

        //初始化一些数据
        public abstract void initP();
    }
}
