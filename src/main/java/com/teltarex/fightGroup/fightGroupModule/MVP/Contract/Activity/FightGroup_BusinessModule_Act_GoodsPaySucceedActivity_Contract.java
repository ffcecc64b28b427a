/*
 * Declares the MVP contract for the payment success page: the presenter loads a group order's
 * info, and the View receives it through setGroupOrderInfo.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_OrderInfoBean;

/**
 * 商品支付成功页面契约类
 */

public interface FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_Contract {
    interface View extends FightGroup_CommonModule_BaseView {

        void setGroupOrderInfo(FightGroup_BusinessModule_OrderInfoBean orderInfo);
    }

    abstract class Presenter extends FightGroup_CommonModule_BasePresenter<View> {

        public abstract void initP(String orderNo);

        /**
         * Takes no order number; the one given to initP is the only order number the contract
         * supplies.
         */
        public abstract void requestGroupOrderInfo();

    }
}
