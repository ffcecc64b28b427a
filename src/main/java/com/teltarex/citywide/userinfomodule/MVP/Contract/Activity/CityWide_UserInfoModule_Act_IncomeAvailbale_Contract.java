/*
 * Defines the income screen's contract. Results flow one way, from the presenter's request methods
 * into the View's setters: summary data, details, a paged details list, menu pages and filter
 * options. requestData fetches the initial data. requstIncomeDetailsData and requestIncomeDetails
 * fetch the list and a single item. Page state lives in the presenter through setPageNum and
 * getPageNum. closeRefresh is a separate View call for ending a refresh.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_IncomeAvailbale;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_IncomeAvailbale_Details;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_IncomeDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter;
import com.homemenuviewpager.HomeMenuBean;

import java.util.List;

public interface CityWide_UserInfoModule_Act_IncomeAvailbale_Contract {
    interface View extends CityWide_CommonModule_BaseView {

        void setIncomeDetails(CityWide_UserinfoModule_Bean_IncomeAvailbale_Details incomeDetails);

        void setIncomeData(CityWide_UserinfoModule_Bean_IncomeAvailbale incomeData);

        void setIncomeDetailsData(List<CityWide_UserinfoModule_Bean_IncomeDetails> details);

        /**
         * The two grid counts arrive in the same call as the menu list, which keeps them in
         * step with the data shown.
         */
        void setMenuViewPagerData(List<HomeMenuBean> data,int menu_showNum_eachPpage,int menu_showNum_eachRow);

        void closeRefresh();

        /**
         * Filter options are pushed to this View as a list. In the fund-details contract, the
         * presenter instead returns them from getFilterData.
         */
        void setFilterData(List<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter> filterData);

    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_IncomeAvailbale_Contract.View> {
        /**
         * The empty override means concrete presenters of this contract need not supply onStart.
         */
        @Override
        public void onStart() {
        }

        public abstract void initData(int countHttpMethod);

        public abstract void setPageNum(int pageNum);

        public abstract int getPageNum();

        public abstract void requestData();//请求初始化数据

        /**
         * Takes an id, like the fund details contract's method of the same name.
         */
        public abstract void requestIncomeDetails(String id);

        /**
         * bizType chooses the list, and no page argument is taken. The page comes from the value
         * set through setPageNum.
         */
        public abstract void requstIncomeDetailsData(String bizType);
    }
}
