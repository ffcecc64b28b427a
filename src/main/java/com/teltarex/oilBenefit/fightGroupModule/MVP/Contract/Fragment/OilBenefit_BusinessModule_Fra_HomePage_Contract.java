/*
 * Declares the contract between a home page fragment and its presenter in an MVP layout. The View
 * takes what the presenter loads: banner items, menu items with their paging layout, two setmeal
 * lists, a fuel card record, and a signal to stop refreshing. The Presenter is typed on this View
 * through the shared base presenter. It has one request method for each kind of data, plus a setup
 * call that fixes how many results to wait for.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_OilCardSetMeal;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.homemenuviewpager.HomeMenuBean;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

/**
 * 加油宝-业务模块-主页Fra
 */

public interface OilBenefit_BusinessModule_Fra_HomePage_Contract {

    interface View extends OilBenefit_CommonModule_BaseView{
        void setBannerViewPagerData(List<Banner_ViewPager_Bean> beanList);
        /**
         * The layout numbers travel with the list, so one call carries both the items and how they
         * are split.
         */
        void setMenuViewPagerData(List<HomeMenuBean> beanList, int pageSize, int column);
        void setOilCardSetmealList(List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> setMeals);
        void setUpgradePartnerSetmealList(List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> setMeals);
        void setOilcardInfo(PublicProject_UserInfoModule_Bean_ChooseFuelCard chooseFuelCard);
        void closeRefresh();
    }

    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View>{
        /**
         * requestMethodCnt is the number of results counted before the refresh closes.
         */
        abstract public void initPresenter(int requestMethodCnt);

        abstract public void requestHomeInfo();
        abstract public void requestOilCardSetmealList();
        abstract public void requestUpgradePartnerSetmealList();
        abstract public void reqeustDefaultOilcard();
    }
}
