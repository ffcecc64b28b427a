/*
 * Declares the MVP contract for an order list fragment. The Presenter loads orders by a status
 * string, keeps the page number behind setPage and getPage, deletes or cancels orders and fetches
 * the default oil card. The View receives the list, the card, and separate completion signals for
 * delete, refresh and load-more.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Fragment;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_OrderListBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;

import java.util.List;

public interface FightGroup_BusinessModule_Fra_OrderList_Contract {

    interface View extends FightGroup_CommonModule_BaseView {
        void setOrderListData(List<FightGroup_BusinessModule_OrderListBean> list);
        /**
         * Uses the PublicProject fuel card bean, which is a different type from the CityWide bean
         * in the order detail contract.
         */
        void defaultCardInfo(PublicProject_UserInfoModule_Bean_ChooseFuelCard fuelCardBean);
        void onDeleteComplete();
        void onRefreshComplete();
        void onLoadMoreComplete();
    }

    abstract class Presenter extends FightGroup_CommonModule_BasePresenter<View> {
        public abstract void requestToken(String orderNo,String type);
        public abstract void requestData(String status);
        public abstract void setPage(int page);
        public abstract int getPage();
        /**
         * Takes a submit token and an order number, like cancelOrder.
         */
        public abstract void deleteOrder(String submitToken, String orderNo);
        public abstract void getDefaultOilCard();
        public abstract void cancelOrder(String submitToken, String orderNo);
    }
}
