/*
 * Defines the contract for the top section of the user center: a view that shows a banner pager
 * and a set of advertising items, and a presenter that must implement initP, a banner request and
 * an advertising-configuration request. Unlike the plain setters, getActivityConfiguration lets
 * the presenter read the advertising list back from the view, so data flows in both directions.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

/**
 * ================================================
 * MVP 契约层
 * 作用：统一管理View(UI展示),Model(数据处理),Presenter(逻辑判断)
 * <p>
 * ================================================
 */

public interface OilBenefit_UserInfoModule_Fra_UserCenterTop_Contract {

    interface View extends OilBenefit_CommonModule_BaseView {



        /**
         * Banner items use a bean type from another package, not one of this module's beans.
         */
        void setBannerViewPagerData(List<Banner_ViewPager_Bean> banner_Pager_beanList);

        void setActivityView(List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> activityConfigurationList);

        /**
         * Its return type matches the parameter of setActivityView, so what is set can be read
         * back.
         */
        List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> getActivityConfiguration();
    }

    public abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<OilBenefit_UserInfoModule_Fra_UserCenterTop_Contract.View> {

        @Override
        public void onStart() {
        }

        public abstract void initP();

        public abstract void requestBannerPagerData();

        public abstract void getAdvertisingConfigurationData();
    }
}
