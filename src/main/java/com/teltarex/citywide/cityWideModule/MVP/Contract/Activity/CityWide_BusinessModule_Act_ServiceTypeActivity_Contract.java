/*
 * Defines the service-type contract, whose members are named ViewCityWide and PresenterCityWide
 * rather than View and Presenter. requestServiceType and requestSkillLimit are the requests. Their
 * View counterparts are setServiceType, which takes a list of parent service types, and
 * setSkillLimitDialog, which takes no arguments.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ParentServiceType;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_BusinessModule_Act_ServiceTypeActivity_Contract {
    interface ViewCityWide extends CityWide_CommonModule_BaseView {
        /*设置 服务类型*/
        void setServiceType(List<CityWide_BusinessModule_Bean_ParentServiceType> serviceTypeData);
        /*设置 技能限制*/
        void setSkillLimitDialog();


    }



    /**
     * Bound to ViewCityWide through the base presenter's type parameter.
     */
    abstract class PresenterCityWide extends CityWide_CommonModule_BasePresenter<ViewCityWide> {
        /*初始化Presenter*/
        public abstract void initP();
        /*请求 服务类型*/
        public abstract void requestServiceType();

        /*请求 技能数量的限制*/
        public abstract void requestSkillLimit();

    }



}
