/*
 * Defines the View and Presenter pair for publishing a demand. The View hands back the chosen
 * question answers, service modes and earnest-money options, and it accepts lists to display. The
 * Presenter, typed on that View through the base presenter, requests those lists and submits the
 * demand. Building parameters is kept apart from sending them. getPublishDemandOption_Params
 * returns a Map that requestPublishDemandOption accepts. getPublishDemand_Params returns a Bundle,
 * the type that both submitPublishDeamnd and the View's showPayDialog take.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import android.os.Bundle;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandQuestion;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;
import java.util.Map;

public interface CityWide_BusinessModule_Act_PublishDemandActivity_Contract {

    /**
     * Service modes and earnest money share the DemandOption bean type, so the two option lists
     * can't be told apart by type, and swapping them still compiles.
     */
    interface View extends CityWide_CommonModule_BaseView {
        /*获取所有问题答案的list*/
        List<CityWide_BusinessModule_Bean_DemandQuestion> getSelectQuestionList();

        /*获取 要求服务的方式的list*/
        List<CityWide_BusinessModule_Bean_DemandOption> getSelectServiceMode();


        /*获取 我所愿意付出的"定金"的list*/
        List<CityWide_BusinessModule_Bean_DemandOption> getSelectEarnestmoneyList();

        /*设置发布需求问题列表界面*/
        void setPublishQuestionList(List<CityWide_BusinessModule_Bean_DemandQuestion> publishQuestionList);
        /*设置 要求服务的方式 界面*/
        void setServiceModeList(List<CityWide_BusinessModule_Bean_DemandOption> serviceModeList);
        /*设置 愿意付出的"定金"的 界面*/
        void setEarnestmoneyList(List<CityWide_BusinessModule_Bean_DemandOption> earnestmoneyList);
        /*显示 支付对话框*/
        void showPayDialog(Bundle publishDemand_Params);
    }



    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        /*初始化数据*/
        public abstract void initPresenter(String skillId);

        /*请求 发布需求的问题列表 数据*/
        public abstract void requestPublishDemandOption(Map<String, Object> params);
        /*获取请求 发布需求的问题列表数据 的所需的参数*/
        public abstract Map<String, Object> getPublishDemandOption_Params();
        /*请求 要求服务的方式 网络数据*/
        public abstract void requestServiceModeList();
        /*请求 要求我所愿意付出的"定金"的 网络数据*/
        public abstract void requestEarnestmoneyList();
        /*提交发布需求请求*/
        public abstract void submitPublishDeamnd(Bundle params);
        /*获得拼接参数*/
        public abstract Bundle getPublishDemand_Params();




    }

}
