package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.obtevo.lib.CircleImageView;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_PersonalProfile_Contract {
    interface View extends CityWide_CommonModule_BaseView {


        /**
         * Receives a path string after an avatar upload, not an image object.
         */
        void setAvatar(String avatarPath);

        void updateNicknameSuccess(String nickname);

    }
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        /**
         * The Presenter receives the widgets themselves, so it can write to them directly without
         * going through View.
         */
        public abstract void requestPersonalProfileData(CircleImageView userHeader,TextView nickName, TextView sex, TextView birthday, TextView signature, TextView location, TextView educatio, ImageView phoneState, ImageView idCardState, ImageView emailState, ImageView verifiedState);

        //更换头像
        public abstract void uploadAvatar(String imagePath);
        //微信绑定点击
        public abstract void bindWXOnClick();
        //更新昵称
        public abstract void updateNickname(String nickname,String path);

    }
}
