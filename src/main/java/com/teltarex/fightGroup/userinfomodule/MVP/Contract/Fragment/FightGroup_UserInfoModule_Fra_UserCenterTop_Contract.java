/*
 * Declares the MVP contract for the top part of the user-center screen, which shows a banner pager
 * and an activity/advertising strip. The presenter loads banner pages and advertising
 * configuration and hands them to the View setters. The View can also return the advertising list
 * it currently holds through getActivityConfiguration.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

public interface FightGroup_UserInfoModule_Fra_UserCenterTop_Contract {


    interface View extends FightGroup_CommonModule_BaseView{
        void setActivityView(List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> userCenterActivityBeen);

        void setBannerViewPagerData(List<Banner_ViewPager_Bean> userCenterBannerBeen);

        /**
         * Lets the presenter read back the list the View already holds, for example to decide
         * whether a reload is needed.
         */
        List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> getActivityConfiguration();
    }

    abstract class Presenter extends FightGroup_CommonModule_BasePresenter<View> {

        /**
         * Empty so that concrete presenters need not override it; work is started through initP
         * and the request methods.
         */
        @Override
        public void onStart() {

        }

        public abstract void requestBannerPagerData();

        public abstract void initP();

        public abstract void getAdvertisingConfigurationData();

    }
}
