/*
 * Defines the View and Presenter for a reimbursement claim on one order. initPresenter takes the
 * order number, and requestReimburseMoney asks for the largest amount that can be claimed.
 * getSubmitParams turns the entered money and reason into a Map, which submitReimburseInfo sends.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.Map;

public interface CityWide_BusinessModule_Act_ReimburseActivity_Contract {
    /*给Activity 提供的接口*/
    interface View extends CityWide_CommonModule_BaseView {
        /**
         * The maximum arrives as a String, not as a number.
         */
        void setMaxReimburseMoney(String maxReimburseMoney);
        /*提交成功*/
        void submitSucceed();

    }


    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /*初始化*/
        public abstract void initPresenter(String orderSn);

        /*请求 可报销的最大金额*/
        public abstract void requestReimburseMoney();
        /*提交 报销声明信息*/
        public abstract void submitReimburseInfo(Map<String, Object> submit_urlParam);
        /*获取 提交 参数*/
        public abstract  Map<String, Object> getSubmitParams(String money,String reason);

    }
}
