/*
 * Defines the fund-details screen's contract. The Presenter is typed to this View through the base
 * presenter's generic parameter. Its request methods return nothing, so results reach the screen
 * only through setIncomeDetails and setFundDetailsData. Paging lives in the presenter, set with
 * setPageNum and read with getPageNum. closeRefresh is the View's separate hook for ending a
 * refresh. getFilterData is the one synchronous query, returning PopModel options directly.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_FundRecordDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_IncomeAvailbale_Details;
import com.pop.spinner.PopModel;

import java.util.List;

public interface CityWide_UserInfoModule_Act_FundDetails_Contract {
    interface View extends CityWide_CommonModule_BaseView {

        void setIncomeDetails(CityWide_UserinfoModule_Bean_IncomeAvailbale_Details incomeDetails);

        void setFundDetailsData(List<CityWide_UserinfoModule_Bean_FundRecordDetails> details);

        void closeRefresh();


    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_FundDetails_Contract.View> {
        /**
         * The empty override means concrete presenters of this contract need not supply onStart.
         */
        @Override
        public void onStart() {
        }

        public abstract void initData(int countHttpMethod);

        public abstract void setPageNum(int pageNum);

        public abstract int getPageNum();

        /**
         * The type string selects the records, but no page number is passed, so the page comes
         * from the value last given to setPageNum.
         */
        public abstract void requstFundDetailsData(String type);

        /**
         * Takes an id string, like the income contract's method of the same name.
         */
        public abstract void requestIncomeDetails(String id);

        public abstract List<PopModel> getFilterData();
    }
}
