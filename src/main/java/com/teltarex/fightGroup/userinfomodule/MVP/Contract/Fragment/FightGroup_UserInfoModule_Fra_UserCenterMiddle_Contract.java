/*
 * Declares the MVP contract for the middle part of the user-center screen. The presenter's
 * requestData fetches each section and pushes the result into the matching View setter. It does
 * this either directly or through initP. updateView receives null when the user is logged out or
 * the account request fails, so implementations must draw an empty state for null. setIsShowNotice
 * toggles a notice indicator that the presenter currently always switches off.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonMoudle_Bean_CarouselDynamic;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenterMiddle_Activity;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenterUserInfo;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenter_Child;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising;

import java.util.List;

public interface FightGroup_UserInfoModule_Fra_UserCenterMiddle_Contract {

    /**
     * Each setter is called from a network callback in the presenter. A section that has already
     * been loaded is not fetched again, so its setter runs at most once per non-empty result.
     */
    interface View extends FightGroup_CommonModule_BaseView {
        void setSelectedEventsData(List<FightGroup_UserInfoModule_Bean_UserCenterMiddle_Activity> userCenterActivitySelectedEventsBeen);

        void setConfigurationDataView(List<FightGroup_UserInfoModule_Bean_UserCenter_Child> userCenterConfigurationBeen);

        void setMoneyActivityData(List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> userCenterActivityBeen);

        void setAutoScrollTextView(List<FightGroup_CommonMoudle_Bean_CarouselDynamic> userCenterExpressBeen);

        void updateView(FightGroup_UserInfoModule_Bean_UserCenterUserInfo userCenterUserInfoBean);

        void setIsShowNotice(boolean isShow);

    }

    abstract class Presenter extends FightGroup_CommonModule_BasePresenter<View> {

        /**
         * Empty so that concrete presenters do not have to override onStart; loading is started
         * through initP instead.
         */
        @Override
        public void onStart() {

        }

        public abstract void requestData();

        public abstract void initP();
    }
}
