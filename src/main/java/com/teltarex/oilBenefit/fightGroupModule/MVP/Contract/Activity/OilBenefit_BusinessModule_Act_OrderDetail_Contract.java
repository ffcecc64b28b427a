/*
 * Declares the order detail screen. The presenter fetches an order by id, looks up one oil card by
 * id, and binds a card to an order.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_OrderDetail;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;

/**
 * 视图-主体协议
 **/


public interface OilBenefit_BusinessModule_Act_OrderDetail_Contract {

    /**
     * Both setters receive beans: the order detail, and a chosen fuel card of the public project's
     * type.
     */
    interface View extends OilBenefit_CommonModule_BaseView {
        //订单详情设置
        void setOrderDetail(OilBenefit_BusinessModule_Bean_OrderDetail oilBenefit_businessModule_bean_orderDetail);
        //设置选中的油卡信息
        void  setSeleteOilInfo(PublicProject_UserInfoModule_Bean_ChooseFuelCard fuelCard);
    }

    /**
     * getOrderDetail is the presenter's only method that returns a value, so the presenter keeps
     * the detail bean. requestBindFuel needs both the order id and the card id as strings.
     */
    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View> {
        //获取订单详情
        public abstract void requestOrderDetailData(String orderId);

        // 获取之前的订单数据
        public abstract OilBenefit_BusinessModule_Bean_OrderDetail getOrderDetail();

        //获取单个选中的油卡信息
        public abstract void reqeustOneOilcardInfo(String oilcardId);

        //请求绑定油卡
        public abstract void requestBindFuel(String orderId, String card_id);
    }

}
