package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnersFreedom;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;

import java.util.List;

/**
 * 视图-主体协议
 **/


public interface OilBenefit_BusinessModule_Act_Partners_Contract {

    /**
     * The copper, silver and gold callbacks receive the level name and level icon as display
     * strings. getGrade takes the level as an int.
     */
    interface View extends OilBenefit_CommonModule_BaseView {
        //铜牌合伙人
        void copperPartners(String levelName,String levelIcon);
        //银牌合伙人
        void silverPartners(String levelName,String levelIcon);
        //金牌合伙人
        void goldPartners(String levelName,String levelIcon);
        //无升级合伙人
        void noPartners();
        //未登录合伙人
        void notLogin();
        //存在合伙人等级
        void getGrade(int grade);
        //设置合伙人的福利
        void setFreedom(List<OilBenefit_BusinessModule_Bean_PartnersFreedom> data);
        //设置合伙人的分享
        void setShare(List<PublicProject_CommonModule_Bean_CommonShare> data);
    }

    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View> {

        public abstract void requestShare();

        /**
         * Writes state straight into the given image and text views, rather than going through the
         * View callbacks.
         */
        public abstract void getState(ImageView imageView, TextView tv_endTime, TextView tv_total, TextView tv_inviteCount);
        //请求合伙人的福利
        public abstract void requestFreedomList();
    }

}
