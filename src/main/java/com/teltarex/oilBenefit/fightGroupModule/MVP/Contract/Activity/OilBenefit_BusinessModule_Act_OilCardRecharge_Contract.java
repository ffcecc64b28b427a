/*
 * Each of the three presenter requests has a matching view setter: share content, the current
 * partner level bean, and the list of level configurations.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_CurrentPartnerLevel;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnerLevelConfigure;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;

import java.util.List;

/**
 * 视图-主体协议
 **/


public interface OilBenefit_BusinessModule_Act_OilCardRecharge_Contract {

    /**
     * Share data arrives as a list of the public project's common share beans, while the current
     * level is a single bean.
     */
    interface View extends OilBenefit_CommonModule_BaseView {

        //设置分享内容
        void setShare(List<PublicProject_CommonModule_Bean_CommonShare> data);

        //设置当前合伙人等级信息
        void setCurrentPartnerLevel(OilBenefit_BusinessModule_Bean_CurrentPartnerLevel currentPartnerLevel);

        //设置合伙人等级对应信息
        void setPartnerLevelConfigure(List<OilBenefit_BusinessModule_Bean_PartnerLevelConfigure> data);
    }

    /**
     * The presenter declares only the three requests; their results reach the screen through the
     * View setters above.
     */
    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View> {

        //请求分享内容
        public abstract void requestShare();

        //请求当前合伙人等级
        public abstract void rerquestCurrentPartnerLevel();

        //合伙人等级的对应配置
        public abstract void requestPartnerLevelConfigure();
    }

}
