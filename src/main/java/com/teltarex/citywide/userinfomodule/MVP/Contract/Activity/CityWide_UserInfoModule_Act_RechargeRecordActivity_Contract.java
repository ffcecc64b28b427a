/*
 * Pairs a record-list view with its presenter. The view takes a list of detail beans, a single
 * details bean and a call to close refreshing. The presenter declares requests for the record list
 * and for one order's income details, plus a page number it holds and a separate setup call,
 * initPresenter.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeAvailbale_Details;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeDetails;

import java.util.List;

public interface CityWide_UserInfoModule_Act_RechargeRecordActivity_Contract {

    interface View  extends CityWide_CommonModule_BaseView{

        void setRechargeRecord(List<CityWide_UserinfoModule_Bean_RechargeDetails> cityWide_userinfomodule_bean_creditcardAvailbale_details);

        void closeRefresh();

        void setIncomeDetails(CityWide_UserinfoModule_Bean_RechargeAvailbale_Details bean);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        @Override
        public void onStart() {
        }

        /**
         * Takes no page argument, so any paging it does must use state kept by the presenter, such
         * as the value passed to setPageNum.
         */
        public abstract void requestRechargeRecord();

        /**
         * A setup hook declared beside the empty onStart; when it runs relative to the request
         * methods is decided by the implementing class and its callers.
         */
        public abstract void initPresenter();

        /**
         * Unlike requestRechargeRecord, this request is keyed by an order number string, and its
         * single bean goes to the view's setIncomeDetails.
         */
        public abstract void requestIncomeDetails(String orderNo);

        public abstract void setPageNum(int page);

        public abstract int getPageNum();
    }
}
