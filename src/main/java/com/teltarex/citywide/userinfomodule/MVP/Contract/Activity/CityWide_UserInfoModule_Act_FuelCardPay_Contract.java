/*
 * Defines the contract for a payment screen. The Presenter prepares a list of hint strings and
 * requests the account balance and the available payment methods. Each result goes to the View as
 * a list through a matching setter. None of the three Presenter methods takes an argument.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_AccountBalanceBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_PayWayBean;

import java.util.List;

public interface CityWide_UserInfoModule_Act_FuelCardPay_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        
        /**
         * The hints arrive as plain strings, not beans.
         */
        void setCozyHintList(List<String> data);
        
        /**
         * Balance arrives as a list of beans rather than a single value.
         */
        void setAccountBalance(List<CityWide_CommonModule_AccountBalanceBean> data);
        
        void setPayWay(List<CityWide_CommonModule_PayWayBean> data);
    }
    
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /**
         * Named init rather than request; its output goes to setCozyHintList.
         */
        public abstract void initCozyHintList();
        
        public abstract void requestAccountBalance();
        
        public abstract void requestPayWay();
    }
    
}
