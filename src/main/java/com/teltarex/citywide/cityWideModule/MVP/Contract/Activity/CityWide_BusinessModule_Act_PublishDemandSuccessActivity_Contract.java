package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ServiceProvider;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.homemenuviewpager.HomeMenuBean;

import java.util.List;

/**
 * Contract for the screen shown after a demand is published.
 */
public interface CityWide_BusinessModule_Act_PublishDemandSuccessActivity_Contract {
    /**
     * setMenuViewPagerData passes the per-page and per-row counts together with the menu list, so the
     * pager layout is set by the caller.
     */
    interface View extends CityWide_CommonModule_BaseView {
       /*跟新MenuViewPager数据列*/
        void setMenuViewPagerData(List<HomeMenuBean> menuList, int menu_showNum_eachPpage, int menu_showNum_eachRow);
        /*设置 服务商列表*/
        void setServiceProviderLayout(List<CityWide_BusinessModule_Bean_ServiceProvider> serviceProviders);

    }



    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /*请求 该服务项目下,最近的技能列表*/
        public abstract void requestNeedSkill(String serviceProjectId);
        /*请求 需要擅长技能下的,服务商列表*/
        public abstract void requestServiceProviderList(String requireId);

    }
}
