/*
 * Defines the profile-editing contract. The View gets avatar and nickname results through
 * setAvatar and updateNicknameSuccess. The profile fields themselves are filled through widgets
 * handed to the presenter.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.obtevo.lib.CircleImageView;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_PersonalProfile_Contract {
    interface View extends CityWide_CommonModule_BaseView {


        void setAvatar(String avatarPath);

        void updateNicknameSuccess(String iconurl);

    }
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        /**
         * Takes the screen's widgets directly, so the presenter can set each field's text and
         * arrow icon without a View setter per field.
         */
        public abstract void requestPersonalProfileData(CircleImageView iv_avatar,TextView tv_nickname, TextView tv_age, TextView tv_sex, TextView tv_realName, TextView tv_idCard, TextView tv_address, ImageView iv_age_arrow, ImageView iv_sex_arrow, ImageView iv_realName_arrow, ImageView iv_idCard_arrow);

        //更换头像
        public abstract void uploadAvatar(String imagePath);
        //微信绑定点击
        public abstract void bindWXOnClick();
        //更新昵称
        public abstract void updateNickname(String nickname,String path);

    }
}
