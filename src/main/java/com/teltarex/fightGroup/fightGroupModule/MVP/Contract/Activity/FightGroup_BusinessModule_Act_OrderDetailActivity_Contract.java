/*
 * Declares the MVP contract for the order detail page. The presenter loads order details and the
 * default fuel card, picks a layout for a page status, and requests a token and submits daichong
 * with it. The View has matching callbacks for loaded data, daichong completion and the default
 * card.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_OrderDetailBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;

public interface FightGroup_BusinessModule_Act_OrderDetailActivity_Contract {

    interface View extends FightGroup_CommonModule_BaseView {
        void onLoadDataComplete();

        void setOrderListData(FightGroup_BusinessModule_OrderDetailBean orderListDetailBean);

        void onDaiChongComplete();

        void defaultCard(PublicProject_UserInfoModule_Bean_ChooseFuelCard card);
    }

    abstract class Presenter extends FightGroup_CommonModule_BasePresenter<FightGroup_BusinessModule_Act_OrderDetailActivity_Contract.View> {

        @Override
        public void onStart() {
        }

        public abstract void initP(String orderNo);

        /**
         * Takes the order number directly, although initP also receives one.
         */
        public abstract void getDetailData(String orderNo);

        /**
         * Maps a page status string to a layout resource id, which is returned to the caller
         * rather than pushed to the View.
         */
        public abstract int getLayoutResource(String mPageStatus);

        public abstract String transCardName(String cardName);

        /**
         * Takes the submit token together with the order number and the delivery id.
         */
        public abstract void daichong(String token, String orderNo,
                                      String deliveryId);

        /**
         * Returns nothing, so any card it finds can reach the page only through the View, whose
         * defaultCard takes a fuel-card bean.
         */
        public abstract void getDefaultOilCard();

        /**
         * The token request needs both the order number and the delivery id.
         */
        public abstract void requestToken(String orderNo,String deliveryId);
    }

}
