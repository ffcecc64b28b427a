/*
 * The presenter changes the mobile number in two stages. First it requests and submits a first
 * code, then it requests a second code for a phone number and submits that code with the mobile
 * number. Each code request receives the TextView that was tapped, and each stage has its own
 * count-down method.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import android.widget.TextView;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_ReviseMoblie_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void setPhoneNum(String phoneNum);

        void setSuccessful();

        void hideOrShow();
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void requestReviseNum();
        /**
         * The two count-down methods have the same signature; one is named for each code stage.
         */
        public abstract void continueCountDownTimer(TextView textView, long millisInFuture);
        public abstract void continueCountDownTimerTwo(TextView textView, long millisInFuture);
        public abstract void requestFirstCode(TextView v);
        public abstract void submitFirst(String firstCode);
        public abstract void requestSecondCode(String phoneNum,TextView v);
        /**
         * Unlike submitFirst, the second submit carries the mobile number as well as the code.
         */
        public abstract void submitSecond(String code,String mobile);
    }

}
