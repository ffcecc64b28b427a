/*
 * Declares the order verification screen: the presenter fetches the warm prompt, the default oil
 * card and the upgrade amounts, then submits the verification. The bean passed to submitSucceed is
 * the same type the pay screen's view returns from getOrderInfo, which links this step to payment.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_UpGradeMinamount;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_OrderVerifyInfo_Bean;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_UserinfoModule_Bean_OrderVerifyInfo;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;

import java.util.List;

/**
 * 视图-主体协议
 **/


public interface OilBenefit_BusinessModule_Act_OrderVerifyActivity_Contract {

    /**
     * The view is read as well as written. getOrderOilInfo supplies the card content entered on
     * screen, a different bean type from the one submitSucceed receives, and setOilcardInfo takes
     * the public project's chosen fuel card bean.
     */
    interface View extends OilBenefit_CommonModule_BaseView {
        //设置温馨提示
        void setWarmPrompt(String warmPrompt);

        //设置升级消息
        void setUpGradeMinamount(List<OilBenefit_BusinessModule_Bean_UpGradeMinamount> data);

        //设置油卡信息
        void setOilcardInfo(PublicProject_UserInfoModule_Bean_ChooseFuelCard oilCard);

        //获取界面上油卡的内容
        OilBenefit_BusinessModule_OrderVerifyInfo_Bean getOrderOilInfo();

        //token申请成功后，提交内容
        void submitSucceed(OilBenefit_UserinfoModule_Bean_OrderVerifyInfo bean);
    }

    /**
     * A token is requested first and then passed to requestVerifyOrder. requestUpGradeMinamount
     * takes a goods code and feeds setUpGradeMinamount.
     */
    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View> {

        //初始化
        public abstract void initP();

        //请求温馨提示
        public abstract void requestWarmPrompt();

        //获取默认的选中的油卡
        public abstract  void reqeustDefaultOilcard(String oilcardId);

        //请求一次token
        public abstract void requestSubmitToken();

        //升级金额变更
        public abstract void requestUpGradeMinamount(String code);

        //请求提交订单验证
        public abstract void requestVerifyOrder(String token);
    }

}
