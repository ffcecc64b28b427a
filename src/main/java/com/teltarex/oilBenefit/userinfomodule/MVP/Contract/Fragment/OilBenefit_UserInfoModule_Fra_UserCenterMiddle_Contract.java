/*
 * Defines the contract between the middle section of the user center and its presenter. The view
 * side declares one setter per kind of data: user info, child configuration items, selected
 * events, advertising items, a notice flag, carousel text and a level icon URL. The presenter side
 * leaves requestData and initP abstract, so each concrete presenter must supply how that data is
 * fetched and prepared. No method on the view returns data, so information only flows from
 * presenter to view here.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonMoudle_Bean_CarouselDynamic;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenterMiddle_Activity;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenterUserInfo;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenter_Child;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising;

import java.util.List;

/**
 * ================================================
 * MVP 契约层
 * 作用：统一管理View(UI展示),Model(数据处理),Presenter(逻辑判断)
 * <p>
 * ================================================
 */

public interface OilBenefit_UserInfoModule_Fra_UserCenterMiddle_Contract {

    interface View extends OilBenefit_CommonModule_BaseView {

        /**
         * The level icon URL arrives as a string and is passed on unparsed.
         */
        void setPartnersState(String iconUrl);

        /**
         * Receives the whole user-info bean at once; all of its fields are strings, including
         * balance and brokerage sum.
         */
        void updateView(OilBenefit_UserInfoModule_Bean_UserCenterUserInfo responseVo);

        void setConfigurationDataView(List<OilBenefit_UserInfoModule_Bean_UserCenter_Child> miniApplicationList);

        void setSelectedEventsData(List<OilBenefit_UserInfoModule_Bean_UserCenterMiddle_Activity> activityConfiguration);

        /**
         * Takes a plain boolean, not notice content.
         */
        void setIsShowNotice(boolean isShowNotice);

        /**
         * Uses the same advertising bean type that the top section's view and the event-bus bean
         * carry.
         */
        void setMoneyActivityData(List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> activityConfiguration);

        void setAutoScrollTextView(List<OilBenefit_CommonMoudle_Bean_CarouselDynamic> data);
    }

    public abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<OilBenefit_UserInfoModule_Fra_UserCenterMiddle_Contract.View> {

        @Override
        public void onStart() {
        }

        /**
         * Abstract, so every concrete presenter of this contract must implement it.
         */
        public abstract void requestData();

        public abstract void initP();
    }
}
