/*
 * Defines the contract for a paged logistics message list. Its items use the same MsgBrokerage
 * bean as the brokerage contract. Lists arrive through setMessages and refreshing ends through
 * closeRefresh. The presenter keeps the page number itself.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_MsgBrokerage;

import java.util.List;

public interface CityWide_UserInfoModule_Act_MsgLogisticsActivity_Contract {
    interface ViewCityWide extends CityWide_CommonModule_BaseView {
        void setMessages(List<CityWide_UserInfoModule_Bean_MsgBrokerage> data);
        void closeRefresh();

    }
    /**
     * requestMessages takes no arguments, so page state must live in the presenter, set through
     * setPageNum.
     */
    abstract class PresenterCityWide extends CityWide_CommonModule_BasePresenter<ViewCityWide> {
        /**
         * The empty override means concrete presenters of this contract need not supply onStart.
         */
        @Override
        public void onStart() {
        }
        public abstract void initPresenter();
        public abstract void requestMessages();
        public abstract void initData(int countHttpMethod);
        public abstract void setPageNum(int pageNum);
        public abstract int getPageNum();
    }
}
