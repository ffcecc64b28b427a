/*
 * Declares the MVP contract for the goods detail page. The presenter loads goods info and rolling
 * user info and places group orders, and the View receives the results through its setter
 * callbacks.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_RoolingInfoBean;

import java.util.List;

/**
 * 商品详情页面契约类
 */

public interface FightGroup_BusinessModule_Act_GoodsDetailsActivity_Contract {
    interface View extends FightGroup_CommonModule_BaseView {

        void setGoodsInfo(FightGroup_BusinessModule_GoodsInfoBean goodsInfo);

        void setRoolingUserInfos(List<FightGroup_BusinessModule_RoolingInfoBean> roolingInfoBeans);

        /**
         * Called after a group order is placed, with the success flag, the order number and the
         * message.
         */
        void sendGroupOrderSucceed(boolean isSucceed, String orderNo, String msg);
    }

    /**
     * Gives onStart an empty body, so a concrete presenter only has to implement the request
     * methods.
     */
    abstract class Presenter extends FightGroup_CommonModule_BasePresenter<View> {

        @Override
        public void onStart() {

        }

        /**
         * This is the only contract method that receives a goods id; requestGoodsInfo and
         * requestRoolingDataBYGoodsID take none.
         */
        public abstract void initP(String goodsId);

        public abstract void requestToken(String groupId);

        public abstract void requestGoodsInfo();

        public abstract void requestRoolingDataBYGoodsID();

        /**
         * requestToken takes a group id, while this method takes the token itself, so requesting
         * the token and submitting the order are separate calls.
         */
        public abstract void requestSendGroupOrder(String token);

    }
}
