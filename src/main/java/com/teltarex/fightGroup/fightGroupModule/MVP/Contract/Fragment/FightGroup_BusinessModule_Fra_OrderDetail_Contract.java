/*
 * Declares the MVP contract for an order detail fragment: the Presenter requests a token, runs
 * daichong and fetches the default oil card, and the View hears when daichong completes and
 * receives the card bean.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Fragment;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_ChooseFuelCard;

public interface FightGroup_BusinessModule_Fra_OrderDetail_Contract {

    interface View extends FightGroup_CommonModule_BaseView {
        void onDaiChongComplete();
        void defaultCardInfo(CityWide_UserInfoModule_Bean_ChooseFuelCard fuelCardBean);
    }

    abstract class Presenter extends FightGroup_CommonModule_BasePresenter<View> {
        /**
         * Shares the orderNo and deliveryId pair with daichong, which also takes a token string.
         */
        public abstract void requestToken(String orderNo, String deliveryId);
        public abstract void daichong(String token, String orderNo, String deliveryId);
        public abstract void getDefaultOilCard();

    }
}
