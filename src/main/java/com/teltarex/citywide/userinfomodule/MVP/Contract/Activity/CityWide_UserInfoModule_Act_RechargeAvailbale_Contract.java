/*
 * Declares the view and presenter pair for a recharge-available screen. The presenter side has
 * request methods and a page number it holds, and the view side receives a summary bean, a list of
 * detail beans, one income-details bean and menu pages. Presenter extends the common base
 * presenter typed to this View, so each presenter implementation is tied to a view of this
 * contract.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeAvailbale;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeAvailbale_Details;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeDetails;
import com.homemenuviewpager.HomeMenuBean;

import java.util.List;

public interface CityWide_UserInfoModule_Act_RechargeAvailbale_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void setRechargeData(CityWide_UserinfoModule_Bean_RechargeAvailbale cityWide_bean_creditcardAvailble);

        void setRechargeDetailsData(List<CityWide_UserinfoModule_Bean_RechargeDetails> details);

        /**
         * Takes one bean, while the list-based setRechargeDetailsData above takes many; it pairs
         * by name with requestIncomeDetails, which takes an order number.
         */
        void setIncomeDetails(CityWide_UserinfoModule_Bean_RechargeAvailbale_Details cityWide_userinfomodule_bean_creditcardAvailbale_details);
        /**
         * The page and column counts travel with the list, so the presenter decides the grid shape
         * of the menu pages.
         */
        void setMenuViewPagerData(List<HomeMenuBean> list, int menu_showNum_eachPpage, int menu_showNum_eachRow);

        void closeRefresh();

    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        /**
         * Empty override, so calling onStart on this presenter does nothing.
         */
        @Override
        public void onStart() {
        }

        public abstract void initData(int countHttpMethod);

        public abstract void requstRechargeDetailsData();

        public abstract void requestIncomeDetails(String orderNo);

        /**
         * The request methods take no page argument, so any paging they do has to use the page
         * number kept through setPageNum and getPageNum.
         */
        public abstract void requestData();
        public abstract void setPageNum(int page);
        public abstract int getPageNum();

    }

}
